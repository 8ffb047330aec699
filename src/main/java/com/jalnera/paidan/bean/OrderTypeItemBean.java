/*
 * Holds one order-type item as an int id and an itemName, plus a select flag that starts false and
 * changes only through setSelect or the public field.
 */
package com.jalnera.paidan.bean;

public class OrderTypeItemBean {

    public int id;
    public String itemName;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
