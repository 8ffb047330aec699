/*
 * Holds the same field names as GrabOfferInfo but with different types: several cost, date and
 * flag fields are Object, the order and location details are String, and quoteNumber and status
 * are int. Each field has a getter that returns it and a setter that overwrites it, with no
 * checks, no derived values and no interaction between members, so calls may come in any order.
 * The fields are public, so direct access bypasses the accessors. Java serialization of an
 * instance succeeds only while every non-null Object field holds a serializable value.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the JVM derives one from the fields and methods, so any
 * change to the field list or types breaks deserialization of instances written before the change.
 */
public class GrabOrderAlreadyInfo implements Serializable{

    /**
     * id, memberId and ordersId default to 0 when never assigned, which cannot be told apart from
     * an explicit 0.
     */
    public int id;
    public int memberId;
    public int ordersId;
    /**
     * The six cost components are Object here, unlike the int fields of GrabOfferInfo, so they
     * start null rather than 0 and must be cast before any arithmetic.
     */
    public Object costLabor;
    public Object costMaterial;
    public Object costEquipment;
    public Object costFreight;
    public Object costNightConstruction;
    public Object costOther;
    /**
     * createDate and updateDate are Object here but String in GrabOfferInfo, so code shared
     * between the two must not assume a String.
     */
    public Object createDate;
    public Object updateDate;
    /**
     * ifRead and ifAppointmentDate are Object while ifSelection and ifPledgeCash are boolean; an
     * unset boolean flag reads false but an unset Object flag reads null, so callers must handle
     * both forms.
     */
    public Object ifRead;
    public boolean ifSelection;
    public boolean ifPledgeCash;
    public Object ifAppointmentDate;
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
     * costTotal stays an int stored on its own; setting the Object cost fields never updates it,
     * so a new instance reports 0 regardless of them.
     */
    public int costTotal;
    public Object ordersDistrictId;
    /**
     * From ordersNo through defaultImage the fields are Strings that start null and are stored
     * without trimming or validation.
     */
    public String ordersNo;
    public String constructionBrand;
    public String constructionTime;
    public String constructionLatestTime;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String addressDetail;
    public String defaultImage;
    /**
     * quoteNumber and status are int and default to 0, so an unset status reads the same as a
     * status explicitly set to 0.
     */
    public int quoteNumber;
    public String ordersTypeName;
    public String ordersTypeItemName;
    public int status;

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

    public Object getCostLabor() {
        return costLabor;
    }

    public void setCostLabor(Object costLabor) {
        this.costLabor = costLabor;
    }

    public Object getCostMaterial() {
        return costMaterial;
    }

    public void setCostMaterial(Object costMaterial) {
        this.costMaterial = costMaterial;
    }

    public Object getCostEquipment() {
        return costEquipment;
    }

    public void setCostEquipment(Object costEquipment) {
        this.costEquipment = costEquipment;
    }

    public Object getCostFreight() {
        return costFreight;
    }

    public void setCostFreight(Object costFreight) {
        this.costFreight = costFreight;
    }

    public Object getCostNightConstruction() {
        return costNightConstruction;
    }

    public void setCostNightConstruction(Object costNightConstruction) {
        this.costNightConstruction = costNightConstruction;
    }

    public Object getCostOther() {
        return costOther;
    }

    public void setCostOther(Object costOther) {
        this.costOther = costOther;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Returns Object rather than boolean, so code expecting a Boolean must cast and must allow for
     * null.
     */
    public Object getIfRead() {
        return ifRead;
    }

    public void setIfRead(Object ifRead) {
        this.ifRead = ifRead;
    }

    /**
     * The is-prefix exposes a JavaBeans property named ifSelection, while ifRead above uses a
     * get-prefix because it is not boolean.
     */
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

    public Object getIfAppointmentDate() {
        return ifAppointmentDate;
    }

    public void setIfAppointmentDate(Object ifAppointmentDate) {
        this.ifAppointmentDate = ifAppointmentDate;
    }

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
     * Returns the stored total only; it never combines the cost fields, which may be null.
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

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getConstructionBrand() {
        return constructionBrand;
    }

    public void setConstructionBrand(String constructionBrand) {
        this.constructionBrand = constructionBrand;
    }

    public String getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(String constructionTime) {
        this.constructionTime = constructionTime;
    }

    public String getConstructionLatestTime() {
        return constructionLatestTime;
    }

    public void setConstructionLatestTime(String constructionLatestTime) {
        this.constructionLatestTime = constructionLatestTime;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    /**
     * Returns int here, whereas GrabOfferInfo.getQuoteNumber returns Object, so the two cannot be
     * used interchangeably.
     */
    public int getQuoteNumber() {
        return quoteNumber;
    }

    public void setQuoteNumber(int quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

    public String getOrdersTypeName() {
        return ordersTypeName;
    }

    public void setOrdersTypeName(String ordersTypeName) {
        this.ordersTypeName = ordersTypeName;
    }

    public String getOrdersTypeItemName() {
        return ordersTypeItemName;
    }

    public void setOrdersTypeItemName(String ordersTypeItemName) {
        this.ordersTypeItemName = ordersTypeItemName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted, including negatives; no range or allowed set of values is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
