/*
 * Runs the one-to-one chat screen with a single contact. initChat reads the contact from the
 * intent and takes a numeric userId from it, then pulls message history and attaches or reuses the
 * chat fragment. It also registers a send-error handler, checks the signed-in patient's profile,
 * and subscribes to the MQTT chat topic. The MQTT callback and the error handler both read the
 * shared userId and chatFragment fields, so initChat must set these before either can fire.
 * onDestroy clears the error handler and disconnects MQTT.
 */
package com.dalsatec.patient.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.google.gson.Gson;
import com.dalsatec.doctor.bean.PatientInfo;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.constant.ApiConstants;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.MyToast;
import com.dalsatec.patient.util.SoftHideKeyBoardUtil;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.patient.view.PatientImproveDialogActivity;
import com.dalsatec.patient.viewModel.IMViewModel;
import com.dalsatec.util.mqtt.ChatMessage;
import com.dalsatec.util.mqtt.MQTTHelper;
import com.dalsatec.util.mqtt.MyMqttCallback;
import com.dalsatec.util.mqtt.Qos;
import com.dalsatec.util.mqtt.Topic;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.extra.SendErrorManager;
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseActivity;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ChatP2PPatientActivity extends ChatBaseActivity {

    private static final String TAG = ChatP2PPatientActivity.class.getSimpleName();

    /**
     * 单聊视图
     */
    private ChatP2PPatientFragment chatFragment;
    /**
     * Created in initChat from this activity's ViewModelProvider, so the same instance survives
     * configuration changes of this activity.
     */
    private IMViewModel imViewModel;
    /**
     * Both flags come from the intent, default to false when absent, and are passed on to the
     * fragment; isDoctor also gates the free-order request and the profile prompt.
     */
    private boolean isDoctor;
    private boolean isManager;

    @Override
    public void initChat() {
        SoftHideKeyBoardUtil.assistActivity(this);

        StatusBarUtil.transparencyBar(ChatP2PPatientActivity.this);
        StatusBarUtil.StatusBarLightMode(ChatP2PPatientActivity.this);

        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("chat_account");
        String accountId = getIntent().getStringExtra("account_id");
        // A missing extra yields false, so callers that omit it get the non-doctor behaviour
        // everywhere below.
        isDoctor = getIntent().getBooleanExtra("is_doctor", false);
        isManager = getIntent().getBooleanExtra("is_manager", false);

        Log.d(TAG, "initData: isDoctor=" + isDoctor);
        Log.d(TAG, "initData: isManager=" + isManager);

        ALog.w("ChatKit-UI", TAG, "initChat:" + accountId);
        // At least one of the two extras is required; with neither, there is no contact to chat
        // with, so the screen closes before any view model, fragment or MQTT work starts.
        if (userInfo == null && TextUtils.isEmpty(accountId)) {
            ALog.e("ChatKit-UI", TAG, "user info is null && accid is null:");
            ChatP2PPatientActivity.this.finish();
            return;
        }
        if (TextUtils.isEmpty(accountId)) {
            accountId = userInfo.getAccount();
        }

        // the numeric user id is the part after the last underscore of the account id
        if (!TextUtils.isEmpty(accountId) && accountId.contains("_")) {
            try {
                // lastIndexOf takes only the final segment, so "a_b_17" gives 17. A non-numeric
                // tail such as "a_x" throws and crashes the screen, and an id without an
                // underscore leaves userId at 0.
                userId = Integer.parseInt(accountId.substring(accountId.lastIndexOf("_") + 1));
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }
        }

        imViewModel = new ViewModelProvider(ChatP2PPatientActivity.this).get(IMViewModel.class);
        imViewModel.pullMessageHistoryExType(accountId, SessionTypeEnum.P2P);

        chatFragment = new ChatP2PPatientFragment();
        Bundle args = new Bundle();
        // The account id is taken from the user info when only the user info was supplied.
        args.putSerializable("contact_accountId", accountId);
        args.putSerializable("chat_account", userInfo);
        args.putBoolean("is_doctor", isDoctor);
        args.putBoolean("is_manager", isManager);

        chatFragment.setArguments(args);
        // After a recreation the container already holds the restored fragment, which is reused
        // instead of adding a second one. The new fragment and its arguments are then dropped.
        // commitAllowingStateLoss avoids an exception if the state is already saved.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatP2PPatientFragment) {
            chatFragment = (ChatP2PPatientFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
        }

        // The handler reads the chatFragment field when it runs, not when it is registered, so it
        // reaches whichever fragment the check above kept. Error code 20010 triggers
        // getPatientFreeOrder only when isDoctor is set. Any other code shows a toast and logs it.
        SendErrorManager.getInstance().initErrorCallback(errorCode -> {
            if (errorCode == 20010) {
                if (isDoctor) {
                    chatFragment.getPatientFreeOrder(userId, true);
                }
            } else {
                MyToast.INSTANCE.showToast4j("消息发送失败");
                Log.d(TAG, "消息发送失败: " + errorCode);
            }
        });

        // The id passed is the signed-in account's, not the chat contact's userId parsed above.
        getPatientInfo(AccountManager.getInstance().getUserId());
        // remaining chats with this doctor arrive over MQTT
        initMqtt();
    }

    /**
     * Field initializers run at construction, before initChat, so the value parsed there is not
     * overwritten. It stays 0 when the account id has no underscore.
     */
    private int userId = 0;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Replacing the handler with an empty one stops the singleton manager from holding a
        // lambda that reaches this activity and its fragment.
        SendErrorManager.getInstance().initErrorCallback(errorCode -> {
        });
        // the chat's own MQTT connection (initChat got as far as initMqtt) closes with the screen
        if (chatFragment != null) {
            // The exception is caught so that super.onDestroy still runs if disconnecting fails.
            try {
                MQTTHelper.INSTANCE.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    private void initMqtt() {
        MQTTHelper.INSTANCE.initMqtt(this, ApiConstants.INSTANCE.getMQTT_HOST());
        // Subscribes to the chat topic with QoS 2, MQTT's exactly-once delivery level.
        MQTTHelper.INSTANCE.connect(
                Topic.TOPIC_CHAT,
                Qos.QOS_TWO,
                true,
                new MyMqttCallback() {
                    @Override
                    public void messageArrived(String s, MqttMessage mqttMessage) {
                        try {
                            Log.d("MyMqttCallback", "messageArrived: topic=" + s);
                            // The bytes are decoded with the platform default charset before being
                            // parsed as JSON.
                            String message = new String(mqttMessage.getPayload());
                            Log.d("MyMqttCallback", "messageArrived: message=" + message);
                            // The null check covers payloads Gson maps to no object. The
                            // surrounding catch only logs a malformed payload, so it does not
                            // escape the callback.
                            ChatMessage chatMessage = new Gson().fromJson(message, ChatMessage.class);
                            if (chatMessage != null) {
                                // Only updates for this exact pair update the tips: the signed-in
                                // patient and the contact whose id was parsed from the account.
                                // For example, with userId 17, a message with doctorId 17 and the
                                // signed-in patient's id updates them, and every other message is
                                // ignored.
                                if (chatMessage.getPatientId() == AccountManager.getInstance().getUserIdInt() &&
                                        chatMessage.getDoctorId() == userId) {
                                    chatFragment.updateSelfTips(chatMessage.getChatSurplus());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * The parameter shadows the userId field; initChat passes the signed-in account's id here.
     */
    public void getPatientInfo(String userId) {
        HttpHelper.getInstance()
                .getService(Api.class)
                .getPatientSelfInfo(userId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<PatientInfo>>() {

                    @Override
                    public void onSuccess(ResBody<PatientInfo> objectResBody, String tag, String msg) {
                        if (objectResBody.getBody() != null) {
                            PatientInfo patientInfo = objectResBody.getBody();

                            List<PatientInfo.TagTypeListDTO> dietTagList = patientInfo.getDietTagList();//饮食
                            List<PatientInfo.TagTypeListDTO> sportTagList = patientInfo.getSportTagList();//运动
                            List<PatientInfo.TagTypeListDTO> sleepTagList = patientInfo.getSleepTagList();// 睡眠
                            List<PatientInfo.TagTypeListDTO> smokeDrinkTagList = patientInfo.getSmokeDrinkTagList();//烟酒
                            List<PatientInfo.TagTypeListDTO> sedentaryTagList = patientInfo.getSedentaryTagList();//久坐
                            List<PatientInfo.TagTypeListDTO> psychologicalEmotionTagList = patientInfo.getPsychologicalEmotionTagList();//心理
                            List<PatientInfo.TagTypeListDTO> allergyHistoryTagList = patientInfo.getAllergyHistoryTagList();//过敏史
                            List<PatientInfo.TagTypeListDTO> pastHistoryTagList = patientInfo.getPastHistoryTagList();//既往史
                            List<PatientInfo.TagTypeListDTO> familyHistoryTagList = patientInfo.getFamilyHistoryTagList();//家族史
                            List<PatientInfo.TagTypeListDTO> drugHistoryTagList = patientInfo.getDrugHistoryTagList();//药物史

                            // The prompt opens only when all ten lists, both lifestyle and medical
                            // history, are empty and isDoctor is set. A single filled tag in any
                            // list suppresses it.
                            if ((dietTagList.isEmpty()
                                    && sportTagList.isEmpty()
                                    && sleepTagList.isEmpty()
                                    && smokeDrinkTagList.isEmpty()
                                    && sedentaryTagList.isEmpty()
                                    && psychologicalEmotionTagList.isEmpty())

                                    && (allergyHistoryTagList.isEmpty() &&
                                    pastHistoryTagList.isEmpty() &&
                                    familyHistoryTagList.isEmpty() &&
                                    drugHistoryTagList.isEmpty())) {
                                if (isDoctor) {
                                    PatientImproveDialogActivity.Companion.start(getBaseContext(), "为了让医生更好的给您制定治疗计划，请您先完善个人档案", "继续", true);
                                }
                            }
                        } else {
                            Log.e(TAG, "getPatientInfo onSuccess: PatientInfo = null");
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errMsg) {
                        // Failures are only logged. The screen still works, but the
                        // incomplete-profile prompt is skipped for this visit.
                        Log.e(TAG, "getPatientInfo onError: " + e.getMessage());
                    }
                });
    }

}
