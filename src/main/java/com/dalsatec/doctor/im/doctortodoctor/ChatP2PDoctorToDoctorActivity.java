/*
 * Hosts a one-to-one chat between two doctors. It reads the peer's UserInfo, account id and
 * manager flag from the launching intent, and closes itself when neither peer identifier is given.
 * Otherwise it starts a message-history pull for the peer account and adds
 * ChatP2PDoctorToDoctorFragment to the container, passing those values as arguments.
 */
package com.dalsatec.doctor.im.doctortodoctor;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatec.patient.R;
import com.dalsatec.patient.util.SoftHideKeyBoardUtil;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.patient.viewModel.IMViewModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseActivity;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class ChatP2PDoctorToDoctorActivity extends ChatBaseActivity {
    private static final String TAG = ChatP2PDoctorToDoctorActivity.class.getSimpleName();

  private IMViewModel imViewModel;

  private boolean isManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SoftHideKeyBoardUtil.assistActivity(this);
  }

    @Override
  public void initChat() {
    StatusBarUtil.transparencyBar(this);
    StatusBarUtil.StatusBarLightMode(this);
    UserInfo userInfo =
        (UserInfo) getIntent().getSerializableExtra("chat_account");
    String accId = getIntent().getStringExtra("account_id");
    isManager = getIntent().getBooleanExtra("is_manager",false);
      ALog.e("ChatKit-UI", TAG, "initChat:" + accId);
    // Either the serialized UserInfo or a non-empty account id is enough. Only when both are
    // absent is there no peer to chat with, so the page closes before any view model or fragment
    // is created.
    if (userInfo == null && TextUtils.isEmpty(accId)) {
      ALog.e("ChatKit-UI", TAG, "user info is null && accid is null:");
      finish();
      return;
    }

    imViewModel = new ViewModelProvider(this).get(IMViewModel.class);
      // An explicit account id takes precedence; e.g. accId "" with a UserInfo whose account is
      // "d1" pulls history for "d1".
      imViewModel.pullMessageHistoryExType(TextUtils.isEmpty(accId) ? userInfo.getAccount() : accId,SessionTypeEnum.P2P);

    ChatP2PDoctorToDoctorFragment fragment = new ChatP2PDoctorToDoctorFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("chat_account_id", accId);
    bundle.putSerializable("chat_account", userInfo);
    bundle.putSerializable("is_manager", isManager);
    fragment.setArguments(bundle);
    // The add is skipped when the container already holds this fragment type, such as one restored
    // by the fragment manager after recreation, so two chat fragments are never stacked.
    if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatP2PDoctorToDoctorFragment)) {
      getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
    }
  }
}
