/*
 * Wraps a single string value, rqfl, with its getter and setter.
 */
package com.ralbedor.healthserviceresident.vo;

public class GetCrowdJudgmentBySfzhBean {
  String rqfl;

  public String getRqfl() {
    return rqfl;
  }

  public void setRqfl(String rqfl) {
    this.rqfl = rqfl;
  }
}
