package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

/**
 * A sign application in the older form that SocialInsuranceActivity reads: its id (the record's
 * lsh), team, area and service period (yyyy-MM-dd).
 */
public class SignApplyHistory implements Serializable {
    private String signId;
    private String serviceGroupId;
    private String serviceAreaId;
    private String fromTime;
    private String toTime;

    public String getSignId() {
        return signId;
    }

    public String getServiceGroupId() {
        return serviceGroupId;
    }

    public String getServiceAreaId() {
        return serviceAreaId;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }
}
