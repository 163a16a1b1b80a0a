/*
 * Team chat screen for the patient side, built on the base patient chat fragment and
 * ChatTeamViewModel. initData takes the team object or id from the arguments and wires the title
 * bar, @-mention manager, common-words popup and help button. initViewModel then uses the teamId
 * and anchorMessage that initData set, so it depends on initData running first; it loads messages,
 * team info and members, and checks whether the session is pinned. initDataObserver feeds read
 * receipts, team updates and member lists back into the view. Sticky EventBus events from other
 * screens either send custom card messages or toggle the pinned flag, and getTeamDetail asks the
 * backend whether to show the help button.
 */
package com.dalsatec.patient.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ScreenUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.bean.KnowledgeInfo;
import com.dalsatec.doctor.bean.ManagePlanInfo;
import com.dalsatec.doctor.bean.QuestionInfo;
import com.dalsatec.doctor.bean.TeamDetail;
import com.dalsatec.doctor.im.attachment.KnowledgeAttachment;
import com.dalsatec.doctor.im.attachment.ManagePlanAttachment;
import com.dalsatec.doctor.im.attachment.QuestionAttachment;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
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
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatTeamViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitManager;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊聊天界面
 */
public class ChatTeamPatientFragment extends ChatBasePatientFragment {

    private static final String TAG = "ChatTeamPatientFragment";

    /**
     * Null until it comes from the arguments or the view model publishes a team; refreshView does
     * nothing while it is null.
     */
    Team teamInfo;

    /**
     * Session id used by the view model, the @-mention manager, the settings screen and the
     * backend lookup. The explicit argument wins, and teamInfo's id is the fallback.
     */
    String teamId;

    /**
     * Optional message the list should open around; initData and onNewIntent replace it.
     */
    IMMessage anchorMessage;

