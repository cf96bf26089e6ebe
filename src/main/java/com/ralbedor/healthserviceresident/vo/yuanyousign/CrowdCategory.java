package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;

/**
 * A crowd label of the resident, e.g. the elderly or the chronically ill.
 */
public class CrowdCategory implements Serializable {

    private String LabelCode;
    private String LabelName;

    public String getLabelCode() {
        return LabelCode;
    }

    public String getLabelName() {
        return LabelName;
    }
}
