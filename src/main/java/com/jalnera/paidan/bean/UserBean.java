/*
 * Holds the signed-in user: id, user name, phone, full name, avatar and a vip flag. LoginActivity
 * stores the login reply's data as this type through SpUtils under the key "user_info" and reads
 * it back to prefill the phone field.
 */
package com.jalnera.paidan.bean;

public class UserBean {

    public int id;
    public String userName;
    /**
     * The only field LoginActivity reads back; when it is null the login phone field is left as it
     * was.
     */
    public String phone;
    public String fullName;
    public String avatar;
    public boolean vip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
