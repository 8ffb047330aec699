/*
 * Pairs a tag id and tag name with a select flag; isSelect and setSelect follow the JavaBean
 * boolean form, making select a bean property.
 */
package com.jalnera.paidan.bean;

public class AppraiseInfo {

    public int id;
    public String tagName;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
