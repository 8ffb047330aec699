/*
 * Holds one record of cost figures, flags, dates and order and location details as public fields,
 * each paired with a getter that returns it and a setter that overwrites it. No method reads or
 * changes any field other than its own, so members share no state, nothing is derived and calls
 * need no particular order. Because the fields are public, code can also read or write them
 * directly and skip the accessors. As a Serializable class, an instance can be written through
 * Java serialization as long as every non-null Object field holds a serializable value.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes that value, and streams written with the earlier structure
 * then fail to deserialize with InvalidClassException.
 */
public class GrabOfferInfo implements Serializable {

    /**
     * The int fields default to 0, so an instance whose id was never set reads as id 0, exactly
     * like one explicitly set to 0.
     */
    public int id;
    public int memberId;
    public int ordersId;
    /**
     * Each cost component is an int with no range check; negative values or values near
     * Integer.MAX_VALUE are stored exactly as given.
     */
    public int costLabor;
    public int costMaterial;
    public int costEquipment;
    public int costFreight;
    public int costNightConstruction;
    public int costOther;
    /**
     * Dates are kept as raw Strings; nothing here parses or checks their format, so any text or
     * null is accepted.
     */
    public String createDate;
    public String updateDate;
    /**
     * The four boolean flags read false until a setter or a direct assignment changes them.
     */
    public boolean ifRead;
    public boolean ifSelection;
    public boolean ifPledgeCash;
    public boolean ifAppointmentDate;
    /**
     * From here on most fields are typed Object: they start null and hold whatever reference is
     * assigned, so callers must cast to the runtime type they expect, and a wrong cast fails with
     * ClassCastException in the caller, not in this class.
     */
    public Object appointmentDate;
    public Object avatar;
    public Object fullName;
    public Object vip;
    public Object appraise;
    public Object takeNumber;
    public Object memberCityId;
    public Object memberCityName;
    public Object memberDistrictId;
    public Object memberDistrictName;
    /**
     * costTotal is stored independently of the six cost fields above; for example, after
     * setCostLabor(100) and setCostMaterial(50) on a new instance, getCostTotal() still returns 0
     * until setCostTotal is called.
     */
    public int costTotal;
    public Object ordersDistrictId;
    public Object ordersNo;
    public Object constructionBrand;
    public Object constructionTime;
    public Object constructionLatestTime;
    public Object provinceName;
    public Object cityName;
    public Object districtName;
    public Object addressDetail;
    public Object defaultImage;
    public Object quoteNumber;
    public Object ordersTypeName;
    public Object ordersTypeItemName;
    /**
     * status is Object here while GrabOrderAlreadyInfo declares it as int, and the same split
     * applies to quoteNumber and the cost fields, so moving values between the two classes needs
     * explicit conversion.
     */
    public Object status;

    /**
     * Getters return the field value directly, with no defaulting or conversion.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public int getCostLabor() {
        return costLabor;
    }

    public void setCostLabor(int costLabor) {
        this.costLabor = costLabor;
    }

    public int getCostMaterial() {
        return costMaterial;
    }

    public void setCostMaterial(int costMaterial) {
        this.costMaterial = costMaterial;
    }

    public int getCostEquipment() {
        return costEquipment;
    }

    public void setCostEquipment(int costEquipment) {
        this.costEquipment = costEquipment;
    }

    public int getCostFreight() {
        return costFreight;
    }

    public void setCostFreight(int costFreight) {
        this.costFreight = costFreight;
    }

    public int getCostNightConstruction() {
        return costNightConstruction;
    }

    public void setCostNightConstruction(int costNightConstruction) {
        this.costNightConstruction = costNightConstruction;
    }

    public int getCostOther() {
        return costOther;
    }

    public void setCostOther(int costOther) {
        this.costOther = costOther;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Boolean getters use the is-prefix, so under JavaBeans naming the property is ifRead,
     * matching the field name.
     */
    public boolean isIfRead() {
        return ifRead;
    }

    public void setIfRead(boolean ifRead) {
        this.ifRead = ifRead;
    }

