/*
 * A request body listing the hospital IDs whose details are wanted, with the list stored as given.
 */
package com.ralbedor.healthserviceresident.vo;

import java.util.List;

public class GetHospitalDetailsByIdParams {

    private List<String> HospitalIds;

    public void setHospitalIds(List<String> hospitalIds) {
        HospitalIds = hospitalIds;
    }
}
