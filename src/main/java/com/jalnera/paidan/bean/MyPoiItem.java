/*
 * Holds two strings, poi and address, as public fields with a getter and setter for each.
 */
package com.jalnera.paidan.bean;

public class MyPoiItem {

    public String poi;
    public String address;

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
