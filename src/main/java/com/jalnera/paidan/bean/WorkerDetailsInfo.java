package com.jalnera.paidan.bean;

import java.io.Serializable;
import java.util.List;

public class WorkerDetailsInfo {

    public MemberBean member;
    public boolean ifCollect;
    public TeamBean team;
    public List<MemberBrandListBean> memberBrandList;
    public MemberCaseBean memberCase;
    public List<MemberCertListBean> memberCertList;
    public List<MemberScopeListBeanX> memberScopeList;
    public List<MemberSkillListBean> memberSkillList;
    public List<TakeNumberListBean> takeNumberList;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public boolean isIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(boolean ifCollect) {
        this.ifCollect = ifCollect;
    }

    public TeamBean getTeam() {
        return team;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public List<MemberBrandListBean> getMemberBrandList() {
        return memberBrandList;
    }

    public void setMemberBrandList(List<MemberBrandListBean> memberBrandList) {
        this.memberBrandList = memberBrandList;
    }

    public MemberCaseBean getMemberCase() {
        return memberCase;
    }

    public void setMemberCase(MemberCaseBean memberCase) {
        this.memberCase = memberCase;
    }

    public List<MemberCertListBean> getMemberCertList() {
        return memberCertList;
    }

    public void setMemberCertList(List<MemberCertListBean> memberCertList) {
        this.memberCertList = memberCertList;
    }

    public List<MemberScopeListBeanX> getMemberScopeList() {
        return memberScopeList;
    }

    public void setMemberScopeList(List<MemberScopeListBeanX> memberScopeList) {
        this.memberScopeList = memberScopeList;
    }

    public List<MemberSkillListBean> getMemberSkillList() {
        return memberSkillList;
    }

    public void setMemberSkillList(List<MemberSkillListBean> memberSkillList) {
        this.memberSkillList = memberSkillList;
    }

    public List<TakeNumberListBean> getTakeNumberList() {
        return takeNumberList;
    }

    public void setTakeNumberList(List<TakeNumberListBean> takeNumberList) {
        this.takeNumberList = takeNumberList;
    }

    public static class MemberBean {

        public int id;
        public String phone;
        public String avatar;
        public String fullName;
        public boolean vip;
        public double appraise;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public double getAppraise() {
            return appraise;
        }

        public void setAppraise(double appraise) {
            this.appraise = appraise;
        }
    }

    public static class TeamBean implements Serializable {

        public String teamName;
        public List<TeamMemberListBean> teamMemberList;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public List<TeamMemberListBean> getTeamMemberList() {
            return teamMemberList;
        }

        public void setTeamMemberList(List<TeamMemberListBean> teamMemberList) {
            this.teamMemberList = teamMemberList;
        }

        public static class TeamMemberListBean implements Serializable {

            public String fullName;
            public String phone;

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
    }

    // The same lists as in a member's own profile.
    public static class MemberBrandListBean extends PersonalDetailsInfo.MemberBrandListBean {
    }

    public static class MemberCaseBean extends PersonalDetailsInfo.MemberCaseBean {
    }

    public static class MemberCertListBean extends PersonalDetailsInfo.MemberCertListBean {
    }

    public static class MemberScopeListBeanX extends PersonalDetailsInfo.MemberScopeListBeanX {
    }

    public static class MemberSkillListBean extends PersonalDetailsInfo.MemberSkillListBean {
    }

    public static class TakeNumberListBean {

        public String ordersTypeItemName;
        public int takeNumber;

        public String getOrdersTypeItemName() {
            return ordersTypeItemName;
        }

        public void setOrdersTypeItemName(String ordersTypeItemName) {
            this.ordersTypeItemName = ordersTypeItemName;
        }

        public int getTakeNumber() {
            return takeNumber;
        }

        public void setTakeNumber(int takeNumber) {
            this.takeNumber = takeNumber;
        }
    }
}
