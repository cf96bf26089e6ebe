package com.ralbedor.healthserviceresident.vo;

/**
 * Asks for the address of a family member's health record.
 */
public class MedicalHealthUrlParam {

    private String Name;
    private String Identity;

    public void setName(String name) {
        Name = name;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }
}
