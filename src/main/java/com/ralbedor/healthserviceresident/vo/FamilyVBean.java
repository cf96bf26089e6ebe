package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

/**
 * A member of the resident's family group.
 */
public class FamilyVBean implements Serializable {

    private String MEMBERNAME;
    private String CARDNO;

    public String getMEMBERNAME() {
        return MEMBERNAME;
    }

    public String getCARDNO() {
        return CARDNO;
    }
}
