/*
 * Collects the string tags for custom message types as constants on an interface, so each is
 * implicitly public, static and final and is read as CustMessageType.NAME without an instance.
 * Code that tells messages apart compares against these literal values, so a tag's text, not its
 * constant name, is what must match.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 自定义消息类型
 */
public interface CustMessageType {
  /**
   * 报名缴费问卷调查 提问
   */
  String APPLY_REGISTRATION_QUESTION = "apply_registration_question";

  /**
   * 报名缴费问卷调查 回复
   */
  String APPLY_REGISTRATION_ANSWER = "apply_registration_answer";

  String CHAT_FORM_QUESTION = "chat_form_question";

  String CHAT_FORM_ANSWER = "chat_form_answer";

  /**
   * These two values keep a leading capital letter, unlike the lowercase tags around them; String
   * equality is case-sensitive, so they must be matched exactly as written.
   */
  String SYMPTOM = "Symptom";

  String SYMPTOM_ANSWER = "Symptom_Answer";

  String NOTIFY_TRANSMISSION_SYNC = "notify_transmission_sync";
  String NOTIFY_HEALTH = "notify_health";
  /**
   * The value here is notify_text_only, which does not follow the constant's name; any lookup goes
   * by this text.
   */
  String NOTIFY_SYS_TEXT = "notify_text_only";
  //签约成功结果通知
  String NOTIFY_SYS_SIGN_RESULT="notify_sys_sign_result";
  String NOTIFY_SYS_SIGN_ORDER="notify_sys_sign_order";
  /**
   * Each FAMILY constant in this group has a counterpart without the FAMILY part in the group
   * starting at NOTIFY_SYS_BS_L, which also adds _ABNORMAL variants.
   */
  String NOTIFY_SYS_FAMILY_BP_L = "notify_sys_family_bp_l";
  String NOTIFY_SYS_FAMILY_BP_H = "notify_sys_family_bp_h";
  String NOTIFY_SYS_FAMILY_BP_NO_UPDATE = "notify_sys_family_bp_no_update";
  String NOTIFY_SYS_FAMILY_BS_L = "notify_sys_family_bs_l";
  String NOTIFY_SYS_FAMILY_BS_H = "notify_sys_family_bs_h";
  String NOTIFY_SYS_FAMILY_BS_NO_UPDATE = "notify_sys_family_bs_no_update";

  String NOTIFY_SYS_BS_L = "notify_sys_bs_l";
  String NOTIFY_SYS_BS_H = "notify_sys_bs_h";
  String NOTIFY_SYS_BS_ABNORMAL = "notify_sys_bs_abnormal";
  String NOTIFY_SYS_BS_NO_UPDATE = "notify_sys_bs_no_update";
  String NOTIFY_SYS_BP_L = "notify_sys_bp_l";
  String NOTIFY_SYS_BP_H = "notify_sys_bp_h";
  String NOTIFY_SYS_BP_ABNORMAL = "notify_sys_bp_abnormal";
  String NOTIFY_SYS_BP_NO_UPDATE = "notify_sys_bp_no_update";

  String NOTIFY_SYS_HR_ABNORMAL = "notify_sys_hr_abnormal";
  String NOTIFY_SYS_HEART_ABNORMAL = "notify_sys_heart_abnormal";
  String NOTIFY_SYS_TEMP_ABNORMAL = "notify_sys_temp_abnormal";
  //签约协议同步
  String NOTIFY_SYS_SYNC_APPOINTMENT = "notify_sys_sync_appointment";
  //代约
  String NOTIFY_SYS_PROXY_APPOINTMENT = "notify_sys_proxy_appointment";
  //拟加入
  String NOTIFY_SYS_IN_FAMILY = "notify_sys_in_family";
  //转让审核
  String  NOTIFY_SYS_TRANSFER_CHECK ="notify_sys_transfer_check";
  //转让审核结果
  String  NOTIFY_SYS_TRANSFER_TREATMENT ="notify_sys_transfer_treatment";
  //加入审核结果
  String  NOTIFY_SYS_IN_FAMILY_RESULT ="notify_sys_in_family_result";
  String NOTIFY_SYS_HEALTH_EVALUATION = "notify_sys_health_evaluation";
  String NOTIFY_SYS_FV_INFO = "notify_sys_fv_info";
}
