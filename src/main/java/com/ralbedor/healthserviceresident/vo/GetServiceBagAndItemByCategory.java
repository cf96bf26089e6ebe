package com.ralbedor.healthserviceresident.vo;

/**
 * Asks for the service bags of a hospital for the resident's crowd labels ("A,B").
 */
public class GetServiceBagAndItemByCategory {

    private String OrgId;
    private String LabelCodes;

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public void setLabelCodes(String labelCodes) {
        LabelCodes = labelCodes;
    }
}
