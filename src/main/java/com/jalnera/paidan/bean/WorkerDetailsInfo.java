/*
 * Adds three worker-only members to every inherited profile field: the ifCollect flag, one
 * TeamBean with its name and member list, and takeNumberList with one count per order-type item
 * name. Of the two new nested families, only the team types implement Serializable;
 * TakeNumberListBean does not.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;
import java.util.List;

/** A worker's details: the same member and profile lists as a member's own profile, plus collect, team and orders taken. */
public class WorkerDetailsInfo extends PersonalDetailsInfo {

    public boolean ifCollect;
    /**
     * Null until set; getTeam never substitutes an empty TeamBean.
     */
    public TeamBean team;
    public List<TakeNumberListBean> takeNumberList;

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

    public List<TakeNumberListBean> getTakeNumberList() {
        return takeNumberList;
    }

    public void setTakeNumberList(List<TakeNumberListBean> takeNumberList) {
        this.takeNumberList = takeNumberList;
    }

    /**
     * teamName and the member list are set separately, so either one can be null on its own.
     */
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

        /**
         * Holds only fullName and phone, with no id, unlike TeamMemberInfo.
         */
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

    /**
     * Identifies the order-type item by its name String rather than an id, with takeNumber as the
     * int count for that item.
     */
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
