/*
 * Names a team by its int id and teamName, each reachable through plain accessors or directly as
 * public fields.
 */
package com.jalnera.paidan.bean;

public class TeamInfo {

    public int id;
    public String teamName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