    public boolean isIfSelection() {
        return ifSelection;
    }

    public void setIfSelection(boolean ifSelection) {
        this.ifSelection = ifSelection;
    }

    public boolean isIfPledgeCash() {
        return ifPledgeCash;
    }

    public void setIfPledgeCash(boolean ifPledgeCash) {
        this.ifPledgeCash = ifPledgeCash;
    }

    public boolean isIfAppointmentDate() {
        return ifAppointmentDate;
    }

    public void setIfAppointmentDate(boolean ifAppointmentDate) {
        this.ifAppointmentDate = ifAppointmentDate;
    }

    /**
     * Object getters hand back the stored reference itself, so mutating a returned mutable object
     * changes what this instance holds.
     */
    public Object getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(Object appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public Object getFullName() {
        return fullName;
    }

    public void setFullName(Object fullName) {
        this.fullName = fullName;
    }

    public Object getVip() {
        return vip;
    }

    public void setVip(Object vip) {
        this.vip = vip;
    }

    public Object getAppraise() {
        return appraise;
    }

    public void setAppraise(Object appraise) {
        this.appraise = appraise;
    }

    public Object getTakeNumber() {
        return takeNumber;
    }

    public void setTakeNumber(Object takeNumber) {
        this.takeNumber = takeNumber;
    }

    public Object getMemberCityId() {
        return memberCityId;
    }

    public void setMemberCityId(Object memberCityId) {
        this.memberCityId = memberCityId;
    }

    public Object getMemberCityName() {
        return memberCityName;
    }

    public void setMemberCityName(Object memberCityName) {
        this.memberCityName = memberCityName;
    }

    public Object getMemberDistrictId() {
        return memberDistrictId;
    }

    public void setMemberDistrictId(Object memberDistrictId) {
        this.memberDistrictId = memberDistrictId;
    }

    public Object getMemberDistrictName() {
        return memberDistrictName;
    }

    public void setMemberDistrictName(Object memberDistrictName) {
        this.memberDistrictName = memberDistrictName;
    }

    /**
     * Returns only the last value assigned to costTotal; it does not sum the cost components.
     */
    public int getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(int costTotal) {
        this.costTotal = costTotal;
    }

    public Object getOrdersDistrictId() {
        return ordersDistrictId;
    }

    public void setOrdersDistrictId(Object ordersDistrictId) {
        this.ordersDistrictId = ordersDistrictId;
    }

    public Object getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(Object ordersNo) {
        this.ordersNo = ordersNo;
    }

    public Object getConstructionBrand() {
        return constructionBrand;
    }

    public void setConstructionBrand(Object constructionBrand) {
        this.constructionBrand = constructionBrand;
    }

    public Object getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(Object constructionTime) {
        this.constructionTime = constructionTime;
    }

    public Object getConstructionLatestTime() {
        return constructionLatestTime;
    }

    public void setConstructionLatestTime(Object constructionLatestTime) {
        this.constructionLatestTime = constructionLatestTime;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getDistrictName() {
        return districtName;
    }

    public void setDistrictName(Object districtName) {
        this.districtName = districtName;
    }

    public Object getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(Object addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Object getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(Object defaultImage) {
        this.defaultImage = defaultImage;
    }

    public Object getQuoteNumber() {
        return quoteNumber;
    }

    public void setQuoteNumber(Object quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

    public Object getOrdersTypeName() {
        return ordersTypeName;
    }

    public void setOrdersTypeName(Object ordersTypeName) {
        this.ordersTypeName = ordersTypeName;
    }

    public Object getOrdersTypeItemName() {
        return ordersTypeItemName;
    }

    public void setOrdersTypeItemName(Object ordersTypeItemName) {
        this.ordersTypeItemName = ordersTypeItemName;
    }

    public Object getStatus() {
        return status;
    }

    /**
     * Accepts any Object, and values of different types may be stored across calls, since nothing
     * constrains what goes in.
     */
    public void setStatus(Object status) {
        this.status = status;
    }
}
