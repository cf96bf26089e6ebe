package com.ralbedor.healthserviceresident.po.tmcard;

import java.io.Serializable;

/**
 * A resident's treatment card at one hospital. Type 1 is a medical insurance card, 2 no card,
 * any other a self-pay card.
 */
public class TmCard implements Serializable {

    private String TreatmentId;
    private String HospitalCode;
    private String Name;
    private boolean IsDefualt;
    private int Type;
    private String TreatmentCard;
    private String IdCard;
    private String Mobile;

    public String getTreatmentId() {
        return TreatmentId;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public String getName() {
        return Name;
    }

    public boolean isDefualt() {
        return IsDefualt;
    }

    public int getType() {
        return Type;
    }

    public String getTreatmentCard() {
        return TreatmentCard;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getMobile() {
        return Mobile;
    }
}
