/*
 * Summarises one worker in a single flat record: id, avatar, name, a double appraise score, an int
 * takeNumber, a vip flag, and business, skill and scope text.
 */
package com.jalnera.paidan.bean;

public class WorkerInfo {

    public int id;
    public String avatar;
    public String fullName;
    /**
     * A double like MemberBean.appraise, so fractional scores fit; no rounding or bounds are
     * applied here.
     */
    public double appraise;
    public int takeNumber;
    public boolean vip;
    /**
     * memberBusiness, memberSkill and memberScope are each one String where PersonalDetailsInfo
     * has a list, so several entries arrive already combined and nothing here splits them back
     * into items.
     */
    public String memberBusiness;
    public String memberSkill;
    public String memberScope;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public double getAppraise() {
        return appraise;
    }

    public void setAppraise(double appraise) {
        this.appraise = appraise;
    }

    public int getTakeNumber() {
        return takeNumber;
    }

    public void setTakeNumber(int takeNumber) {
        this.takeNumber = takeNumber;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getMemberBusiness() {
        return memberBusiness;
    }

    public void setMemberBusiness(String memberBusiness) {
        this.memberBusiness = memberBusiness;
    }

    public String getMemberSkill() {
        return memberSkill;
    }

    public void setMemberSkill(String memberSkill) {
        this.memberSkill = memberSkill;
    }

    public String getMemberScope() {
        return memberScope;
    }

    public void setMemberScope(String memberScope) {
        this.memberScope = memberScope;
    }
}
