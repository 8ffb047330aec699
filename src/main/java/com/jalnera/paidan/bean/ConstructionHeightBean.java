/*
 * Holds an id and a name with a select flag, the same shape as OrderTypeBean and AppraiseInfo.
 */
package com.jalnera.paidan.bean;

public class ConstructionHeightBean {

    public int id;
    public String name;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
