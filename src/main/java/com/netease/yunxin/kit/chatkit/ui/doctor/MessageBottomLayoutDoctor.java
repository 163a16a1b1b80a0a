/*
 * Fills the shared input area's "more" panel with doctor or manager tools, rebuilding the whole
 * list from five flags whenever one of them changes. The two media entries call the IMessageProxy
 * held by the base class. Every other entry is wrapped by more(), so it reaches the
 * OnMoreClickListener only when one is set. The flags can be set in any order because each setter
 * ends with refreshActions, and the constructor builds the first list once setUpViews has given
 * the base class its views.
 */
package com.netease.yunxin.kit.chatkit.ui.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageBottomLayoutDoctorBinding;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayoutBase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Input area of the doctor's chats. Its "more" panel offers the media items plus the doctor's
 * tools, reported to the OnMoreClickListener:
 * a doctor gets plan, knowledge, scale, questionnaire and the two drug items, plus "add target"
 * (setShowTarget), "free messages" (isNeedFree, on by default) and "send patient" when the chat
 * partner is not a patient (setTargetIsPatient(false));
 * a manager chatting with one of the patients they manage (setTargetIsMyPatient) gets the five
 * reminder cards (1101–1105) and the five advice pages; with a doctor, "send patient".
 */
public class MessageBottomLayoutDoctor extends MessageBottomLayoutBase {
  private final ChatMessageBottomLayoutDoctorBinding binding;
  private OnMoreClickListener moreClickListener;
  private boolean manager;
  /**
   * Defaults to true, so a fresh input treats the partner as a patient and offers no "send
   * patient" item until setTargetIsPatient(false) is called.
   */
  private boolean targetIsPatient = true;
  private boolean targetIsMyPatient;
  private boolean showTarget;
  /**
   * Defaults to true, so a doctor sees the "free messages" item unless isNeedFree(false) is
   * called.
   */
  private boolean needFree = true;

  public MessageBottomLayoutDoctor(@NonNull Context context) {
    this(context, null);
  }

  public MessageBottomLayoutDoctor(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MessageBottomLayoutDoctor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = ChatMessageBottomLayoutDoctorBinding.inflate(LayoutInflater.from(context), this, true);
    // setUpViews must run before refreshActions, because the base class's setActions rebuilds the
    // page dots inside the dots layout that is stored here.
    setUpViews(binding.chatMessageInputEt, binding.buttonSend, binding.ivEmoji, binding.chatMessageEmojiView,
        binding.ivYuyin, binding.chatMessageRecordView, binding.chatMessageVoiceInTip, binding.ivMore,
        binding.chatMessageActionsLayout, binding.chatMessageActionsPanel, binding.dotLinear,
        binding.llyReply, binding.tvReplyContent, binding.ivReplyClose);
    refreshActions();
  }

  public ChatMessageBottomLayoutDoctorBinding getViewBinding() {
    return binding;
  }

  /**
   * The listener may be set before or after the panel is built. more() reads this field at click
   * time, so a listener set later still takes effect.
   */
  public void setOnMoreClickListener(OnMoreClickListener listener) {
    this.moreClickListener = listener;
  }

  /** The logged-in user is a health manager rather than a doctor. */
  public void setManager(boolean manager) {
    this.manager = manager;
    refreshActions();
  }

  public void setTargetIsPatient(boolean targetIsPatient) {
    this.targetIsPatient = targetIsPatient;
    refreshActions();
  }

  /** For a manager: the patient is one they manage. */
  public void setTargetIsMyPatient(boolean targetIsMyPatient) {
    this.targetIsMyPatient = targetIsMyPatient;
    refreshActions();
  }

  public void setShowTarget(boolean showTarget) {
    this.showTarget = showTarget;
    refreshActions();
  }

  /** Whether the "free messages" item is offered. */
  public void isNeedFree(boolean needFree) {
    this.needFree = needFree;
    refreshActions();
  }

  /**
   * Example: a doctor with showTarget and needFree true and a non-patient partner gets 2 media, 6
   * tools, add target, free and send patient, 11 entries in all, shown as one page of 8 and one of
   * 3. A manager with a non-patient partner gets media plus send patient. A manager with a patient
   * who is not theirs gets media only, because both later branches fail.
   */
  private void refreshActions() {
    List<Action> list = new ArrayList<>();
    // The media items call the proxy directly and do nothing until init() has supplied one.
    list.add(new Action("相册", android.R.drawable.ic_menu_gallery, () -> { if (proxy != null) proxy.pickMedia(); }));
    list.add(new Action("拍摄", android.R.drawable.ic_menu_camera, () -> { if (proxy != null) proxy.takePicture(); }));
    if (!manager) {
      list.add(more("管理计划", android.R.drawable.ic_menu_agenda, OnMoreClickListener::onPlanClick));
      list.add(more("患教知识", android.R.drawable.ic_menu_info_details, OnMoreClickListener::onKnowledgeClick));
      list.add(more("量表", android.R.drawable.ic_menu_sort_by_size, OnMoreClickListener::onFormClick));
      list.add(more("问卷", android.R.drawable.ic_menu_edit, OnMoreClickListener::onAskClick));
      list.add(more("药品说明", android.R.drawable.ic_menu_help, OnMoreClickListener::onDrugDescriptionClick));
      list.add(more("合理用药", android.R.drawable.ic_menu_manage, OnMoreClickListener::onUseDrugClick));
      if (showTarget) list.add(more("添加指标", android.R.drawable.ic_menu_add, OnMoreClickListener::onAddTargetClick));
      if (needFree) list.add(more("赠送次数", android.R.drawable.ic_menu_send, OnMoreClickListener::onFreeClick));
      if (!targetIsPatient) list.add(more("发送患者", android.R.drawable.ic_menu_share, OnMoreClickListener::onSendPatientClick));
    } else if (!targetIsPatient) {
      list.add(more("发送患者", android.R.drawable.ic_menu_share, OnMoreClickListener::onSendPatientClick));
    } else if (targetIsMyPatient) {
      list.add(more("个人档案", android.R.drawable.ic_menu_myplaces, OnMoreClickListener::onInputFileClick));
      list.add(more("服药计划", android.R.drawable.ic_menu_today, OnMoreClickListener::onAddDrugClick));
      list.add(more("记录指标", android.R.drawable.ic_menu_add, OnMoreClickListener::onInputTargetClick));
      list.add(more("管理计划", android.R.drawable.ic_menu_agenda, OnMoreClickListener::onManagerPlanTipClick));
      list.add(more("健康记录", android.R.drawable.ic_menu_recent_history, OnMoreClickListener::onHealthRecordClick));
      list.add(more("心理疏导", android.R.drawable.ic_menu_view, OnMoreClickListener::onPsyCounselingClick));
      list.add(more("诊前建议", android.R.drawable.ic_menu_edit, OnMoreClickListener::onBeforeAdviceClick));
      list.add(more("诊后建议", android.R.drawable.ic_menu_edit, OnMoreClickListener::onAfterAdviceClick));
      list.add(more("常规建议", android.R.drawable.ic_menu_edit, OnMoreClickListener::onGeneralAdviceClick));
      list.add(more("健康报告", android.R.drawable.ic_menu_info_details, OnMoreClickListener::onHealthReportClick));
    }
    setActions(list);
  }

  /**
   * The returned Runnable captures call, not the listener. If the listener is null at click time,
   * the entry does nothing instead of throwing.
   */
  private Action more(String label, int icon, Consumer<OnMoreClickListener> call) {
    return new Action(label, icon, () -> {
      if (moreClickListener != null) call.accept(moreClickListener);
    });
  }
}