    //常用语列表弹窗
    private CommonWordsDialog commonWordsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice. The view can be recreated while
        // this fragment instance survives, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView, so no event reaches the binding after the
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered on
     * registration; it is handled on the main thread and ahead of lower-priority subscribers.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        QuestionAttachment qAttachment;
        // Types 113 to 116 carry JSON, which is parsed into a bean, wrapped in an attachment with
        // its own type code and sent with a text label. 113 and 114 both parse QuestionInfo and
        // differ only in attachment code (1007 vs 1005) and label. Any other type is ignored.
        if (event.getType() == 113) {
            QuestionInfo info = new Gson().fromJson(event.getMessage(), QuestionInfo.class);
            qAttachment = new QuestionAttachment(1007, info.getName(), info.getQaUrl(), info.getId());
            ChatTeamPatientFragment.this.viewModel.sendCustomMessage(qAttachment, "量表");
            return;
        } else if (event.getType() == 115) {
            KnowledgeInfo info = new Gson().fromJson(event.getMessage(), KnowledgeInfo.class);
            KnowledgeAttachment knowledgeAttachment = new KnowledgeAttachment(1008, info.getTitle(), info.getSummary(), info.getId());
            ChatTeamPatientFragment.this.viewModel.sendCustomMessage(knowledgeAttachment, "患教知识");
            return;
        } else if (event.getType() == 116) {
            ManagePlanInfo info = new Gson().fromJson(event.getMessage(), ManagePlanInfo.class);
            ManagePlanAttachment managePlanAttachment = new ManagePlanAttachment(1006, info.getPlanName(), info.getCount(), info.getDayDiff(), info.getId());
            ChatTeamPatientFragment.this.viewModel.sendCustomMessage(managePlanAttachment, "管理计划");
            return;
        } else if (event.getType() == 114) {
            QuestionInfo info = new Gson().fromJson(event.getMessage(), QuestionInfo.class);
            qAttachment = new QuestionAttachment(1005, info.getName(), info.getQaUrl(), info.getId());
            ChatTeamPatientFragment.this.viewModel.sendCustomMessage(qAttachment, "问卷");
            return;
        } else if (event.getType() == 104) {
            // 104 and 105 only flip the local flag, which is passed on when the settings screen is
            // opened.
            isStickTop = true;
            return;
        } else if (event.getType() == 105) {
            isStickTop = false;
            return;
        }
    }


    @Override
    protected void initData(Bundle bundle) {
        isGroup = true;
        sessionType = SessionTypeEnum.Team;
        teamInfo = (Team) bundle.getSerializable("chat_account");
        teamId = (String) bundle.getSerializable("team_teamId");
        // With neither a team object nor an id, no session can be opened, so the host activity is
        // closed and the rest of setup is skipped.
        if (teamInfo == null && TextUtils.isEmpty(teamId)) {
            Log.e(TAG, "initData: teamInfo == null && TextUtils.isEmpty(teamId) => getActivity().finish()");
            getActivity().finish();
            return;
        }
        if (TextUtils.isEmpty(teamId) && teamInfo != null) {
            teamId = teamInfo.getId();
        }

        //获取圈子聊天显示帮助 按钮
        getTeamDetail(teamId);

        // Read here, before initViewModel passes it to initFetch.
        anchorMessage = (IMMessage) bundle.getSerializable("chat_message");
        binding.chatView.getTitleBarBack().setOnClickListener(view -> requireActivity().onBackPressed());
        binding.chatView.getTitleBarMoreTextView().setVisibility(View.GONE);
        binding.chatView.getTitleBarMore().setVisibility(View.VISIBLE);
        // The settings screen gets the team id under two keys, plus the pinned flag as currently
        // known.
        binding.chatView.getTitleBarMore().setOnClickListener(view -> {
            // 进入群设置页面
            Intent intent = new Intent(requireActivity(), ChatTeamSettingPatientActivity.class);
            intent.putExtra("team_teamId", teamId);
            intent.putExtra("contactId", teamId);
            intent.putExtra("isStickTop", isStickTop);
            startActivity(intent);
        });
        // Created empty for this team; the member list is supplied later by the user-info
        // observer.
        aitManager = new AitManager(getContext(), teamId);
        binding.chatView.setAitManager(aitManager);
        binding.chatView.getInputView()
                .getViewBinding().tvCommonWord
                .setOnClickListener(view -> {
                    //显示常用语 弹框
                    int screenHeight = ScreenUtil.getScreenHeight(requireContext());

                    // A new popup is built on every tap, sized to half the screen height with
                    // dragging disabled.
                    commonWordsDialog = (CommonWordsDialog) new XPopup.Builder(requireContext())
                            .popupHeight(screenHeight / 2)
                            .enableDrag(false)
                            .asCustom(new CommonWordsDialog(requireContext()));

                    // Tapping a phrase sends its content straight through the input view and
                    // closes the popup.
                    commonWordsDialog.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            CommonWord entity = (CommonWord) adapter.getData().get(position);
                            binding.chatView.getInputView().sendCommonWord(entity.getContent());
                            commonWordsDialog.dismiss();
                        }
                    });
                    commonWordsDialog.show();
                });

        binding.chatView.getInputView().getViewBinding().layoutHelp.setOnClickListener(v -> {
            // The router lookup can return null, and then the tap does nothing.
            String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/recommendDoctorSearch");
            if (route != null) {
                MyFlutterBoostRouter.INSTANCE.openOptions(route, null);
            }
        });
        // Only fills the title here if the team object came from the arguments; otherwise the team
        // observer calls refreshView when data arrives.
        refreshView();
    }

    /**
     * Copies the team name into the title and input hint. The all-mute setting is applied to the
     * input only when the current account is not the creator, so the creator can still type. The
     * mute icon shows when the notify type's value equals Mute's.
     */
    private void refreshView() {
        if (teamInfo != null) {
            binding.chatView.getTitle().setText(teamInfo.getName());
            binding.chatView.getInputView().updateInputInfo(teamInfo.getName());
            if (!TextUtils.equals(teamInfo.getCreator(), IMKitClient.account())) {
                binding.chatView.getInputView().setMute(teamInfo.isAllMute());
            }
            binding.chatView.getMessageListView().updateTeamInfo(teamInfo);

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
        // Scoped to this fragment, so it survives view recreation but not the fragment.
        viewModel = new ViewModelProvider(this).get(ChatTeamViewModel.class);
        viewModel.init(teamId, SessionTypeEnum.Team);
        // Starts loading history, positioned around anchorMessage when it is non-null.
        viewModel.initFetch(anchorMessage);

        ((ChatTeamViewModel) viewModel).requestTeamInfo(teamId);
        ((ChatTeamViewModel) viewModel).requestTeamMembers(teamId);

        // 查询当前群是否置顶
        List<StickTopSessionInfo> stickTopSessionList = NIMClient.getService(MsgService.class).queryStickTopSessionBlock();
        // The pinned-session list is returned synchronously. A matching session id sets the flag
        // to true; nothing here ever resets it to false.
        if (!CollectionUtils.isEmpty(stickTopSessionList)) {
            stickTopSessionList.forEach(stickTopSessionInfo -> {
                if (TextUtils.equals(stickTopSessionInfo.getSessionId(), teamId)) {
                    isStickTop = true;
                }
            });
        }
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        ALog.i(TAG, "initDataObserver");
        ((ChatTeamViewModel) viewModel).getTeamMessageReceiptLiveData().observe(getViewLifecycleOwner(), teamMessageReceipt -> {
            if (teamMessageReceipt != null && teamMessageReceipt.getData() != null) {
                // Collects each distinct message once. For example, receipts for ids A, A, B
                // search the list twice, yield [A, B] and trigger two status updates.
                List<ChatMessageBean> viewList = new ArrayList<>();
                for (IMTeamMessageReceiptInfo receipt : teamMessageReceipt.getData()) {
                    String id = receipt.getTeamMessageReceipt().getMsgId();
                    ChatMessageBean bean = null;
                    // Earlier beans are matched by message uuid against the receipt's msgId, so
                    // repeated ids reuse the found bean instead of searching the list again.
                    for (ChatMessageBean bean1 : viewList) {
                        if (bean1 != null && bean1.getMessageData() != null) {
                            String id1 = bean1.getMessageData().getMessage().getUuid();
                            if (TextUtils.equals(id1, id)) {
                                bean = bean1;
                                break;
                            }
                        }
                    }
                    if (bean == null) {
                        bean = binding.chatView.getMessageListView().searchMessage(id);
                        viewList.add(bean);
                    }

                }
                for (ChatMessageBean bean : viewList) {
                    binding.chatView.getMessageListView().updateMessageStatus(bean);
                }
            }
        });
        ((ChatTeamViewModel) viewModel).getTeamLiveData().observe(getViewLifecycleOwner(), team -> {
            // Each published team replaces teamInfo. If the user is no longer a member, the
            // activity is asked to finish, but refreshView still runs afterwards.
            if (team != null) {
                teamInfo = team;
                if (!team.isMyTeam()) {
                    Log.e(TAG, "initDataObserver: team.isMyTeam() == false => requireActivity().finish()");
                    requireActivity().finish();
                }
                refreshView();
            }
        });
        ((ChatTeamViewModel) viewModel).getUserInfoData().observe(getViewLifecycleOwner(), fetchResult -> {
            // Members reach the @-mention manager only for a successful, non-null result; failures
            // leave the previous list in place.
            if (fetchResult.getSuccess()) {
                if (fetchResult.getValue() != null) {
                    aitManager.setTeamMembers(fetchResult.getValue());
                }
            }
        });
    }


    @Override
    public void onNewIntent(Intent intent) {
        ALog.i(TAG, "onNewIntent");
        // Replaces the anchor with the one from the new intent. A null anchor leaves the current
        // list untouched.
        anchorMessage = (IMMessage) intent.getSerializableExtra("chat_message");

        if (anchorMessage != null) {
            // If the anchor is already loaded, the list just scrolls to it. Otherwise the list is
            // cleared, the anchor is shown alone and fetching restarts around it.
            int index = binding.chatView.getMessageListView().searchMessagePosition(anchorMessage.getUuid());
            if (index >= 0) {
                binding.chatView.getMessageListView().smoothScrollToPosition(index);
            } else {
                binding.chatView.clearMessageList();
                binding.chatView.appendMessage(new ChatMessageBean(new IMMessageInfo(anchorMessage)));
                viewModel.initFetch(anchorMessage);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ALog.i(TAG, "onDestroy");
        // Null when initData returned early, so reset is skipped in that case.
        if (aitManager != null) {
            aitManager.reset();
        }
    }

    /**
     * 获取圈子详情，决定是否显示帮助按钮
     */
    public void getTeamDetail(String teamId) {
        // Only the empty string skips the request; a null id is still sent.
        if (Objects.equals(teamId, "")) return;
        HttpHelper.getInstance()
                .getService(Api.class)
                .getTeamDetail(teamId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<TeamDetail>>() {
                    @Override
                    public void onSuccess(ResBody<TeamDetail> teamDetailResBody, String message, String code) {
                        // The help layout is shown only for a present body whose isCircle is true,
                        // and hidden otherwise, including when the body is null.
                        if (teamDetailResBody.getBody() != null && teamDetailResBody.getBody().isCircle()) {
                            binding.chatView.getInputView().getViewBinding().layoutHelp.setVisibility(View.VISIBLE);
                        } else {
                            binding.chatView.getInputView().getViewBinding().layoutHelp.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // Failures are only logged, so the help layout keeps whatever visibility
                        // it had.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }
                });
    }

}
