/*
 * A service team as the server sends it, plus two fields the app fills in itself to group and sort
 * teams in a list. Server fields are read through getters only, except Name, which also has a
 * setter. The section name and sort letters are both read and written. Being Serializable, a team
 * travels together with its member list.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A family-doctor service group (team): its area, leader, hospital and members.
 */
public class SignServiceGroup implements Serializable {

    private String Id;
    private String Name;
    private String RegionName;
    private String StreetName;
    private String LeaderId;
    private String LeaderName;
    /**
     * SignCount and Activited are ints, so they read 0 when no value was given.
     */
    private int SignCount;
    /**
     * Intro starts as "", but getIntro has no null check, so a null value would be returned as it
     * is.
     */
    private String Intro = "";
    private String HospitalId;
    private String HospitalName;
    private int Activited;
    /**
     * Members starts as an empty list, and getMembers returns that same list, so changes made
     * through it change this team.
     */
    private List<SignServiceGroupMember> Members = new ArrayList<>();
    /**
     * Filled on the phone: the section (region and street) and its pinyin.
     */
    private String groupName;
    /**
     * sortLetters stays null until setSortLetters runs, so it must be filled in before teams are
     * sorted by it.
     */
    private String sortLetters;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRegionName() {
        return RegionName;
    }

    public String getStreetName() {
        return StreetName;
    }

    public String getLeaderId() {
        return LeaderId;
    }

    public String getLeaderName() {
        return LeaderName;
    }

    public int getSignCount() {
        return SignCount;
    }

    public String getIntro() {
        return Intro;
    }

    public String getHospitalId() {
        return HospitalId;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public int getActivited() {
        return Activited;
    }

    public List<SignServiceGroupMember> getMembers() {
        return Members;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
