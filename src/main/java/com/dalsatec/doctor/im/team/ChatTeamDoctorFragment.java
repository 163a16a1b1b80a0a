/*
 * Runs the doctor-side team chat screen. initData reads the team and team id from the arguments,
 * closes the activity if both are missing, and wires the title bar, @-mention manager,
 * common-words popup and the input panel's "more" actions, several of which open Flutter pages for
 * this team. initViewModel creates the team chat view model, loads messages from an optional
 * anchor message, requests team info and members, and checks whether the session is pinned.
 * Observers from initDataObserver refresh read receipts, team details and mention candidates.
 * Sticky EventBus events, received while the view exists, send card messages or change the pinned
 * flag.
 */
package com.dalsatec.doctor.im.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.android.base.util.ScreenUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.bean.GroupDetailBean;
import com.dalsatec.doctor.bean.KnowledgeInfo;
import com.dalsatec.doctor.bean.ManagePlanInfo;
import com.dalsatec.doctor.bean.QuestionInfo;
import com.dalsatec.doctor.im.attachment.KnowledgeAttachment;
import com.dalsatec.doctor.im.attachment.ManagePlanAttachment;
import com.dalsatec.doctor.im.attachment.QuestionAttachment;
import com.dalsatec.doctor.im.team.doctorandtoctor.ChatDoctorAndDoctorTeamSettingActivity;
import com.dalsatec.doctor.viewmodel.DoctorTeamViewModel;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.view.CommonWordsDialog;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.model.IMTeamMessageReceiptInfo;
import com.netease.yunxin.kit.chatkit.ui.doctor.OnMoreClickListener;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatTeamViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitManager;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatTeamDoctorFragment extends ChatBaseDoctorTeamFragment {
  private static final String TAG = "ChatTeamDoctorFragment";
  /**
   * Team from the arguments, later replaced by each non-null team the view model pushes;
   * refreshView reads it.
   */
  Team teamInfo;
  /**
   * Message to start loading from and scroll to; read from the chat_message argument or a new
   * intent and may be null.
   */
  IMMessage anchorMessage; // 锚点消息
  /**
   * Obtained from the activity, so it is shared with other fragments of the same activity.
   */
  private DoctorTeamViewModel doctorTeamViewModel;
  /**
   * Stays null until the group detail arrives; onKnowledgeClick does nothing while it is null.
   */
  private GroupDetailBean groupDetailBean = null;
  private CommonWordsDialog commonWordsDialog;
  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // EventBus throws if the same subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Pairs with the registration in onCreateView so events stop reaching a fragment whose binding
    // is gone.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  /**
   * 收到事件后发送对应的卡片消息，或更新置顶状态
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
  public void onReceiveMsg(EventMessage eventMessage) {
    // Because the subscription is sticky, an event posted before registration is still delivered
    // once this fragment registers. Each card branch parses the JSON message into a bean and sends
    // a custom attachment with a fixed type code and a text label; types 104 and 105 only set or
    // clear the pinned flag that is later passed to the settings screen.
    if(eventMessage.getType()==113){
      QuestionInfo questionInfo = new Gson().fromJson(eventMessage.getMessage(), QuestionInfo.class);
      QuestionAttachment attachment = new QuestionAttachment(1007, questionInfo.getName(), questionInfo.getQaUrl(), questionInfo.getId());
      viewModel.sendCustomMessage(attachment,"量表");
    }else if(eventMessage.getType()==115){
      KnowledgeInfo knowledgeInfo = new Gson().fromJson(eventMessage.getMessage(), KnowledgeInfo.class);
      KnowledgeAttachment attachment = new KnowledgeAttachment(1008, knowledgeInfo.getTitle(), knowledgeInfo.getSummary(), knowledgeInfo.getId());
      viewModel.sendCustomMessage(attachment,"患教知识");
    }else if(eventMessage.getType()==116){
      ManagePlanInfo manage = new Gson().fromJson(eventMessage.getMessage(), ManagePlanInfo.class);
      ManagePlanAttachment attachment = new ManagePlanAttachment(1006,manage.getPlanName(),manage.getCount(),manage.getDayDiff(),manage.getId());
      viewModel.sendCustomMessage(attachment,"管理计划");
    }else if(eventMessage.getType()==114){
      QuestionInfo questionInfo = new Gson().fromJson(eventMessage.getMessage(), QuestionInfo.class);
      QuestionAttachment attachment = new QuestionAttachment(1005, questionInfo.getName(), questionInfo.getQaUrl(), questionInfo.getId());
      viewModel.sendCustomMessage(attachment,"问卷");
    }else if(eventMessage.getType()==104) {
      isStickTop = true;
    }else if(eventMessage.getType()==105) {
      isStickTop = false;
    }
  }
  @Override
  protected void initData(Bundle bundle) {
    sessionType = SessionTypeEnum.Team;
    // Either value may be missing; a team id from the arguments wins, and teamInfo only supplies
    // it when absent.
    teamInfo = (Team) bundle.getSerializable("chat_account");
    teamId = (String) bundle.getSerializable("team_teamId");
    binding.chatView.getInputView().isNeedFree(false);
    // 群信息和群ID都缺失时关闭页面
    if (teamInfo == null && TextUtils.isEmpty(teamId)) {
      // Returning here skips all wiring, so no listener or request runs with a null team id.
      getActivity().finish();
      return;
    }
    if (TextUtils.isEmpty(teamId)) {
      teamId = teamInfo.getId();
    }
    // 群详情
    doctorTeamViewModel = new ViewModelProvider(requireActivity()).get(DoctorTeamViewModel.class);
    doctorTeamViewModel.getGroupDetail().observe(getViewLifecycleOwner(), groupDetailBean -> {
        this.groupDetailBean = groupDetailBean;
    });
    doctorTeamViewModel.getTeamDetailByTid(teamId);
    anchorMessage = (IMMessage) bundle.getSerializable("chat_message");

    binding.chatView.getTitleBarBack().setOnClickListener(v -> requireActivity().onBackPressed());
    binding.chatView
        .getTitleBarMore()
        .setOnClickListener(
            v -> {
              // 跳转到群聊设置界面
              Intent intent = new Intent(requireActivity(), ChatDoctorAndDoctorTeamSettingActivity.class);
              intent.putExtra("team_teamId", teamId);
              intent.putExtra("contactId", teamId);
              // Read at click time, so pin changes from events or from initViewModel are passed
              // on.
              intent.putExtra("isStickTop", isStickTop);
              startActivity(intent);
            });

    // Bound to this team; its member list is filled later by the team members observer, and it is
    // reset in onDestroy.
    aitManager = new AitManager(getContext(), teamId);
    binding.chatView.setAitManager(aitManager);
    // 常用语
    binding.chatView.getInputView().getViewBinding().tvCommonWord.setOnClickListener(v -> {
      // Popup height is half the screen, e.g. 800 px on a 1600 px screen, with dragging disabled.
      int screenHeight = ScreenUtil.getScreenHeight(requireContext());
      // A new popup and listener are built on every tap; the field keeps only the latest so the
      // item listener can dismiss it.
      commonWordsDialog = (CommonWordsDialog) new XPopup.Builder(requireContext())
              .popupHeight(screenHeight/2)
              .enableDrag(false)
              .asCustom(new CommonWordsDialog(requireContext()));
      commonWordsDialog.getAdapter().setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
          CommonWord t = (CommonWord) adapter.getData().get(position);
          binding.chatView.getInputView().sendCommonWord(t.getContent());
          commonWordsDialog.dismiss();
        }
      });
      commonWordsDialog.show();
    });
    binding.chatView
            .getInputView()
            .setOnMoreClickListener(
                    new OnMoreClickListener() {
                      // Callbacks left empty make those panel actions do nothing in this chat.
                      @Override
                      public void onPsyCounselingClick() {
                      }

                      @Override
                      public void onHealthRecordClick() {
                      }

                      @Override
                      public void onHealthReportClick() {
                      }

                      @Override
                      public void onSendPatientClick() {
                      }

                      @Override
                      public void onInputFileClick() {}

                      @Override
                      public void onInputTargetClick() {
                      }

                      @Override
                      public void onGeneralAdviceClick() {
                      }

                      @Override
                      public void onBeforeAdviceClick() {
                      }

                      @Override
                      public void onAfterAdviceClick() {
                      }

                      @Override
                      public void onKnowledgeClick() {
                        if(groupDetailBean==null)return;
                        // The knowledge page gets the group detail's id as a string with type
                        // "team".
                        HashMap<String, Object> options = new HashMap();
                        options.put("fromPage","chat");
                        options.put("id",String.valueOf(groupDetailBean.getId()));
                        options.put("type","team");
                        MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/teachingknowledge_page", options, false);
                      }

                      @Override
                      public void onPlanClick() {
                        // Plan, scale and questionnaire pages receive the team id under "ids" with
                        // type "group", while the drug pages use "id" with type "team".
                        HashMap<String, Object> options = new HashMap();
                        options.put("fromPage","chat");
                        options.put("ids",teamId);
                        options.put("type","group");
                        MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/manage_plan_page", options, false);
                      }

                      @Override
                      public void onFormClick() {
                        HashMap<String, Object> options = new HashMap();
                        options.put("fromPage","chat");
                        options.put("ids",teamId);
                        options.put("type","group");
                        MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/scale_page", options, false);
                      }

                      @Override
                      public void onAskClick() {
                        HashMap<String, Object> options = new HashMap();
                        options.put("fromPage","chat");
                        options.put("ids",teamId);
                        options.put("type","group");
                        MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/questionnaire_age", options, false);
                      }

                      @Override
                      public void onAddTargetClick() {
                      }
                      @Override
                      public void onAddDrugClick() {
                      }

                      @Override
                      public void onDrugDescriptionClick() {
                        // Any exception from opening the page is printed and swallowed, so the tap
                        // then simply does nothing.
                        try {
                          Log.d(TAG, "onDrugClick: teamId="+teamId);
                          HashMap<String, Object> options = new HashMap();
                          options.put("id",teamId);
                          options.put("type","team");
                          MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/search_drug_page", options, false);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }

                      @Override
                      public void onUseDrugClick() {
                        HashMap<String, Object> options = new HashMap();
                        options.put("id",teamId);
                        options.put("type","team");
                        MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/search_rational_medication_page", options, false);
                      }


                      @Override
                      public void onFreeClick() {
                      }

                      @Override
                      public void onManagerPlanTipClick() {
                      }
                    });
    // Fills the title, mute state and notification icon from the argument team before the view
    // model's team data arrives; does nothing if teamInfo is null.
    refreshView();
  }

  @Override
  protected void initDataObserver() {
    super.initDataObserver();
    ALog.i(TAG, "initDataObserver");

    ((ChatTeamViewModel) viewModel).getTeamMessageReceiptLiveData().observe(getViewLifecycleOwner(), msgReceiveList -> {
              if (msgReceiveList != null && msgReceiveList.getData() != null) {
                List<ChatMessageBean> messageSet = new ArrayList<>();
                for (IMTeamMessageReceiptInfo msgReceive : msgReceiveList.getData()) {
                  String uuid = msgReceive.getTeamMessageReceipt().getMsgId();
                  ChatMessageBean item = null;
                  for (ChatMessageBean bean : messageSet) {
                    if (bean != null && bean.getMessageData() != null && TextUtils.equals(bean.getMessageData().getMessage().getUuid(), uuid)) {
                      item = bean;
                      break;
                    }
                  }
                  if (item == null) {
                    item = binding.chatView.getMessageListView().searchMessage(uuid);
                    messageSet.add(item);
                  }
                }
                for (ChatMessageBean bean : messageSet) {
                  binding.chatView.getMessageListView().updateMessageStatus(bean);
                }
              }
            });

    ((ChatTeamViewModel) viewModel).getTeamLiveData().observe(getViewLifecycleOwner(), teamInfo -> {
              if (teamInfo != null) {
                this.teamInfo = teamInfo;
                // The activity is finished when the current user is no longer a member, but
                // refreshView still runs for this update.
                if (!teamInfo.isMyTeam()) {
                  requireActivity().finish();
                }
                refreshView();
              }
            });

    ((ChatTeamViewModel) viewModel).getUserInfoData().observe(getViewLifecycleOwner(), result -> {
              // Only a successful, non-null member list replaces the mention candidates.
              if (result.getSuccess() && result.getValue() != null) {
                aitManager.setTeamMembers(result.getValue());
              }
            });
  }

  private void refreshView() {
    if (teamInfo != null) {
      binding.chatView.getTitle().setText(teamInfo.getName());
      binding.chatView.getInputView().updateInputInfo(teamInfo.getName());
      // The all-mute setting is applied to the input only for non-creators; the creator's input
      // state is left as it is.
      if (!TextUtils.equals(teamInfo.getCreator(), IMKitClient.account())) {
        binding.chatView.getInputView().setMute(teamInfo.isAllMute());
      }
      binding.chatView.getMessageListView().updateTeamInfo(teamInfo);
      // Notify types are compared by value; the title-bar mute icon shows only for the Mute type.
      if (teamInfo.getMessageNotifyType().getValue() == TeamMessageNotifyTypeEnum.Mute.getValue()) {
        binding.chatView.getTitleBarMute().setVisibility(View.VISIBLE);
      } else {
        binding.chatView.getTitleBarMute().setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void initViewModel() {
    ALog.i(TAG, "initViewModel");
    // Scoped to this fragment, unlike doctorTeamViewModel, which is scoped to the activity.
    viewModel = new ViewModelProvider(this).get(ChatTeamViewModel.class);
    viewModel.init(teamId, SessionTypeEnum.Team);
    // Uses anchorMessage as read from the arguments in initData.
    viewModel.initFetch(anchorMessage);//初始化获取固定起始位置的消息
    ((ChatTeamViewModel) viewModel).requestTeamInfo(teamId);//请求群信息
    ((ChatTeamViewModel) viewModel).requestTeamMembers(teamId);
    // isStickTop becomes true if any pinned session's id equals teamId; nothing here resets it to
    // false.
    List<StickTopSessionInfo> stickTopSessionInfos = NIMClient.getService(MsgService.class).queryStickTopSessionBlock();
    if (!CollectionUtils.isEmpty(stickTopSessionInfos)) {
      stickTopSessionInfos.forEach(stickTopSessionInfo -> {
        if (TextUtils.equals(stickTopSessionInfo.getSessionId(),teamId)) {
          isStickTop = true;
        }
      });
    }
  }


  @Override
  public void onNewIntent(Intent intent) {
    ALog.i(TAG, "onNewIntent");
    // Overwritten even when the new intent carries no message, leaving anchorMessage null.
    anchorMessage = (IMMessage) intent.getSerializableExtra("chat_message");
    if (anchorMessage != null) {
      int pos = binding.chatView.getMessageListView().searchMessagePosition(anchorMessage.getUuid());
      // An anchor already in the list is just scrolled to; otherwise the list is cleared, the
      // anchor shown alone, and history fetched again from it.
      if (pos >= 0) {
        binding.chatView.getMessageListView().smoothScrollToPosition(pos);
      } else {
        binding.chatView.clearMessageList();
        binding.chatView.appendMessage(new ChatMessageBean(new IMMessageInfo(anchorMessage)));
        viewModel.initFetch(anchorMessage);//初始化获取固定起始位置的消息
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ALog.i(TAG, "onDestroy");
    // Null when initData returned early, before the manager was created.
    if (aitManager != null) {
      aitManager.reset();
    }
  }

}
