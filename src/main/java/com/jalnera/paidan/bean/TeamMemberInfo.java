/*
 * Holds one team member as an int id with fullName and phone strings; unlike
 * WorkerDetailsInfo.TeamBean.TeamMemberListBean it carries the id, and it is not Serializable.
 */
package com.jalnera.paidan.bean;

public class TeamMemberInfo {

    public int id;
    public String fullName;
    public String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
}
