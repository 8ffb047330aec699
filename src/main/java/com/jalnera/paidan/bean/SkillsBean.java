/*
 * Describes one skill as an id and skillName, with ifCert and select boolean flags that both start
 * false; select is state a caller flips with setSelect, while ifCert is only stored here.
 */
package com.jalnera.paidan.bean;

public class SkillsBean {

    public int id;
    public String skillName;
    public boolean ifCert;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public boolean isIfCert() {
        return ifCert;
    }

    public void setIfCert(boolean ifCert) {
        this.ifCert = ifCert;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
