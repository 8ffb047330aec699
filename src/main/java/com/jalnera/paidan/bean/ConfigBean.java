/*
 * Holds one phone string with a getter and setter.
 */
package com.jalnera.paidan.bean;

public class ConfigBean {

    public String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
