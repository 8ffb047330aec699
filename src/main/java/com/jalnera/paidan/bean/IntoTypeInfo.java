/*
 * Holds a business type's id, name and icon string with a select flag.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * Serializable; every field is an int, String or boolean. No serialVersionUID is declared, so
 * adding or removing fields changes the derived one.
 */
public class IntoTypeInfo implements Serializable {

    public int id;
    public String businessName;
    public String icon;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
