package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

/**
 * An institution that holds health archives, with its address and phone.
 */
public class HospitalDetailModel implements Serializable {

    private String Name;
    private String Address;
    private String Phone;

    public String getName() {
        return Name;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }
}
