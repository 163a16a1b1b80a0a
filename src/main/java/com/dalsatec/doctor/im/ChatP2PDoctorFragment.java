/*
 * Doctor-side one-to-one chat screen built on the chat kit's P2P view model. It reads the peer
 * account and patient id from its arguments, wires the input panel's common-words popup and "more"
 * actions, and mirrors the peer's typing state and read receipts into the view. Work also arrives
 * over EventBus as typed EventMessages whose text is JSON: knowledge items and management plans
 * are sent as custom chat messages, questions go to the server, and type 118 raises the free
 * message count. That count is published back out as event 121 through updateSelfTips. For
 * non-manager accounts the count is first loaded from the server, and a count of zero or less
 * triggers a check of the doctor's service settings.
 */
package com.dalsatec.doctor.im;

import android.content.Context;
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
import com.dalsatec.doctor.bean.DoctorServicePrice;
import com.dalsatec.doctor.bean.KnowledgeInfo;
import com.dalsatec.doctor.bean.ManagePlanInfo;
import com.dalsatec.doctor.bean.QuestionInfo;
import com.dalsatec.doctor.im.attachment.KnowledgeAttachment;
import com.dalsatec.doctor.im.attachment.ManagePlanAttachment;
import com.dalsatec.doctor.im.attachment.QuestionAttachment;
import com.dalsatec.doctor.widget.DoctorServerDialog;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.view.CommonWordsDialog;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.doctor.OnMoreClickListener;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 端聊天界面
 */
public class ChatP2PDoctorFragment extends ChatBaseDoctorFragment {

    private static final String TAG = ChatP2PDoctorFragment.class.getSimpleName();

    /**
     * Milliseconds the typing indicator stays on after the last typing signal before
     * stopTypingRunnable clears it.
     */
    private static final int TYPE_DELAY_TIME = 3000;

    /**
     * Created without a looper argument, so it posts to the thread that constructs the fragment;
     * it is used only for the typing timeout.
     */
    private final Handler handler = new Handler();

    /**
     * Kept in a field so the item click listener can dismiss the popup it belongs to; each tap on
     * the common words button replaces it with a new dialog.
     */
    private CommonWordsDialog commonWordsDialog;

    /**
     * Clears the typing indicator; the typing observer posts it with a delay and cancels it on
     * each new signal.
     */
    private final Runnable stopTypingRunnable = () -> binding.chatView.setTypeState(false);

    /**
     * Set in onAttach only when the host context implements CustomDataProvider, otherwise it stays
     * null; initData reads it for manager accounts.
     */
    private CustomDataProvider customDataProvider;

    /**
     * Peer's IM account id, taken from the arguments or else from userInfo; it drives the title,
     * the view model and the SDK chatting account.
     */
    String accId;

    /**
     * Peer info from the arguments, replaced whenever a fresh load succeeds.
     */
    UserInfo userInfo;

