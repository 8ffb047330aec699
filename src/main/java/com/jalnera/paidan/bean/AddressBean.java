/*
 * Holds three lists of AddressItemBean named province, city and district, each null until set.
 * Every field is public and also has a getter and setter.
 */
package com.jalnera.paidan.bean;

import java.util.List;

public class AddressBean {

    public List<AddressItemBean> province;
    public List<AddressItemBean> city;
    public List<AddressItemBean> district;

    public List<AddressItemBean> getProvince() {
        return province;
    }

    public void setProvince(List<AddressItemBean> province) {
        this.province = province;
    }

    public List<AddressItemBean> getCity() {
        return city;
    }

    public void setCity(List<AddressItemBean> city) {
        this.city = city;
    }

    public List<AddressItemBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<AddressItemBean> district) {
        this.district = district;
    }

    /**
     * Carries two String fields, i and n, each readable and writable directly or through getI/setI
     * and getN/setN.
     */
    public static class AddressItemBean {

        public String i;
        public String n;

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }
    }
}
