package com.dalsatec.doctor.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.dalsatec.doctor.widget.P2PChatRemoveManageDialog;
import com.dalsatec.patient.R;
import com.dalsatec.patient.base.BaseBindingActivity;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.databinding.ActivityChatP2pDoctorBinding;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.SoftHideKeyBoardUtil;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.patient.viewModel.IMViewModel;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.alog.ALog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Doctor's chat with a patient (route "imkit://chat/doctor_to_patient/p2pChat.page", extras
 * account_id, chat_account and patientId as an int). Two tabs: the chat and the patient's record
 * summary. The bar below shows the messages the patient may still send, with a button to grant
 * more; the more button offers to remove the patient from this doctor's management.
 */
public class ChatP2PDoctorToPatientActivity extends BaseBindingActivity<ActivityChatP2pDoctorBinding> implements CustomDataProvider {

    private static final String TAG = "ChatP2PDoctorToPatientActivity";

    private int patientId;

    /**
     * Whether the logged-in manager manages this patient; read by the chat fragment.
     */
    private boolean isManaged4Manager = false;

    private ChatP2PDoctorFragment chatFragment;

    private RecordDetailFragment recordFragment;

    @Override
    protected ActivityChatP2pDoctorBinding getViewBinding() {
        return ActivityChatP2pDoctorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        com.netease.yunxin.kit.corekit.im.model.UserInfo userInfo =
                (com.netease.yunxin.kit.corekit.im.model.UserInfo) getIntent().getSerializableExtra("chat_account");
        String accountId = getIntent().getStringExtra("account_id");
        patientId = getIntent().getIntExtra("patientId", 0);
        if (userInfo == null && TextUtils.isEmpty(accountId)) {
            ALog.e("ChatKit-UI", TAG, "user info is null && accid is null:");
            finish();
            return;
        }
        if (TextUtils.isEmpty(accountId)) {
            accountId = userInfo.getAccount();
        }
        new ViewModelProvider(this).get(IMViewModel.class).pullMessageHistoryExType(accountId, SessionTypeEnum.P2P);
        EventBus.getDefault().register(this);

        // The fragment reads the route's account_id as "chat_account_id" and the patient id as a
        // String.
        chatFragment = new ChatP2PDoctorFragment();
        Bundle args = new Bundle();
        args.putSerializable("chat_account_id", accountId);
        args.putSerializable("chat_account", userInfo);
        args.putSerializable("patientId", String.valueOf(patientId));
        chatFragment.setArguments(args);

        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().ivMore.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new P2PChatRemoveManageDialog(this, String.valueOf(patientId))).show());
        getBinding().btnSendMsg.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new AddFreeDialog(this, patientId)).show());
        getBinding().menuInfo.setOnClickListener(v -> {
            if (chatFragment.isAdded()) showTab(chatFragment);
        });
        getBinding().menuRecord.setOnClickListener(v -> {
            if (recordFragment == null) {
                recordFragment = new RecordDetailFragment();
                Bundle recordArgs = new Bundle();
                recordArgs.putString("patientId", String.valueOf(patientId));
                recordFragment.setArguments(recordArgs);
            }
            showTab(recordFragment);
        });

        // A manager's chat needs to know whether the patient is theirs before it is set up, so the
        // chat is added once the answer (or an error, counted as no) has arrived.
        UserInfo currentUser = AccountManager.getInstance().getCurrentUser();
        if (currentUser != null && currentUser.getStatus() == UserInfo.Status.Adopt_Manager) {
            HttpHelper.getInstance().getService(Api.class)
                    .isPatientInManager(String.valueOf(patientId))
                    .compose(HttpUtil.defaultSchedulers())
                    .subscribe(new HttpResponseObserver<ResBody<Boolean>>() {
                        @Override
                        public void onSuccess(@Nullable ResBody<Boolean> resBody, String s, String s1) {
                            isManaged4Manager = resBody != null && Boolean.TRUE.equals(resBody.getBody());
                            showTab(chatFragment);
                        }

                        @Override
                        public void onError(Throwable throwable, String s) {
                            showTab(chatFragment);
                        }
                    });
        } else {
            showTab(chatFragment);
        }
    }

    /**
     * Shows one tab's fragment in the container and hides the other.
     */
    private void showTab(Fragment fragment) {
        if (isFinishing()) return;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != fragment) transaction.hide(f);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean getProvider() {
        return isManaged4Manager;
    }

    /**
     * 121 carries the patient's message count from the chat; 119 tells that the patient was
     * removed from management, which closes the chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getType() == 121) {
            getBinding().llSendMsg.setVisibility(View.VISIBLE);
            getBinding().tvSelfMsg.setText(message.getMessage());
        } else if (message.getType() == 119) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
