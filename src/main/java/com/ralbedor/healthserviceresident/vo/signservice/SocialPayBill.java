/*
 * Read-only bill as the server computes it. Every amount is an int in fen, so no rounding happens
 * here; for example, 12345 fen is 123.45 yuan.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

/**
 * The social-insurance bill of a sign application; amounts in fen.
 */
public class SocialPayBill {
    private boolean IsPay;
    private String NoPayReason;
    /**
     * The four ShouldPay parts are separate fields, and nothing here checks that they add up to
     * TotalPay.
     */
    private int CashShouldPay;
    private int PersonShouldPay;
    private int SocialShouldPay;
    private int SubsidyShouldPay;
    private int TotalPay;

    public boolean isPay() {
        return IsPay;
    }

    public String getNoPayReason() {
        return NoPayReason;
    }

    public int getCashShouldPay() {
        return CashShouldPay;
    }

    public int getPersonShouldPay() {
        return PersonShouldPay;
    }

    public int getSocialShouldPay() {
        return SocialShouldPay;
    }

    public int getSubsidyShouldPay() {
        return SubsidyShouldPay;
    }

    public int getTotalPay() {
        return TotalPay;
    }
}
