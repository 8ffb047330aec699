/*
 * Holds an entry's id, name and number with a select flag.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * Serializable with only int, String and boolean fields. Because the number is a String, leading
 * zeros and letters are kept.
 */
public class ExpressInfo implements Serializable {

    public int id;
    public String name;
    public String number;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
