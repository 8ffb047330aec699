/*
 * Groups three AddressBean.AddressItemBean references behind public fields and plain accessors
 * that store and return them unchanged.
 */
package com.jalnera.paidan.bean;

public class AddressInfo {

    /**
     * Each field starts null, and each setter stores its argument as is, null included, so an
     * unset level reads back as null.
     */
    public AddressBean.AddressItemBean province;
    public AddressBean.AddressItemBean city;
    public AddressBean.AddressItemBean district;

    public AddressBean.AddressItemBean getProvince() {
        return province;
    }

    public void setProvince(AddressBean.AddressItemBean province) {
        this.province = province;
    }

    public AddressBean.AddressItemBean getCity() {
        return city;
    }

    public void setCity(AddressBean.AddressItemBean city) {
        this.city = city;
    }

    public AddressBean.AddressItemBean getDistrict() {

        return district;
    }

    public void setDistrict(AddressBean.AddressItemBean district) {
        this.district = district;
    }
}
