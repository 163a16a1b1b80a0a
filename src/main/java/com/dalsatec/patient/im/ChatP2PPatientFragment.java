/*
 * Builds the patient-side one-to-one chat screen on top of ChatBasePatientFragment, and its
 * behaviour depends on whether the peer is a doctor, a manager or another user. initData reads the
 * peer account from the fragment arguments and parses the numeric id after the last underscore. It
 * then fires server checks for remaining consults, free packages, doctor-group membership and
 * manager binding, whose answers toggle title-bar buttons or open XPopup dialogs. initViewModel
 * and initDataObserver wire a ChatP2PViewModel so read receipts, typing state and the peer profile
 * flow back into the chat view. getUserInfo fetches the IM profile to retitle the screen. Sticky
 * EventBus events become custom attachment messages sent through the same view model, and the
 * inherited fields doctorId, patientId, isChatWithDoctor and isChatWithManager are shared by all
 * these callbacks.
 */
package com.dalsatec.patient.im;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.bean.AddOrder;
import com.dalsatec.doctor.bean.KnowledgeInfo;
import com.dalsatec.doctor.bean.ManagePlanInfo;
import com.dalsatec.doctor.bean.QuestionInfo;
import com.dalsatec.doctor.im.attachment.KnowledgeAttachment;
import com.dalsatec.doctor.im.attachment.ManagePlanAttachment;
import com.dalsatec.doctor.im.attachment.QuestionAttachment;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.view.ButtonClickCallback;
import com.dalsatec.patient.view.CommonWordsDialog;
import com.dalsatec.patient.view.PatientConsultDialog;
import com.dalsatec.patient.view.PatientFreeOrderDialog;
import com.dalsatec.patient.view.UnbindManagerDialog;
import com.dalsatec.patient.viewModel.CommonWordsViewModel;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点对点会话界面。
 */
public class ChatP2PPatientFragment extends ChatBasePatientFragment {

    /**
     * Log tag used by both the Log and ALog calls in this class.
     */
    private static final String TAG = ChatP2PPatientFragment.class.getSimpleName();

    /**
     * Text after the last underscore of accId in doctor and manager chats. It stays empty
     * otherwise, and isPatientInDoctorGroup treats empty as a reason to skip its request.
     */
    String doctorIdStr = "";

    /**
     * Peer IM account, taken from the contact_accountId argument, or from userInfo's account when
     * that argument is empty.
     */
    String accId;
    /**
     * Peer profile from the chat_account argument; replaced when the view model delivers a
     * successful P2P user-info fetch, after which refreshView redraws the title.
     */
    UserInfo userInfo;

    /**
     * Milliseconds (3 000) the typing indicator stays on after the latest true typing state before
     * stopTypingRunnable clears it.
     */
    private static final int TYPE_DELAY_TIME = 3 * 1000;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; used only to
     * schedule stopTypingRunnable.
     */
    private final Handler handler = new Handler();
    /**
     * Turns the typing indicator off. It is removed and re-posted on each typing event, so only
     * the most recent one sets the deadline.
     */
    private final Runnable stopTypingRunnable = () -> binding.chatView.setTypeState(false);

    /**
     * Rebuilt on every tap of the common-word button; kept as a field so the item-click listener
     * can dismiss the dialog it belongs to.
     */
    private CommonWordsDialog commonWordsDialog;

    /**
     * Assigned only in the doctor branch of initData, so other chat types leave it null.
     */
    private CommonWordsViewModel commonWordsViewModel;
    /**
     * Holds the latest manager-binding answer from this fragment's requests and is set false after
     * a successful unbind.
     */
    boolean isMyManager = false;

