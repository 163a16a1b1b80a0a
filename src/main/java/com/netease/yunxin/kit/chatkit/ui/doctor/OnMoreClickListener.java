package com.netease.yunxin.kit.chatkit.ui.doctor;

/**
 * Items of the doctor input's "more" panel (MessageBottomLayoutDoctor). Which items are offered
 * depends on setManager / setTargetIsPatient / setTargetIsMyPatient / setShowTarget / isNeedFree.
 */
public interface OnMoreClickListener {
  /** 管理计划 */
  void onPlanClick();

  /** 患教知识 */
  void onKnowledgeClick();

  /** 添加指标 */
  void onAddTargetClick();

  /** 量表 */
  void onFormClick();

  /** 问卷 */
  void onAskClick();

  /** 赠送次数 */
  void onFreeClick();

  /** 药品说明 */
  void onDrugDescriptionClick();

  /** 合理用药 */
  void onUseDrugClick();

  /** 发送患者 */
  void onSendPatientClick();

  /** 管理师提醒 1101 个人档案 */
  void onInputFileClick();

  /** 管理师提醒 1102 服药计划 */
  void onAddDrugClick();

  /** 管理师提醒 1104 管理计划 */
  void onManagerPlanTipClick();

  /** 管理师提醒 1103 记录指标 */
  void onInputTargetClick();

  /** 管理师提醒 1105 健康记录 */
  void onHealthRecordClick();

  /** 心理疏导 */
  void onPsyCounselingClick();

  /** 诊前建议 */
  void onBeforeAdviceClick();

  /** 诊后建议 */
  void onAfterAdviceClick();

  /** 常规建议 */
  void onGeneralAdviceClick();

  /** 健康报告 */
  void onHealthReportClick();
}
