/*
 * Carries two app display settings as strings, not booleans, so callers must compare their text to
 * decide whether to show each button.
 */
package com.ralbedor.healthserviceresident.vo;

public class GetAPPConfigBean {
  String ShowRegisterButton;//是否显示签约/团队按钮
  String CanSendMSG;//是否显示聊天按钮

  public String getCanSendMSG() {
    return CanSendMSG;
  }

  public void setCanSendMSG(String canSendMSG) {
    CanSendMSG = canSendMSG;
  }

  public String getShowRegisterButton() {
    return ShowRegisterButton;
  }

  public void setShowRegisterButton(String showRegisterButton) {
    ShowRegisterButton = showRegisterButton;
  }
}
