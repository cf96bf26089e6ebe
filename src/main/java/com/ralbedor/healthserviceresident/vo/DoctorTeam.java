/*
 * Pairs server data that has only getters, ServiceGroup and Doctors, with display state set by the
 * caller: sortLetter, showLetter and showArrow.
 */
package com.ralbedor.healthserviceresident.vo;

import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;

import java.io.Serializable;
import java.util.List;

/**
 * One of the resident's doctor teams with its doctors, and how the contacts list shows it.
 */
public class DoctorTeam implements Serializable {

    private SignServiceGroup ServiceGroup;
    private List<SignServiceGroupMember> Doctors;

    private boolean showArrow;
    /**
     * Must be set before sorting with DoctorTeamPinyinComparator, which calls equals on it. A
     * value of "#" sorts last.
     */
    private String sortLetter;
    private boolean showLetter;

    public SignServiceGroup getServiceGroup() {
        return ServiceGroup;
    }

    public List<SignServiceGroupMember> getDoctors() {
        return Doctors;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }
}
