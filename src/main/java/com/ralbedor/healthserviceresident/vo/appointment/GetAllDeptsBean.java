/*
 * Request body for a hospital's departments: the hospital code and a list of sources, filled
 * through setters only.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.util.List;

public class GetAllDeptsBean {

    private String hospcode;
    private List<String> sources;

    public void setHospcode(String hospcode) {
        this.hospcode = hospcode;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }
}
