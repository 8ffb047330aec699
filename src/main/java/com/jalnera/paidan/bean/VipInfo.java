/*
 * Describes one VIP item by id, itemName, remarks and price; price is an int, so any fractional
 * amount has to be encoded by whoever sets it, since nothing here converts it.
 */
package com.jalnera.paidan.bean;

public class VipInfo {

    public int id;
    public String itemName;
    public String remarks;
    public int price;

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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