    /**
     * Registers for EventBus before the base class inflates the view, and checks first so a
     * recreated view does not register twice. It pairs with the unregister in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Unregisters so events stop arriving once the view, and the binding that message sending
     * relies on, is torn down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Handles sticky EventMessage posts on the main thread, so the latest such event posted before
     * registration is still delivered when register runs. Each recognised type code parses the
     * JSON payload into a bean and wraps its fields in a custom attachment with a fixed attachment
     * code. It then sends that attachment through viewModel with a short text label. Unrecognised
     * types fall through without any action.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        if (event.getType() == 113) {
            Gson gson = new Gson();
            QuestionInfo questionInfo = gson.fromJson(event.getMessage(), QuestionInfo.class);
            QuestionAttachment attachment = new QuestionAttachment(
                    1007,
                    questionInfo.getName(),
                    questionInfo.getQaUrl(),
                    questionInfo.getId());
            viewModel.sendCustomMessage(attachment, "量表");
        } else if (event.getType() == 115) {
            Gson gson = new Gson();
            KnowledgeInfo knowledgeInfo = gson.fromJson(event.getMessage(), KnowledgeInfo.class);
            KnowledgeAttachment attachment = new KnowledgeAttachment(
                    1008,
                    knowledgeInfo.getTitle(),
                    knowledgeInfo.getSummary(),
                    knowledgeInfo.getId());
            viewModel.sendCustomMessage(attachment, "患教知识");
        } else if (event.getType() == 116) {
            Gson gson = new Gson();
            ManagePlanInfo knowledgeInfo = gson.fromJson(event.getMessage(), ManagePlanInfo.class);
            // The variable holds a ManagePlanInfo; the attachment carries its plan name, count,
            // day difference and id.
            ManagePlanAttachment attachment = new ManagePlanAttachment(
                    1006,
                    knowledgeInfo.getPlanName(),
                    knowledgeInfo.getCount(),
                    knowledgeInfo.getDayDiff(),
                    knowledgeInfo.getId());
            viewModel.sendCustomMessage(attachment, "管理计划");
        } else if (event.getType() == 114) {
            Gson gson = new Gson();
            QuestionInfo questionInfo = gson.fromJson(event.getMessage(), QuestionInfo.class);
            // QuestionAttachment also serves this event type; only the attachment code and the
            // text label differ from the earlier branch.
            QuestionAttachment attachment = new QuestionAttachment(
                    1005,
                    questionInfo.getName(),
                    questionInfo.getQaUrl(),
                    questionInfo.getId());
            viewModel.sendCustomMessage(attachment, "问卷");
        }
    }

    /**
     * Reads the chat arguments, resolves the peer account and numeric id, starts the per-role
     * server checks and installs the click listeners. When neither a profile nor an account id was
     * passed, it finishes the host activity and returns early, because every later step depends on
     * accId.
     */
    @Override
    protected void initData(Bundle bundle) {
        isGroup = false;
        sessionType = SessionTypeEnum.P2P;
        userInfo = (UserInfo) bundle.getSerializable("chat_account");
        accId = (String) bundle.getSerializable("contact_accountId");
        isChatWithDoctor = bundle.getBoolean("is_doctor", false);
        isChatWithManager = bundle.getBoolean("is_manager", false);

        Log.d(TAG, "initData: userInfo=" + userInfo);
        if (userInfo == null && TextUtils.isEmpty(accId)) {
            getActivity().finish();
            return;
        }

        // An explicit account id takes precedence; the profile's account is used only as a
        // fallback.
        if (TextUtils.isEmpty(accId)) {
            accId = userInfo.getAccount();
        }

        // 和医生聊天，从账号中取出医生ID
        if (isChatWithDoctor) {
            // Scoped to this fragment, so later lookups with the same provider return this same
            // instance while the fragment lives.
            commonWordsViewModel = new ViewModelProvider(this).get(CommonWordsViewModel.class);
            try {
                if (!TextUtils.isEmpty(accId)) {
                    // The id is the text after the last underscore. For example, an account
                    // "a_b_25" gives doctorIdStr "25" and doctorId 25. An account without an
                    // underscore leaves doctorId unchanged and skips all doctor checks.
                    if (accId.contains("_")) {
                        doctorIdStr = accId.substring(accId.lastIndexOf("_") + 1);
                        doctorId = Integer.parseInt(doctorIdStr);
                        if (doctorId > 0) {
                            // 查询剩余咨询次数
                            ChatP2PPatientFragment.this.getConsultNumber(doctorId, aLong -> {
                                if (aLong <= 0) {
                                    // 查询是否有免费套餐，如果有则弹出免费套餐提示窗口
                                    ChatP2PPatientFragment.this.getPatientFreeOrder(doctorId, false);
                                }
                            });

                            // Loads doctor details and checks group membership as independent
                            // requests; each one updates the view when its own answer arrives.
                            getPatientDoctorInfo(doctorId);
                            isPatientInDoctorGroup(doctorIdStr);
                        }

                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (isChatWithManager) {
            Log.d(TAG, "initData: 和管理师聊天");
            // Manager chats show the title-bar subtitle line.
            binding.chatView.getTitleBarSubtitleTextView().setVisibility(View.VISIBLE);
            try {
                if (!TextUtils.isEmpty(accId)) {
                    if (accId.contains("_")) {
                        doctorIdStr = accId.substring(accId.lastIndexOf("_") + 1);
                        doctorId = Integer.parseInt(doctorIdStr);
                        // For managers only the binding check runs; its answer shows or hides the
                        // unbind button.
                        if (doctorId > 0) {
                            // 请求是否与管理师绑定，决定是否显示 解除按钮
                            isMyManagerRequest(doctorId);
                        }

                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        } else {
            // For any other peer, the suffix is kept as patientId, which the title click later
            // uses to open that user's home page.
            try {
                if (!TextUtils.isEmpty(accId)) {
                    if (accId.contains("_")) {
                        String patientIdStr = accId.substring(accId.lastIndexOf("_") + 1);
                        patientId = Integer.parseInt(patientIdStr);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Opens the medical-case page for whatever doctorId holds at click time; if the router
        // returns no page for the path, the tap does nothing.
        binding.chatView.getTitleBarMoreTextView().setOnClickListener(v -> {
            // 跳转到病历首页
            String pageName = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/medicalCaseIndexPage");
            if (pageName != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("doctorId", doctorId);
                MyFlutterBoostRouter.INSTANCE.openOptions(pageName, params);
            }

        });

        // Shows a dialog that cannot be dragged or closed by tapping outside, four fifths of the
        // screen wide. For example, a 1080-pixel screen gives an 864-pixel popup. Confirming runs
        // unBindMyManagerRequest.
        binding.chatView.getTitleBarUnbindTextView().setOnClickListener(v -> {
            // 解绑
            Log.d(TAG, "initData: 点击 解除按钮");
            int width = ScreenUtil.getScreenWidth(requireContext());
            new XPopup.Builder(requireContext())
                    .enableDrag(false)
                    .maxWidth(width)
                    .dismissOnTouchOutside(false)
                    .popupWidth(width * 4 / 5)
                    .asCustom(new UnbindManagerDialog(requireContext(), this::unBindMyManagerRequest))
                    .show();
        });


        binding.chatView.getTitleBarBack().setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        // Builds a fresh common-words dialog at half the screen height on each tap. Choosing an
        // item sends its content as a message and closes the dialog.
        binding.chatView.getInputView().getViewBinding().tvCommonWord.setOnClickListener(v -> {
            int height = ScreenUtil.getScreenHeight(requireContext());

            commonWordsDialog = (CommonWordsDialog) new XPopup.Builder(requireContext())
                    .popupHeight(height / 2)
                    .enableDrag(false)
                    .asCustom(new CommonWordsDialog(requireContext()));

            commonWordsDialog.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The position indexes the adapter's current data list, whose items are cast
                    // to CommonWord.
                    CommonWord commonWord = (CommonWord) adapter.getData().get(position);
                    binding.chatView.getInputView().sendCommonWord(commonWord.getContent());
                    commonWordsDialog.dismiss();
                }
            });

            commonWordsDialog.show();

        });

        // Copies the shortcut label into the input box without sending it.
        binding.chatView.getInputView().getViewBinding().tvShortcut.setOnClickListener(v -> {
            binding.chatView.getInputView().setSendText(binding.chatView.getInputView().getViewBinding().tvShortcut.getText().toString());
        });

        // Only doctor chats observe the closed flag, since the view model exists only there. True
        // hides the common-word bar and false shows it.
        if (isChatWithDoctor) {
            commonWordsViewModel.getIsClosedUserCommonWord().observe(this, isClosed -> {
                if (isClosed) {
                    binding.chatView.getInputView().getViewBinding().layoutText.setVisibility(View.GONE);
                } else {
                    binding.chatView.getInputView().getViewBinding().layoutText.setVisibility(View.VISIBLE);
                }
            });
        }

        // Hides the bar at once and asks the view model to record that the patient closed it.
        binding.chatView.getInputView().getViewBinding().imgClose.setOnClickListener(v -> {
            binding.chatView.getInputView().getViewBinding().layoutText.setVisibility(View.GONE);
            commonWordsViewModel.closeUserCommonWord();
        });

        // Draws the title from the arguments first. getUserInfo may then overwrite it with the IM
        // profile name when the peer carries a userType extension.
        refreshView();
        List<String> accountList = new ArrayList<>();
        accountList.add(accId);
        getUserInfo(accountList);
    }

    /**
     * Sets the title and the input hint from the peer's nickname, then rebinds the title click. It
     * runs from initData and again after each successful profile fetch, and each call replaces the
     * previous listener.
     */
    private void refreshView() {
        String title =
                MessageHelper.getUserNickByAccId(accId, userInfo, false);
        binding.chatView.getTitle().setText(title);
        binding.chatView.getInputView().updateInputInfo(title);

        binding.chatView.getTitle().setOnClickListener(v -> {
            String pageName;
            // Doctor and manager titles open their detail pages with doctorId; any other peer
            // opens the home page with patientId, and that branch alone checks for a missing
            // route.
            if (isChatWithDoctor) {
                // 跳转到医生详情页
                pageName = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/doctorDetailPage");
                HashMap<String, Object> params = new HashMap<>();
                params.put("doctorId", doctorId);
                MyFlutterBoostRouter.INSTANCE.openOptions(pageName, params);
            } else {
                // 跳转到 管理师详情页
                if (isChatWithManager) {
                    pageName = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/managerDetailPage");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("doctorId", doctorId);
                    MyFlutterBoostRouter.INSTANCE.openOptions(pageName, params);
                } else {
                    // 展示客户详情
                    pageName = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/homePageIndexPage");
                    if (pageName != null) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userId", patientId);
                        MyFlutterBoostRouter.INSTANCE.openOptions(pageName, params);
                    }

                }
            }
        });
    }

    /**
     * Binds the view model to this peer account and the P2P session, calls initFetch with null,
     * and requests the peer profile. The result of that request arrives through
     * getP2pUserInfoLiveData in initDataObserver.
     */
    @Override
    protected void initViewModel() {
        ALog.i(TAG, "initViewModel");
        viewModel = new ViewModelProvider(this).get(ChatP2PViewModel.class);
        viewModel.init(accId, SessionTypeEnum.P2P);

        viewModel.initFetch(null);

        ((ChatP2PViewModel) viewModel).getP2pUserInfo(accId);
    }

    /**
     * Adds the P2P observers on top of the base ones. All are tied to the view lifecycle, so they
     * stop with the view rather than with the fragment.
     */
    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        // Each read receipt moves the message list's P2P receipt marker to the receipt's time.
        ALog.i(TAG, "initDataObserver");

        ((ChatP2PViewModel) viewModel)
                .getMessageReceiptLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        messageReceiptInfo ->
                                binding.chatView
                                        .getMessageListView()
                                        .setP2PReceipt(
                                                messageReceiptInfo.getMessageReceipt().getTime()));

        ((ChatP2PViewModel) viewModel)
                .getTypeStateLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        typeState -> {
                            // Cancels any pending reset before applying the new state. A true
                            // state re-arms the 3-second reset, so steady typing keeps the
                            // indicator on, and it turns off 3 s after the last event.
                            handler.removeCallbacks(stopTypingRunnable);
                            binding.chatView.setTypeState(typeState);
                            if (typeState) {
                                handler.postDelayed(stopTypingRunnable, TYPE_DELAY_TIME);
                            }
                        });

        ((ChatP2PViewModel) viewModel)
                .getP2pUserInfoLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        fetchResult -> {
                            // Non-success results are ignored here, leaving the current title in
                            // place.
                            if (fetchResult.getLoadStatus() == LoadStatus.Success) {
                                userInfo = fetchResult.getData();
                                refreshView();

                            }
                        });
    }

    /**
     * Fetches IM profiles for the given accounts and looks for the entry matching accId that has a
     * userType extension. For that entry it sets doctorId from hkUserId and retitles the screen
     * with fullName, falling back to nickName and then an empty string. Failures and exceptions
     * are dropped, leaving the earlier title.
     */
    private void getUserInfo(List<String> accounts) {
        NIMClient.getService(UserService.class)
                .fetchUserInfo(accounts)
                .setCallback(
                        new RequestCallback<List<NimUserInfo>>() {
                            @Override
                            public void onSuccess(List<NimUserInfo> param) {
                                param.forEach(nimUserInfo -> {
                                    if (TextUtils.equals(nimUserInfo.getAccount(), accId)) {
                                        Map<String, Object> map = nimUserInfo.getExtensionMap();
                                        if (map != null&&map.get("userType")!=null) {
                                            // Replaces the doctorId parsed from the account suffix
                                            // with the value stored in the profile extension.
                                            doctorId = (Integer) map.get("hkUserId");
                                            String userName = (String) map.get("fullName");
                                            if (TextUtils.isEmpty(userName)) {
                                                userName = (String) map.get("nickName");
                                            }
                                            if (TextUtils.isEmpty(userName)) {
                                                userName = "";
                                            }

                                                binding.chatView.getTitle().setText(userName);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onFailed(int code) {
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
    }

    /**
     * 判断患者是否在医生群里
     */
    public void isPatientInDoctorGroup(String doctorIdStr) {
        // An empty id means no doctor suffix was parsed, so no request is sent.
        if (Objects.equals(doctorIdStr, "")) {
            return;
        }
        // 判断是否在医生群里；如果在，显示更多按钮，否则隐藏
        HttpHelper.getInstance()
                .getService(Api.class)
                .isPatientInDoctorGroup(doctorIdStr, AccountManager.getInstance().getUserId())
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<Boolean>>() {
                    @Override
                    public void onSuccess(ResBody<Boolean> result, String message, String time) {
                        // The answer sets the visibility of the title-bar more button, which opens
                        // the medical-case page. Errors only log and leave the button as it was.
                        if(result.getBody()){
                            // 在医生群里
                            binding.chatView.getTitleBarMoreTextView().setVisibility(View.VISIBLE);
                        } else {
                            // 不在医生群里
                            binding.chatView.getTitleBarMoreTextView().setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable error, String message) {
                        Log.e(TAG, "onError: " + error.getMessage());
                    }
                });
    }

    /**
     * 查询患者的免费套餐数量
     */
    public void getPatientFreeOrder(int doctorId, boolean flag) {
        // Asks how many free packages the patient has. With at least one, it shows an activation
        // dialog whose confirm binds a package to doctorId. With none, it shows the consult dialog
        // only when flag is true, offering to buy or to remind the doctor. A null body shows
        // nothing.
        HttpHelper.getInstance()
                .getService(Api.class)
                .getPatientFreeOrder()
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<Integer>>() {
                    @Override
                    public void onSuccess(ResBody<Integer> result, String message, String time) {
                        if (result.getBody() != null) {
                            int number = result.getBody();
                            if (number > 0) {
                                // 有免费套餐，弹出激活窗口
                                int width = ScreenUtil.getScreenWidth(requireContext());
                                new XPopup.Builder(requireContext())
                                        .enableDrag(false)
                                        .maxWidth(width)
                                        .popupWidth(width * 4 / 5)
                                        .asCustom(new PatientFreeOrderDialog(requireContext(), number, () -> {
                                            // 绑定免费套餐
                                            ChatP2PPatientFragment.this.bindFreeOrder(doctorId);
                                        }))
                                        .show();
                            } else {
                                if (flag) {
                                    // 无免费套餐且需要提示：弹出咨询弹窗
                                    int width = ScreenUtil.getScreenWidth(requireContext());
                                    new XPopup.Builder(requireContext())
                                            .enableDrag(false)
                                            .maxWidth(width)
                                            .popupWidth(width * 4 / 5)
                                            .asCustom(new PatientConsultDialog(requireContext(), doctorId, isOpenConsulting, new ButtonClickCallback() {
                                                @Override
                                                public void buttonSendCallback() {
                                                    // 提醒医生开通
                                                    ChatP2PPatientFragment.this.postDoctorOpenRemind(doctorId);
                                                }

                                                @Override
                                                public void buttonBuyCallback() {
                                                    // 购买服务
                                                    String pageName = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/doctorDetailPage");
                                                    HashMap<String, Object> params = new HashMap<>();
                                                    params.put("doctorId", doctorId);
                                                    MyFlutterBoostRouter.INSTANCE.openOptions(pageName, params);
                                                }
                                            }))
                                            .show();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable error, String message) {
                        Log.e(TAG, "getPatientFreeOrder onError: " + error.getMessage());
                    }
                });
    }

    /**
     * 根据医生ID 和 患者绑定免费套餐
     */
    public void bindFreeOrder(int doctorId) {
        // Sends an order carrying only the doctor id. On success it re-queries the consult count
        // with a null callback, so no further dialog follows.
        AddOrder addOrder = new AddOrder();
        addOrder.setDoctorId(doctorId);
        HttpHelper.getInstance()
                .getService(Api.class)
                .bindFreeOrder(addOrder)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody result, String message, String time) {
                        // 重新查询咨询次数
                        ChatP2PPatientFragment.this.getConsultNumber(doctorId, null);
                    }

                    @Override
                    public void onError(Throwable error, String message) {
                        Log.e(TAG, "getPatientFreeOrder onError: " + error.getMessage());
                    }
                });
    }

    /**
     * 查询是否为 我的管理师
     */
    public void isMyManagerRequest(int doctorId) {
        if (Objects.equals(doctorId, "")) {
            return;
        }
        // Asks whether this manager is bound to the patient; the answer is stored in isMyManager
        // and decides the unbind button's visibility.
        HttpHelper.getInstance()
                .getService(Api.class)
                .isMyManager(doctorId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<Boolean>>() {
                    @Override
                    public void onSuccess(ResBody<Boolean> result, String message, String time) {
                        isMyManager = result.getBody();
                        if (isMyManager) {
                            // 绑定，显示 解除 按钮
                            binding.chatView.getTitleBarUnbindTextView().setVisibility(View.VISIBLE);
                        } else {
                            // 解绑，隐藏 解除按钮
                            binding.chatView.getTitleBarUnbindTextView().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable error, String message) {
                        Log.e(TAG, "onError: " + error.getMessage());
                    }
                });
    }

    /**
     * 解绑管理师
     */
    public void unBindMyManagerRequest() {
        // Sends an unbind request without any id. On success it clears isMyManager and hides the
        // unbind button; on error it only logs, so the button stays visible.
        HttpHelper.getInstance()
                .getService(Api.class)
                .unbindMyManager()
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody result, String message, String time) {
                        isMyManager = false;
                        // 隐藏按钮
                        binding.chatView.getTitleBarUnbindTextView().setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable error, String message) {
                        Log.e(TAG, "onError: " + error.getMessage());
                    }
                });
    }
}
