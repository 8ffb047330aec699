/*
 * Holds one order record as public fields with plain getters and setters. It implements
 * Serializable, so an instance can go through Java object serialization, which works because every
 * field is a String or an int. It carries the same field names as OfferWorkerInfo but stores
 * nearly all of them as String, including costs, flags, vip and appraise. Only id, ordersId,
 * quoteNumber and status are kept as int. No method converts, parses or checks values, so
 * numeric-looking Strings stay text until a caller parses them.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * Marking the class Serializable puts every public field in the serialized form, since none is
 * transient or static.
 */
public class OrderInfo implements Serializable {

    public int id;
    /**
     * memberId is a String here while OfferWorkerInfo uses an int, so copying between the two
     * needs an explicit conversion such as Integer.parseInt or String.valueOf.
     */
    public String memberId;
    public int ordersId;
    /**
     * Cost values are Strings, so adding them means parsing first. Plain concatenation of "100"
     * and "50" gives "10050" rather than 150.
     */
    public String costLabor;
    public String costMaterial;
    public String costEquipment;
    public String costFreight;
    public String costNightConstruction;
    public String costOther;
    /**
     * createDate and updateDate are Strings with no format enforced, and they start as null.
     */
    public String createDate;
    public String updateDate;
    /**
     * ifRead, ifSelection and ifPledgeCash are Strings rather than booleans, so a check must
     * compare text. Null, empty or any other value reaches callers unchanged.
     */
    public String ifRead;
    public String ifSelection;
    public String ifPledgeCash;
    public String avatar;
    public String fullName;
    /**
     * vip is a String here, unlike the boolean vip in OfferWorkerInfo, so a value such as "true"
     * must be compared or parsed rather than tested directly.
     */
    public String vip;
    /**
     * appraise is text, so a value like "4.5" needs Double.parseDouble before arithmetic, and a
     * null or empty value makes that parse throw.
     */
    public String appraise;
    public String takeNumber;
    public String memberCityId;
    public String memberCityName;
    public String memberDistrictId;
    public String memberDistrictName;
    /**
     * costTotal is its own stored String and is not rebuilt from the cost parts, so setting
     * costLabor leaves it unchanged.
     */
    public String costTotal;
    public String ordersDistrictId;
    /**
     * ordersNo is a String, so its characters are kept exactly as assigned, with no numeric
     * conversion.
     */
    public String ordersNo;
    public String constructionBrand;
    public String constructionTime;
    public String constructionLatestTime;
    /**
     * provinceName, cityName, districtName and addressDetail are separate from memberCityName and
     * memberDistrictName, and nothing links the order location to the member location.
     */
    public String provinceName;
    public String cityName;
    public String districtName;
    public String addressDetail;
    public String defaultImage;
    /**
     * quoteNumber and status are among the few int fields, so they default to 0 rather than null
     * when never set.
     */
    public int quoteNumber;
    public String ordersTypeName;
    public String ordersTypeItemName;
    /**
     * status is an int, while OfferWorkerInfo keeps status as an Object, so values copied across
     * need a cast or conversion.
     */
    public int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public String getCostLabor() {
        return costLabor;
    }

    public void setCostLabor(String costLabor) {
        this.costLabor = costLabor;
    }

    public String getCostMaterial() {
        return costMaterial;
    }

    public void setCostMaterial(String costMaterial) {
        this.costMaterial = costMaterial;
    }

    public String getCostEquipment() {
        return costEquipment;
    }

    public void setCostEquipment(String costEquipment) {
        this.costEquipment = costEquipment;
    }

    public String getCostFreight() {
        return costFreight;
    }

    public void setCostFreight(String costFreight) {
        this.costFreight = costFreight;
    }

    public String getCostNightConstruction() {
        return costNightConstruction;
    }

    public void setCostNightConstruction(String costNightConstruction) {
        this.costNightConstruction = costNightConstruction;
    }

    public String getCostOther() {
        return costOther;
    }

    public void setCostOther(String costOther) {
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

    public String getIfRead() {
        return ifRead;
    }

    public void setIfRead(String ifRead) {
        this.ifRead = ifRead;
    }

    public String getIfSelection() {
        return ifSelection;
    }

    public void setIfSelection(String ifSelection) {
        this.ifSelection = ifSelection;
    }

    public String getIfPledgeCash() {
        return ifPledgeCash;
    }

    public void setIfPledgeCash(String ifPledgeCash) {
        this.ifPledgeCash = ifPledgeCash;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getTakeNumber() {
        return takeNumber;
    }

    public void setTakeNumber(String takeNumber) {
        this.takeNumber = takeNumber;
    }

    public String getMemberCityId() {
        return memberCityId;
    }

    public void setMemberCityId(String memberCityId) {
        this.memberCityId = memberCityId;
    }

    public String getMemberCityName() {
        return memberCityName;
    }

    public void setMemberCityName(String memberCityName) {
        this.memberCityName = memberCityName;
    }

    public String getMemberDistrictId() {
        return memberDistrictId;
    }

    public void setMemberDistrictId(String memberDistrictId) {
        this.memberDistrictId = memberDistrictId;
    }

    public String getMemberDistrictName() {
        return memberDistrictName;
    }

    public void setMemberDistrictName(String memberDistrictName) {
        this.memberDistrictName = memberDistrictName;
    }

    public String getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(String costTotal) {
        this.costTotal = costTotal;
    }

    public String getOrdersDistrictId() {
        return ordersDistrictId;
    }

    public void setOrdersDistrictId(String ordersDistrictId) {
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

    /**
     * Returns 0 when status was never assigned, which cannot be told apart from an explicit 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
