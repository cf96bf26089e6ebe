package com.ralbedor.healthserviceresident.vo.healthdata;

/**
 * A blood sugar reading in mmol/L. A rank of "0" is normal, "1" high, "2" low.
 */
public class BSData {

    private double Bs;
    private String BSRank;
    private String TestTime;

    public double getBs() {
        return Bs;
    }

    public String getBSRank() {
        return BSRank;
    }

    public String getTestTime() {
        return TestTime;
    }
}
