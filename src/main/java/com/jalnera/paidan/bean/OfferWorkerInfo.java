/*
 * Holds one offer record that combines cost items, worker profile fields and order details. Values
 * are exposed both as public fields and through getters and setters that only read or assign. Many
 * fields are typed Object, so they accept any value, start as null and need a type check or cast
 * before use. The primitive fields start at 0, 0.0 or false. No method computes or validates
 * anything, and none touches more than one field.
 */
package com.jalnera.paidan.bean;

public class OfferWorkerInfo {

    public int id;
    public int memberId;
    public int ordersId;
    /**
     * The six cost parts are whole-number ints, and none of them feeds costTotal. Setting
     * costLabor to 100 leaves costTotal unchanged, because costTotal is its own stored field.
     */
    public int costLabor;
    public int costMaterial;
    public int costEquipment;
    public int costFreight;
    public int costNightConstruction;
    public int costOther;
    /**
     * createDate and updateDate are Object rather than a date or String type, so whatever object
     * is assigned is returned as is, with no conversion.
     */
    public Object createDate;
    public Object updateDate;
    /**
     * The if-prefixed fields other than ifSelection are Object, not boolean. They can be null, and
     * their truth value cannot be read without first checking the actual type.
     */
    public Object ifRead;
    /**
     * ifSelection is a primitive boolean that defaults to false, and both getIfSelection and
     * isIfSelection read this one field.
     */
    public boolean ifSelection;
    public Object ifPledgeCash;
    public Object ifAppointmentDate;
    public Object appointmentDate;
    public Object ifCancle;
    public Object avatar;
    public String fullName;
    /**
     * vip is a primitive boolean read through isVip rather than a get-prefixed method, unlike
     * ifSelection, which has both forms.
     */
    public boolean vip;
    /**
     * appraise is the only floating-point field; it is a double that defaults to 0.0.
     */
    public double appraise;
    public int takeNumber;
    /**
     * The member city and district ids are Strings while memberId and ordersId are ints, so the
     * ids in this class do not share one type.
     */
    public String memberCityId;
    public String memberCityName;
    public String memberDistrictId;
    public String memberDistrictName;
    /**
     * costTotal is stored, not summed from the cost fields. With costLabor 100 and costMaterial
     * 50, it still reads 0 until setCostTotal is called.
     */
    public int costTotal;
    /**
     * ordersDistrictId is a String, unlike the Object-typed location names below, so it can be
     * used as text without a cast.
     */
    public String ordersDistrictId;
    public Object ordersNo;
    public Object constructionBrand;
    public Object constructionTime;
    public Object constructionLatestTime;
    /**
     * provinceName, cityName, districtName and addressDetail are Object-typed. Nothing here ties
     * them to memberCityName or memberDistrictName, which are separate String fields.
     */
    public Object provinceName;
    public Object cityName;
    public Object districtName;
    public Object addressDetail;
    /**
     * defaultImage is a String while avatar is an Object, so the two image fields need different
     * handling.
     */
    public String defaultImage;
    public Object quoteNumber;
    public Object ordersTypeName;
    public Object ordersTypeItemName;
    /**
     * status is an Object here, so comparing it needs a type check, unlike the int status in
     * OrderInfo.
     */
    public Object status;
    /**
     * phone is stored as given in a String, with no format check.
     */
    public String phone;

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

    public Object getIfRead() {
        return ifRead;
    }

    public void setIfRead(Object ifRead) {
        this.ifRead = ifRead;
    }

    /**
     * Returns the same value as isIfSelection; the two cannot disagree because they read one
     * shared field.
     */
    public boolean getIfSelection() {
        return ifSelection;
    }

    public void setIfSelection(boolean ifSelection) {
        this.ifSelection = ifSelection;
    }

    public Object getIfPledgeCash() {
        return ifPledgeCash;
    }

    public void setIfPledgeCash(Object ifPledgeCash) {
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

    public Object getIfCancle() {
        return ifCancle;
    }

    public void setIfCancle(Object ifCancle) {
        this.ifCancle = ifCancle;
    }

    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public double getAppraise() {
        return appraise;
    }

    public void setAppraise(double appraise) {
        this.appraise = appraise;
    }

    public int getTakeNumber() {
        return takeNumber;
    }

    public void setTakeNumber(int takeNumber) {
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

    public int getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(int costTotal) {
        this.costTotal = costTotal;
    }

    public String getOrdersDistrictId() {
        return ordersDistrictId;
    }

    public void setOrdersDistrictId(String ordersDistrictId) {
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

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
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

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Second reader of ifSelection; writes to that field go through setIfSelection.
     */
    public boolean isIfSelection() {
        return ifSelection;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
