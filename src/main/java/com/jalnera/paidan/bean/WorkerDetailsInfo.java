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

    public static class MemberBrandListBean {

        public String brandName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    public static class MemberCaseBean {

        public String content;
        public List<MemberCaseImageListBean> memberCaseImageList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<MemberCaseImageListBean> getMemberCaseImageList() {
            return memberCaseImageList;
        }

        public void setMemberCaseImageList(List<MemberCaseImageListBean> memberCaseImageList) {
            this.memberCaseImageList = memberCaseImageList;
        }

        public static class MemberCaseImageListBean {

            public int imageId;
            public String imageUrl;

            public int getImageId() {
                return imageId;
            }

            public void setImageId(int imageId) {
                this.imageId = imageId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }

    public static class MemberCertListBean {

        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class MemberScopeListBeanX {

        public List<MemberScopeListBean> memberScopeList;

        public List<MemberScopeListBean> getMemberScopeList() {
            return memberScopeList;
        }

        public void setMemberScopeList(List<MemberScopeListBean> memberScopeList) {
            this.memberScopeList = memberScopeList;
        }

        public static class MemberScopeListBean {

            public String cityName;
            public String districtName;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }
        }
    }

    public static class MemberSkillListBean {

        public String skillName;

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }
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
