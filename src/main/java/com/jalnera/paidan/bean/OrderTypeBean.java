/*
 * Holds an order type's id and type name with a select flag; isSelect and setSelect make select a
 * bean property.
 */
package com.jalnera.paidan.bean;

public class OrderTypeBean {

    public int id;
    public String typeName;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
