/*
 * Groups a member's whole profile into one object: the member record, a single case with its
 * images, and lists of brands, business types, certificates, service areas and skills. Each list
 * element is its own nested type with plain accessors, and MemberScopeListBeanX adds one more
 * level, each entry holding its own list of province, city and district records. Nothing here
 * fills defaults, so any object or list left unset reads as null, not as an empty value.
 * WorkerDetailsInfo extends this class and inherits all of these members unchanged.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalDetailsInfo {

    /**
     * A single member record; null until assigned, and getMember never creates one.
     */
    public MemberBean member;
    /**
     * May be null or empty, so a caller iterating it has to check both cases first.
     */
    public List<MemberBrandListBean> memberBrandList;
    public List<MemberBusinessListBean> memberBusinessList;
    /**
     * One case object rather than a list; its text and pictures both live inside MemberCaseBean.
     */
    public MemberCaseBean memberCase;
    /**
     * Each entry pairs certificate ids and a name with one picture and an int status.
     */
    public List<MemberCertListBean> memberCertList;
    /**
     * The element type is the wrapper MemberScopeListBeanX, so reaching one district takes two
     * list levels, as in getMemberScopeList().get(i).getMemberScopeList().get(j).
     */
    public List<MemberScopeListBeanX> memberScopeList;
    public List<MemberSkillListBean> memberSkillList;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<MemberBrandListBean> getMemberBrandList() {
        return memberBrandList;
    }

    public void setMemberBrandList(List<MemberBrandListBean> memberBrandList) {
        this.memberBrandList = memberBrandList;
    }

    public List<MemberBusinessListBean> getMemberBusinessList() {
        return memberBusinessList;
    }

    public void setMemberBusinessList(List<MemberBusinessListBean> memberBusinessList) {
        this.memberBusinessList = memberBusinessList;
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

    /**
     * The only nested type here that does not implement Serializable, and the only one whose id
     * and vip have getters but no setters, so outside code can set those two only through the
     * public fields.
     */
    public static class MemberBean {

        public int id;
        public boolean vip;
        public String avatar;
        public String fullName;
        public String phone;
        /**
         * A double, so fractional scores such as 4.5 fit; nothing here rounds or bounds the value.
         */
        public double appraise;
        public boolean authentication;

        public int getId() {
            return id;
        }

        public boolean isVip() {
            return vip;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getAppraise() {
            return appraise;
        }

        public void setAppraise(double appraise) {
            this.appraise = appraise;
        }

        public boolean isAuthentication() {
            return authentication;
        }

        public void setAuthentication(boolean authentication) {
            this.authentication = authentication;
        }
    }

    /**
     * An id and brand name pair; implementing Serializable lets an instance go wherever a
     * Serializable value is required.
     */
    public static class MemberBrandListBean implements Serializable {

        public int id;
        public String brandName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * Unlike the brand and skill entries, this one keys on businessTypeId and does not implement
     * Serializable.
     */
    public static class MemberBusinessListBean {

        public int businessTypeId;
        public String businessName;

        public int getBusinessTypeId() {
            return businessTypeId;
        }

        public void setBusinessTypeId(int businessTypeId) {
            this.businessTypeId = businessTypeId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }
    }

    /**
     * content is free text and memberCaseImageList its pictures; either one may be null.
     */
    public static class MemberCaseBean implements Serializable {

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

        /**
         * imageId and imageUrl are set independently, so nothing here keeps the id and the URL in
         * step.
         */
        public static class MemberCaseImageListBean implements Serializable {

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

    /**
     * id and certId are two separate ints held side by side, and imageId with imageUrl attach one
     * picture to the entry.
     */
    public static class MemberCertListBean implements Serializable {

        public int id;
        public int certId;
        public String certName;
        public int imageId;
        public String imageUrl;
        /**
         * A bare int; this class neither checks nor names its possible values.
         */
        public int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCertId() {
            return certId;
        }

        public void setCertId(int certId) {
            this.certId = certId;
        }

        public String getCertName() {
            return certName;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Has a single field, a list of MemberScopeListBean, so an outer list of these wrappers yields
     * a list of lists of area records.
     */
    public static class MemberScopeListBeanX implements Serializable {

        public List<MemberScopeListBean> memberScopeList;

        public List<MemberScopeListBean> getMemberScopeList() {
            return memberScopeList;
        }

        public void setMemberScopeList(List<MemberScopeListBean> memberScopeList) {
            this.memberScopeList = memberScopeList;
        }

        /**
         * All area ids are Strings, not ints like the other ids in this file, so compare them with
         * equals rather than ==; any of the three levels may be null.
         */
        public static class MemberScopeListBean implements Serializable {

            public String provinceId;
            public String provinceName;
            public String cityId;
            public String cityName;
            public String districtId;
            public String districtName;

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictId() {
                return districtId;
            }

            public void setDistrictId(String districtId) {
                this.districtId = districtId;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }
        }
    }

    /**
     * Comparable to SkillsBean, which calls its id field id and adds the ifCert and select flags
     * that this entry lacks.
     */
    public static class MemberSkillListBean implements Serializable {

        public int skillId;
        public String skillName;

        public int getSkillId() {
            return skillId;
        }

        public void setSkillId(int skillId) {
            this.skillId = skillId;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }
    }
}
