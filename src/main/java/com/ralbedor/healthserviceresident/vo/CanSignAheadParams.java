/*
 * A write-only request body: its fields have setters only, and nothing in the class reads them
 * back.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * Asks whether the resident may sign with a group.
 */
public class CanSignAheadParams {

    private String GroupId;
    private String GrdaId;
    private String OrgName;
    private String OrgId;
    private String DoctorName;
    private String DoctorUserID;

    /**
     * Setters store values without checks. A field left null is left out of the
     * SystemUtils.reflect string.
     */
    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setGrdaId(String grdaId) {
        GrdaId = grdaId;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public void setDoctorUserID(String doctorUserID) {
        DoctorUserID = doctorUserID;
    }
}
