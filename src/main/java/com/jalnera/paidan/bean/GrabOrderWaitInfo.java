/*
 * Holds one order summary: an id, a brand, a construction time, city and district names, a default
 * image string and a quote count. All fields are public, with a getter and setter for each.
 */
package com.jalnera.paidan.bean;

public class GrabOrderWaitInfo {

    public int id;
    public String constructionBrand;
    /**
     * Kept as a String; parse it into a Date or long before passing it to DateUtils.
     */
    public String constructionTime;
    public String cityName;
    public String districtName;
    /**
     * A single image string, unlike the list of id and URL pairs in OrderDetailsInfo.
     */
    public String defaultImage;
    /**
     * An int count that reads 0 when unset, like the quoteNumber in OrderDetailsInfo.OrdersBean.
     */
    public int quoteNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
