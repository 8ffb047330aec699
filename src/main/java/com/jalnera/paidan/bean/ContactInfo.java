/*
 * Holds a contact's full name and phone as Strings with a select flag.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * Serializable with only String and boolean fields; no serialVersionUID is declared, so the
 * runtime derives one from the fields.
 */
public class ContactInfo implements Serializable {

    public String fullName;
    public String phone;
    public boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
