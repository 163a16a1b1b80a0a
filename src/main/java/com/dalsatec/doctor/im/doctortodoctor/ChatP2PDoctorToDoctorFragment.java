/*
 * Drives the chat screen between two doctors on top of ChatBaseDoctorToDoctorFragment. initData
 * reads the peer account and manager flag from the arguments, configures the input view and its
 * feature callbacks, and asks the IM UserService for the peer's profile. That profile's extension
 * map supplies the numeric doctorId and the title name. doctorId is shared by the title click, the
 * feature buttons that open Flutter pages, and sendEva, and it stays 0 until the profile fetch
 * succeeds. EventMessage objects, received while the view exists, become custom chat messages or
 * an HTTP call, and the view model's receipt, typing and user-info live data update the message
 * list and title bar.
 */
package com.dalsatec.doctor.im.doctortodoctor;

import android.os.Bundle;
import android.os.Handler;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.bean.KnowledgeInfo;
import com.dalsatec.doctor.bean.ManagePlanInfo;
import com.dalsatec.doctor.bean.QuestionInfo;
import com.dalsatec.doctor.im.attachment.KnowledgeAttachment;
import com.dalsatec.doctor.im.attachment.ManagePlanAttachment;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.view.CommonWordsDialog;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.doctor.OnMoreClickListener;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatP2PDoctorToDoctorFragment extends ChatBaseDoctorToDoctorFragment {
    private final static String TAG = ChatP2PDoctorToDoctorFragment.class.getSimpleName();
    /**
     * Milliseconds the typing indicator stays on after the last typing=true update before
     * stopTypingRunnable clears it.
     */
    private static final int TYPE_DELAY_TIME = 3000;

    String accId;
    UserInfo userInfo;

    /**
     * Bound to the looper of the thread that constructs the fragment. It schedules
     * stopTypingRunnable and lets a newer typing update cancel the pending one.
     */
    private final Handler handler = new Handler();
    private final Runnable stopTypingRunnable = () -> {
        binding.chatView.setTypeState(false);
    };
    /**
     * Set from the is_manager argument. It chooses between the manager and doctor detail pages on
     * a title click and makes the title subtitle visible.
     */
    Boolean isChatWithManager = false;
    /**
     * The hkUserId value from the peer's profile extension map. It is 0 until getUserInfo succeeds
     * and is passed as-is to the Flutter pages and to sendEva.
     */
    private int doctorId;
    /**
     * Set by the fetch callbacks on failure; onResume consumes it to retry the fetch once per
     * resume.
     */
    private boolean userInfoFetchFailed = false;
    private CommonWordsDialog commonWordsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered guard keeps a recreated view from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        // Types 113 and 114 both carry QuestionInfo JSON and only forward its id, with the current
        // doctorId, through sendEva. Types 115 and 116 build custom attachments instead.
        if (eventMessage.getType() == 113) {
            QuestionInfo detailInfo = new Gson().fromJson(eventMessage.getMessage(), QuestionInfo.class);
            sendEva(doctorId, "" + detailInfo.getId());
        } else if (eventMessage.getType() == 115) {
            KnowledgeInfo knowledgeInfo = new Gson().fromJson(eventMessage.getMessage(), KnowledgeInfo.class);
            // The code 1008 plus the item's title, summary and id form a KnowledgeAttachment,
            // which is sent with a fixed text label.
            KnowledgeAttachment attachment = new KnowledgeAttachment(1008
                    , knowledgeInfo.getTitle(), knowledgeInfo.getSummary(), knowledgeInfo.getId());
            viewModel.sendCustomMessage(attachment, "患教知识");
        } else if (eventMessage.getType() == 116) {
            ManagePlanInfo managePlanInfo = new Gson().fromJson(eventMessage.getMessage(), ManagePlanInfo.class);
            // The code 1006 plus the plan name, count, day difference and id form a
            // ManagePlanAttachment, which is sent with its own fixed text label.
            ManagePlanAttachment attachment = new ManagePlanAttachment(1006, managePlanInfo.getPlanName()
                    , managePlanInfo.getCount(), managePlanInfo.getDayDiff(), managePlanInfo.getId());
            viewModel.sendCustomMessage(attachment, "管理计划");
        } else if (eventMessage.getType() == 114) {
            QuestionInfo info = new Gson().fromJson(eventMessage.getMessage(), QuestionInfo.class);
            sendEva(doctorId, "" + info.getId());
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        ALog.i(TAG, "initData");
        sessionType = SessionTypeEnum.P2P;
        userInfo =
                (UserInfo)
                        bundle.getSerializable("chat_account");
        accId = (String) bundle.getSerializable("chat_account_id");

        isChatWithManager = bundle.getBoolean("is_manager", false);

        // This is the same guard as in the hosting activity. With neither a UserInfo nor an
        // account id there is no peer, so the activity finishes and setup stops.
        if (userInfo == null && TextUtils.isEmpty(accId)) {
            getActivity().finish();
            return;
        }

        // From here on, accId is the single peer key; e.g. arguments holding only a UserInfo for
        // account "d1" set accId to "d1".
        if (TextUtils.isEmpty(accId)) {
            accId = userInfo.getAccount();
        }

        com.dalsatec.patient.bean.UserInfo user = AccountManager.getInstance().getCurrentUser();
        // The input view switches to manager mode, targeting a doctor rather than a patient, only
        // when the logged-in user has the Adopt_Manager status.
        if (user.getStatus() == com.dalsatec.patient.bean.UserInfo.Status.Adopt_Manager) {
            //是管理师身份
            Log.d(TAG, "initData: 管理师身份");
            binding.chatView.getInputView().setManager(true);
            binding.chatView.getInputView().setTargetIsPatient(false);
        }

        if (isChatWithManager) {
            binding.chatView.getTitleBarSubtitleTextView().setVisibility(View.VISIBLE);
        }

        binding.chatView.getInputView().isNeedFree(false);
        binding.chatView.getInputView().getViewBinding().tvCommonWord.setOnClickListener(v -> {
            //打开常用语弹窗
            int screenHeight = ScreenUtil.getScreenHeight(requireContext());
            // A new dialog is built on each tap, at half the screen height with dragging disabled.
            // The field keeps the latest dialog so the item listener can dismiss it.
            commonWordsDialog = (CommonWordsDialog) new XPopup.Builder(requireContext())
                    .popupHeight(screenHeight / 2)
                    .enableDrag(false)
                    .asCustom(new CommonWordsDialog(requireContext()));
            commonWordsDialog.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Picking a phrase sends its content through the input view and then closes
                    // the dialog.
                    CommonWord commonWordInfo = (CommonWord) adapter.getData().get(position);
                    binding.chatView.getInputView().sendCommonWord(commonWordInfo.getContent());
                    commonWordsDialog.dismiss();
                }
            });
            commonWordsDialog.show();
        });

        // Callbacks with empty bodies do nothing in this chat. The others open Flutter pages
        // through MyFlutterBoostRouter, most passing doctorId as a string under "id" or "ids"
        // along with fromPage and type.
        binding.chatView.getInputView().setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onHealthReportClick() {

            }

            @Override
            public void onHealthRecordClick() {

            }

            @Override
            public void onPsyCounselingClick() {

            }

            @Override
            public void onDrugDescriptionClick() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", String.valueOf(doctorId));
                map.put("type", "private");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/search_drug_page", map, false);
            }

            @Override
            public void onUseDrugClick() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", String.valueOf(doctorId));
                map.put("type", "private");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/search_rational_medication_page", map, false);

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
            public void onAskClick() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("fromPage", "chat");
                map.put("ids", String.valueOf(doctorId));
                map.put("type", "doctor");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/questionnaire_age", map, false);
            }

            @Override
            public void onFormClick() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("fromPage", "chat");
                map.put("ids", String.valueOf(doctorId));
                map.put("type", "doctor");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/scale_page", map, false);
            }

            @Override
            public void onKnowledgeClick() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("fromPage", "chat");
                map.put("id", String.valueOf(doctorId));
                map.put("type", "private");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/teachingknowledge_page", map, false);
            }

            @Override
            public void onPlanClick() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("fromPage", "chat");
                map.put("ids", String.valueOf(doctorId));
                map.put("type", "doctor");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/manage_plan_page", map, false);
            }

            @Override
            public void onFreeClick() {

            }

            @Override
            public void onAddTargetClick() {

            }

            @Override
            public void onInputTargetClick() {

            }

            @Override
            public void onInputFileClick() {

            }

            @Override
            public void onSendPatientClick() {
                // Unlike the other buttons, this one passes doctorId as an int under "doctorId"
                // and uses openOptions instead of the doctor-auth variant.
                HashMap<String, Object> map = new HashMap<>();
                map.put("doctorId", doctorId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/chat_select_patient_page", map);
            }

            @Override
            public void onAddDrugClick() {

            }

            @Override
            public void onManagerPlanTipClick() {

            }
        });

        binding.chatView.getTitleBarMore().setVisibility(View.GONE);

        // Back in the title bar goes through the activity's back handling rather than finishing
        // the activity directly.
        binding.chatView.getTitleBarBack().setOnClickListener((v) -> {
            requireActivity().onBackPressed();
        });

        // refreshView only installs the title click listener; the title text is set later, when
        // the profile fetch returns.
        refreshView();

        List<String> accIds = new ArrayList<>();
        accIds.add(accId);
        // Fetches the peer profile to obtain doctorId and the title name.
        getUserInfo(accIds);
    }

    private void refreshView() {
        // The listener reads doctorId and isChatWithManager at click time, not at install time. It
        // therefore picks up a doctorId loaded later, and sends 0 before that.
        binding.chatView.getTitle().setOnClickListener(v -> {
            Map map = new HashMap<>();
            map.put("doctorId", doctorId);
            String router = MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter(isChatWithManager ? "/managerDetailPage" : "/doctorDetailPage");
            MyFlutterBoostRouter.INSTANCE.openOptions(router, map);
        });
    }

    @Override
    protected void initViewModel() {
        ALog.i(TAG, "initViewModel");
        viewModel = new ViewModelProvider(this).get(ChatP2PViewModel.class);
        // init receives accId, which initData sets from the arguments or from the UserInfo
        // account.
        viewModel.init(accId, SessionTypeEnum.P2P);
        viewModel.initFetch(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ChatP2PViewModel) viewModel).getP2pUserInfo(accId);
        // A title and doctorId fetch that failed earlier is issued again.
        if (userInfoFetchFailed) {
            // The flag is cleared before the retry, so a new failure sets it again for the
            // following resume.
            userInfoFetchFailed = false;
            List<String> accIds = new ArrayList<>();
            accIds.add(accId);
            getUserInfo(accIds);
        }
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        ALog.i(TAG, "initDataObserver");

        ((ChatP2PViewModel) viewModel)
                .getMessageReceiptLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        receiptInfo -> {
                            // Each read receipt from the peer passes its timestamp to the message
                            // list.
                            binding.chatView.getMessageListView().setP2PReceipt(receiptInfo.getMessageReceipt().getTime());
                        });

        ((ChatP2PViewModel) viewModel).getTypeStateLiveData().observe(getViewLifecycleOwner(), typing -> {
            // Every typing update first cancels the pending auto-stop, so a steady stream of true
            // updates keeps the indicator on. For example, updates at 0s and 2s clear it at 5s
            // rather than 3s.
            handler.removeCallbacks(stopTypingRunnable);
            binding.chatView.setTypeState(typing);
            if (typing) {
                // 3s后自动停止输入状态
                handler.postDelayed(stopTypingRunnable, TYPE_DELAY_TIME);
            }
        });

        ((ChatP2PViewModel) viewModel)
                .getP2pUserInfoLiveData()
                .observe(getViewLifecycleOwner(), userInfoResult -> {
                    // Only successful loads replace userInfo. refreshView reinstalls the same
                    // title listener and does not change the title text.
                    if (userInfoResult.getLoadStatus() == LoadStatus.Success) {
                        userInfo = userInfoResult.getData();
                        refreshView();
                    }
                });
    }

    private void getUserInfo(List<String> accounts) {
        // Only covers exceptions thrown synchronously while obtaining the service or issuing the
        // request. Failures delivered to the callback are logged and the fetch is repeated on the
        // next resume.
        try {
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> users) {
                    // Only the profile whose account equals accId is used, and its extension map
                    // must contain a userType key before hkUserId and the names are read.
                    users.forEach(it -> {
                        if (TextUtils.equals(it.getAccount(), accId)) {
                            Map<String, Object> map = it.getExtensionMap();
                            if (null != map && map.get("userType") != null) {
                                // hkUserId must be present in the map as an Integer for this cast
                                // and unboxing to succeed.
                                doctorId = (int) map.get("hkUserId");
                                String fullName = (String) map.get("fullName");
                                // The title falls back from fullName to nickName to an empty
                                // string; e.g. fullName "" with nickName "A" shows "A".
                                if (TextUtils.isEmpty(fullName)) {
                                    fullName = (String) map.get("nickName");
                                }
                                if (TextUtils.isEmpty(fullName)) {
                                    fullName = "";
                                }

                                binding.chatView.getTitle().setText(fullName);
                            }
                        }
                    });
                }

                @Override
                public void onFailed(int code) {
                    Log.e(TAG, "fetchUserInfo failed: " + code);
                    userInfoFetchFailed = true;
                }

                @Override
                public void onException(Throwable exception) {
                    Log.e(TAG, "fetchUserInfo exception", exception);
                    userInfoFetchFailed = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendEva(int doctorId, String recordId) {
        // The doctorId is wrapped in a one-element list and posted with the record id through
        // Api.sendEva on HttpUtil's default schedulers. Both result handlers are empty, so the
        // screen shows no outcome.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(doctorId);
        HttpHelper.getInstance().getService(Api.class).sendEva(ids, recordId)
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>() {
            @Override
            public void onSuccess(ResBody data, String code, String message) {

            }

            @Override
            public void onError(Throwable e, String code) {

            }
        });
    }
}
