/*
 * Holds one order's details: an OrdersBean with the order's scalar fields, plus four lists of
 * nested beans for directors, logistics entries, requirements and images. Each nested class is
 * static, so it can be created without an OrderDetailsInfo instance. Every field is public with a
 * matching getter and setter. The lists stay null until set, so callers must check for null before
 * iterating.
 */
package com.jalnera.paidan.bean;

import java.util.List;

public class OrderDetailsInfo {

    /**
     * Null until set; all scalar order fields live here, not on the outer class.
     */
    public OrdersBean orders;
    /**
     * Each list may be null or empty; neither case is turned into an empty list here.
     */
    public List<OrdersDirectorListBean> ordersDirectorList;
    /**
     * The element type is the lowercase-named ordersLogisticsListBean declared below.
     */
    public List<ordersLogisticsListBean> ordersLogisticsList;
    public List<OrdersRequirementListBean> ordersRequirementList;
    /**
     * Images come as id and URL pairs, unlike the single defaultImage string in GrabOrderWaitInfo.
     */
    public List<OrdersImageListBean> ordersImageList;

    public OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(OrdersBean orders) {
        this.orders = orders;
    }

    public List<OrdersDirectorListBean> getOrdersDirectorList() {
        return ordersDirectorList;
    }

    public void setOrdersDirectorList(List<OrdersDirectorListBean> ordersDirectorList) {
        this.ordersDirectorList = ordersDirectorList;
    }

    public List<ordersLogisticsListBean> getOrdersLogisticsList() {
        return ordersLogisticsList;
    }

    public void setOrdersLogisticsList(List<ordersLogisticsListBean> ordersLogisticsList) {
        this.ordersLogisticsList = ordersLogisticsList;
    }

    public List<OrdersRequirementListBean> getOrdersRequirementList() {
        return ordersRequirementList;
    }

    public void setOrdersRequirementList(List<OrdersRequirementListBean> ordersRequirementList) {
        this.ordersRequirementList = ordersRequirementList;
    }

    public List<OrdersImageListBean> getOrdersImageList() {
        return ordersImageList;
    }

    public void setOrdersImageList(List<OrdersImageListBean> ordersImageList) {
        this.ordersImageList = ordersImageList;
    }

    /**
     * The order's fields as plain values: ints default to 0, the boolean to false, and Strings to
     * null when unset.
     */
    public static class OrdersBean {

        public int id;
        public int memberId;
        /**
         * An int code; this class gives no meaning to its values.
         */
        public int status;
        public int quoteNumber;
        /**
         * Read through isIfAppraise, the JavaBean form of a boolean named ifAppraise.
         */
        public boolean ifAppraise;
        /**
         * Coordinates are Strings. Parse them, for example with Double.parseDouble, before numeric
         * use; a null or non-numeric value throws at that point.
         */
        public String latitude;
        public String longitude;
        /**
         * The order number is a String separate from the int id, so it can keep leading zeros or
         * letters.
         */
        public String ordersNo;
        public String constructionBrand;
        public String ordersTypeName;
        /**
         * A display name only; no height id is kept here, unlike ConstructionHeightBean, which
         * holds both an id and a name.
         */
        public String constructionHeightName;
        /**
         * constructionTime and constructionLatestTime are Strings. Comparing them needs parsing
         * first, because string order matches time order only for fixed-width formats such as
         * yyyy-MM-dd HH:mm.
         */
        public String constructionTime;
        public String constructionLatestTime;
        /**
         * The address is split into separate parts; join provinceName, cityName, districtName and
         * addressDetail to show a full address.
         */
        public String provinceName;
        public String cityName;
        public String districtName;
        public String addressDetail;
        public String remarks;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getQuoteNumber() {
            return quoteNumber;
        }

        public void setQuoteNumber(int quoteNumber) {
            this.quoteNumber = quoteNumber;
        }

        public boolean isIfAppraise() {
            return ifAppraise;
        }

        public void setIfAppraise(boolean ifAppraise) {
            this.ifAppraise = ifAppraise;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public String getOrdersTypeName() {
            return ordersTypeName;
        }

        public void setOrdersTypeName(String ordersTypeName) {
            this.ordersTypeName = ordersTypeName;
        }

        public String getConstructionHeightName() {
            return constructionHeightName;
        }

        public void setConstructionHeightName(String constructionHeightName) {
            this.constructionHeightName = constructionHeightName;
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * One person per element: a full name and a phone, both Strings.
     */
    public static class OrdersDirectorListBean {

        public String fullName;
        public String phone;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Holds a logistics name and a logistics number, both Strings.
     */
    public static class ordersLogisticsListBean {

        public String logisticsName;
        public String logisticsNumber;

        public String getLogisticsName() {
            return logisticsName;
        }

        public void setLogisticsName(String logisticsName) {
            this.logisticsName = logisticsName;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }
    }

    /**
     * Wraps a single requirement name string per list element.
     */
    public static class OrdersRequirementListBean {

        public String requirementName;

        public String getRequirementName() {
            return requirementName;
        }

        public void setRequirementName(String requirementName) {
            this.requirementName = requirementName;
        }
    }

    /**
     * An image as an int id and a URL string, the same two fields that ImgBean has alongside
     * imageUrlPre.
     */
    public static class OrdersImageListBean {

        public int imageId;
        public String imageUrl;

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
