/*
 * Holds one brand name; its getter and setter keep the underscore from brand_name.
 */
package com.jalnera.paidan.bean;

public class BrandInfo {

    public String brand_name;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