    /**
     * Value from customDataProvider, forwarded to the input view's setTargetIsMyPatient.
     */
    boolean isManaged4Manager = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard keeps a recreated view from registering the same subscriber twice, which
        // EventBus would reject with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering with the view means events posted while no view exists are not received
        // here, except sticky ones, which are replayed on the next registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof CustomDataProvider){
            customDataProvider=(CustomDataProvider) context;
        }
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered when it
     * registers. It runs on the main thread because it touches the view model and the chat view.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveMsg(EventMessage message) {
        // Each branch parses the event text as JSON into the matching bean; malformed JSON makes
        // Gson throw inside the subscriber.
        if(message.getType()==113){
            Gson gson = new Gson();
            QuestionInfo questionInfo = gson.fromJson(message.getMessage(), QuestionInfo.class);
            QuestionAttachment attachment=new QuestionAttachment(1007,questionInfo.getName(),questionInfo.getQaUrl(),questionInfo.getId());
            // Question events, 113 here and 114 below, go to the server through sendEva with the
            // patient id and the question's id as a string.
            sendEva(patientId,""+questionInfo.getId());
        }else if(message.getType()==115){
            Gson gson = new Gson();
            KnowledgeInfo knowledgeInfo = gson.fromJson(message.getMessage(), KnowledgeInfo.class);
            KnowledgeAttachment attachment=new KnowledgeAttachment(1008,knowledgeInfo.getTitle(),knowledgeInfo.getSummary(),knowledgeInfo.getId());
            // Knowledge and plan events go out as custom chat messages through the view model,
            // each with its own text.
            viewModel.sendCustomMessage(attachment,"患教知识");
        }else if(message.getType()==116){
            Gson gson = new Gson();
            ManagePlanInfo planInfo = gson.fromJson(message.getMessage(), ManagePlanInfo.class);
            ManagePlanAttachment attachment=new ManagePlanAttachment(1006,planInfo.getPlanName(),planInfo.getCount(),planInfo.getDayDiff(),planInfo.getId());
            viewModel.sendCustomMessage(attachment,"管理计划");
        }  else if(message.getType()==114){
            Gson gson = new Gson();
            QuestionInfo questionInfo = gson.fromJson(message.getMessage(), QuestionInfo.class);
            QuestionAttachment attachment=new QuestionAttachment(1005,questionInfo.getName(),questionInfo.getQaUrl(),questionInfo.getId());
            sendEva(patientId,""+questionInfo.getId());
        }else if(message.getType()==118){
            // Type 118 comes from AddFreeDialog after a successful grant. A non-numeric message
            // throws here. For example, canSendMsgCount 2 and message "5" gives 7, then a local
            // tip is stored and 121 is broadcast with 7.
            int count=Integer.parseInt(message.getMessage());
            canSendMsgCount +=count;
            // The tip is only saved on this device; the new total reaches other listeners
            // separately as event 121.
            sendTipMsg(count);
            updateSelfTips(canSendMsgCount);
        }
    }

    @Override
    protected void initData(@NonNull Bundle arguments) {
        ALog.i(TAG, "initData");
        sessionType = SessionTypeEnum.P2P;
        //获得聊天对象
        userInfo = (UserInfo) arguments.getSerializable("chat_account");
        accId = (String) arguments.getSerializable("chat_account_id");
        // The patient id arrives as a string argument and is parsed here; a missing or non-numeric
        // value throws before the checks below.
        patientId = Integer.parseInt((String) arguments.getSerializable("patientId"));
        //检查会话
        binding.chatView.getInputView().setShowTarget(true);
        // With neither user info nor an account id there is no peer to chat with, so the hosting
        // activity is closed and setup stops.
        if (userInfo == null && TextUtils.isEmpty(accId)) {
            getActivity().finish();
            return;
        }

        // Falls back to the account in the user info; the check above guarantees userInfo is
        // non-null whenever accId is empty.
        if (TextUtils.isEmpty(accId)) {
            accId = userInfo.getAccount();
        }
        Log.d(TAG, "initData: "+AccountManager.getInstance().getCurrentUser().getStatus());
        // Manager accounts get the manager input panel and skip the message count lookup; every
        // other status goes through the consult count path below.
        if(AccountManager.getInstance().getCurrentUser().getStatus()== com.dalsatec.patient.bean.UserInfo.Status.Adopt_Manager){
            //当前用户是管理师
            Log.d(TAG, "initData: 管理师身份");
            binding.chatView.getInputView().setManager(true);
            binding.chatView.getInputView().setTargetIsPatient(true);
            isManaged4Manager = customDataProvider.getProvider();
            Log.d(TAG, "initData: isManaged4Manager="+isManaged4Manager);
            binding.chatView.getInputView().setTargetIsMyPatient(isManaged4Manager);
        }else{

            // The callback gets the remaining consultation count. For example, 0 leads to
            // getDoctorServicePrice, which may show the service settings dialog, and 0 is still
            // published as event 121; 3 only publishes 3.
            getConsultNumber(patientId, integer -> {
                if(integer<=0){
                    getDoctorServicePrice(patientId);
                }
                updateSelfTips(integer);
            });
        }

        // Applies the chat kit's global UI config to this chat view.
        setChatConfig(ChatKitClient.getChatUIConfig());

        binding.chatView.getInputView().getViewBinding().tvCommonWord.setOnClickListener(v->{
            int screenHeight = ScreenUtil.getScreenHeight(requireContext());
            // The popup is half the screen tall, e.g. 1000 px on a 2000 px screen, and drag to
            // dismiss is off.
            commonWordsDialog = (CommonWordsDialog) new XPopup.Builder(requireContext())
                    .popupHeight(screenHeight / 2)
                    .enableDrag(false)
                    .asCustom(new CommonWordsDialog(requireContext()));

            commonWordsDialog.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    CommonWord word = (CommonWord) adapter.getData().get(position);
                    // Picking an item sends its content through the input view and closes the
                    // popup.
                    binding.chatView.getInputView().sendCommonWord(word.getContent());
                    commonWordsDialog.dismiss();
                }
            });

            commonWordsDialog.show();
        });

        // Most actions open a page through MyFlutterBoostRouter with the patient id in the
        // parameters. String-valued maps pass the id as text, while Object-valued maps pass the
        // int itself. The tip actions post a type code to the server through sendTipMessage.
        // onFreeClick opens AddFreeDialog, whose success comes back here as event 118.
        binding.chatView.getInputView().setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onPlanClick() {
                // Plan, form and questionnaire pages get the id under "ids" with type "patient"
                // and fromPage "chat". Knowledge, drug description and medication pages use "id"
                // with type "private", and of these only knowledge adds fromPage.
                HashMap<String,String> params=new HashMap<>();
                params.put("fromPage","chat");
                params.put("ids",String.valueOf(patientId));
                params.put("type","patient");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/manage_plan_page",params,false);
            }

            @Override
            public void onKnowledgeClick() {
                HashMap<String,String> params=new HashMap<>();
                params.put("fromPage","chat");
                params.put("id",String.valueOf(patientId));
                params.put("type","private");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/teachingknowledge_page",params,false);
            }

            @Override
            public void onAddTargetClick() {
                HashMap<String,Object> params=new HashMap<>();
                params.put("patientId",patientId);
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/custom_target_page",params,false);
            }

            @Override
            public void onFormClick() {
                HashMap<String,String> params=new HashMap<>();
                params.put("fromPage","chat");
                params.put("ids",String.valueOf(patientId));
                params.put("type","patient");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/scale_page",params,false);
            }

            @Override
            public void onAskClick() {
                HashMap<String,String> params=new HashMap<>();
                params.put("fromPage","chat");
                params.put("ids",String.valueOf(patientId));
                params.put("type","patient");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/questionnaire_age",params,false);
            }

            @Override
            public void onFreeClick() {
                AddFreeDialog dialog=new AddFreeDialog(binding.getRoot().getContext(),patientId);
                new XPopup.Builder(binding.getRoot().getContext()).asCustom(dialog).show();
            }

            @Override
            public void onDrugDescriptionClick() {
                HashMap<String,String> params=new HashMap<>();
                params.put("id",String.valueOf(patientId));
                params.put("type","private");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/search_drug_page",params,false);
            }

            @Override
            public void onUseDrugClick() {
                HashMap<String,String> params=new HashMap<>();
                params.put("id",String.valueOf(patientId));
                params.put("type","private");
                MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/search_rational_medication_page",params,false);
            }

            @Override
            public void onSendPatientClick() {
                Log.d(TAG, "onSendPatientClick: ");
            }

            @Override
            public void onInputFileClick() {
                Log.d(TAG, "onInputFileClick: 1101 个人档案");
                sendTipMessage(1101);
            }

            @Override
            public void onAddDrugClick() {
                Log.d(TAG, "onAddDrugClick: 1102 服药计划");
                sendTipMessage(1102);
            }

            @Override
            public void onManagerPlanTipClick() {
                Log.d(TAG, "onManagerPlanTipClick: ");
                sendTipMessage(1104);
            }

            @Override
            public void onInputTargetClick() {
                Log.d(TAG, "onInputTargetClick: 记录指标 ");
                sendTipMessage(1103);
            }

            @Override
            public void onHealthRecordClick() {
                Log.d(TAG, "onHealthRecordClick: 健康记录");
                sendTipMessage(1105);
            }

            // These advice and report pages open through openOptions rather than
            // openOptionsWithDoctorAuth and get only the patient id as an int.
            @Override
            public void onPsyCounselingClick() {
                Log.d(TAG, "onPsyCounselingClick: 心理疏导");
                HashMap<String, Object> params = new HashMap<>();
                params.put("patientId",patientId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/psychological_counseling_index_page",params);
            }

            @Override
            public void onBeforeAdviceClick() {
                Log.d(TAG, "onBeforeAdviceClick: 诊前建议");
                HashMap<String, Object> params = new HashMap<>();
                params.put("patientId",patientId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/before_advice_index_page",params);
            }

            @Override
            public void onAfterAdviceClick() {
                Log.d(TAG, "onHealthReportClick: 诊后建议");
                HashMap<String, Object> params = new HashMap<>();
                params.put("patientId",patientId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/after_advice_index_page",params);
            }

            @Override
            public void onGeneralAdviceClick() {
                Log.d(TAG, "onGeneralAdviceClick: 常规建议");
                HashMap<String, Object> params = new HashMap<>();
                params.put("patientId",patientId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/general_advice_page",params);
            }

            @Override
            public void onHealthReportClick() {
                Log.d(TAG, "onHealthReportClick: 健康报告");
                HashMap<String, Object> params = new HashMap<>();
                params.put("patientId",patientId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/health_report_page",params);
            }
        });

        // Sets the title once from the arguments; the user info observer refreshes it later.
        refreshView();
    }

    /**
     * Builds the title with MessageHelper from the account id and the current user info, so it
     * changes whenever either is updated.
     */
    private void refreshView() {
        String name =
                MessageHelper.getUserNickByAccId(accId, userInfo, false);

        binding.chatView.getTitleBar().setTitle(name);
    }

    @Override
    protected void initViewModel() {
        ALog.i(TAG, "initViewModel");
        viewModel = new ViewModelProvider(this).get(ChatP2PViewModel.class);
        // The view model is bound to accId, so this must run after initData has filled it in.
        viewModel.init(accId, SessionTypeEnum.P2P);
        viewModel.initFetch(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ChatP2PViewModel) viewModel).getP2pUserInfo(accId);
        // Marks this P2P account as the conversation being viewed in the IM SDK while the screen
        // is resumed; onPause resets it to none.
        NIMClient.getService(MsgService.class).setChattingAccount(accId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        // Read receipts pass only their time to the message list.
        ALog.i(TAG, "initDataObserver");
        ((ChatP2PViewModel) viewModel)
                .getMessageReceiptLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        iMessageReceiptInfo ->
                                binding.chatView
                                        .getMessageListView()
                                        .setP2PReceipt(iMessageReceiptInfo.getMessageReceipt().getTime()));

        ((ChatP2PViewModel) viewModel)
                .getTypeStateLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        aBoolean -> {
                            // Any pending clear is cancelled first, so each new signal restarts
                            // the timeout. For example, true at 0 s and again at 2 s clears the
                            // indicator at 5 s, not 3 s. A false value clears it at once and
                            // schedules nothing.
                            handler.removeCallbacks(stopTypingRunnable);
                            binding.chatView.setTypeState(aBoolean);
                            if (aBoolean) {
                                handler.postDelayed(stopTypingRunnable, TYPE_DELAY_TIME);
                            }
                        });

        ((ChatP2PViewModel) viewModel)
                .getP2pUserInfoLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        result -> {
                            // Only a successful load replaces userInfo; loading or failed results
                            // leave the current title in place.
                            if (result.getLoadStatus() == LoadStatus.Success) {
                                userInfo = result.getData();
                                refreshView();
                            }
                        });
    }
    /**
     * Sends the question identified by qaId for a single id wrapped in a one-element list; neither
     * the response nor an error is used.
     */
    private void sendEva(int consultationId,String qaId){
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(consultationId);
        HttpHelper.getInstance().getService(Api.class)
                .sendEva(ids,qaId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {

                    @Override
                    public void onSuccess(@Nullable ResBody resBody, String s, String s1) {

                    }

                    @Override
                    public void onError(Throwable throwable, String s) {

                    }
                });
    }
    /**
     * Builds a tip in this conversation announcing the granted count. It is marked successful and
     * excluded from the unread count so it appears as a finished notice without raising unread
     * numbers, then saved only on this device with the current time.
     */
    private void sendTipMsg(int count){
        IMMessage msg= MessageBuilder.createTipMessage(accId,sessionType);
        msg.setContent("温馨提示: 您赠送了免费"+count+"条消息");
        msg.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config=new CustomMessageConfig();
        config.enableUnreadCount=false;
        msg.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg,true,System.currentTimeMillis());
    }
    /**
     * Broadcasts the remaining message count as event 121 with the number as a string; it is
     * called after the initial count lookup and after each free grant.
     */
    public void updateSelfTips(int msgCount){
        EventMessage msg=new EventMessage(121,""+msgCount);
        EventBus.getDefault().post(msg);
    }
    /**
     * Fetches the doctor's service price settings; the patient id is only handed on to the dialog.
     */
    public void getDoctorServicePrice(int patientId){
        HttpHelper.getInstance().getService(Api.class)
                .getDoctorServicePriceRelation()
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody<DoctorServicePrice>>() {
                    @Override
                    public void onSuccess(@Nullable ResBody<DoctorServicePrice> resBody, String s, String s1) {
                        DoctorServicePrice body = resBody != null ? resBody.getBody() : null;
                        // The callback is asynchronous, so isAdded guards requireContext, which
                        // would throw once the fragment is detached. A null body or consulting
                        // that is already open shows nothing.
                        if(body!=null&&!body.isOpenConsulting()&&ChatP2PDoctorFragment.this.isAdded()){
                            //未开通咨询时弹出服务设置
                            int screenWidth = ScreenUtil.getScreenWidth(ChatP2PDoctorFragment.this.requireContext());
                            // The popup is four fifths of the screen wide, e.g. 864 px on a 1080
                            // px screen, capped at the full width, and tapping outside does not
                            // close it.
                            new XPopup.Builder(ChatP2PDoctorFragment.this.requireContext())
                                    .enableDrag(false)
                                    .maxWidth(screenWidth)
                                    .dismissOnTouchOutside(false)
                                    .popupWidth(screenWidth*4/5)
                                    .asCustom(new DoctorServerDialog(ChatP2PDoctorFragment.this.requireContext(),patientId)).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        Log.e(TAG, "onError: "+throwable.getMessage() );
                    }
                });
    }

    /**
     * Posts the tip type code and the patient id to the server for the tip actions of the more
     * menu; only failures are logged.
     */
    private void sendTipMessage(int type) {
        HttpHelper.getInstance().getService(Api.class)
                .postCmMessage(type,patientId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(@Nullable ResBody resBody, String s, String s1) {

                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        Log.e(TAG, "onError: "+throwable.getMessage());
                    }
                });
    }
}
