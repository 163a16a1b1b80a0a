/*
 * Confirmation popup for leaving a chat group, or disbanding it when the current user created it.
 * onCreate compares the logged-in user's IM account id with the creator id to choose the prompt
 * text and which request the confirm button sends. Both requests post the same EventBus message on
 * success and close the dialog. On failure they only show the error, leaving the dialog open so
 * the user can retry or cancel.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.LeaveTeamBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

public class QuitTeamDialog extends CenterPopupView {
    /**
     * Display words for the type argument; the chosen one is spliced into the prompt and into the
     * result toasts.
     */
    public static final String TYPE_DOCTOR = "团队";
    public static final String TYPE_PATIENT = "群聊";
    TextView tv_ok;
    TextView tv_cancel;
    String teamId;//群ID
    String creator;//群创建者的accid
    Context mContext;
    /**
     * Set in onCreate rather than the constructor, so it reflects the account logged in when the
     * dialog is shown.
     */
    boolean isGroupCreator;
    /**
     * Sent as the leaving member's accid; it is separate from the id used for the creator check in
     * onCreate.
     */
    String currentMemberId;//当前用户的imAccId
    String groupType;//团队 群聊

    public QuitTeamDialog(Context context, String teamId, String creator,String currentMemberId,String type) {
        super(context);
        this.teamId = teamId;
        this.creator = creator;
        this.currentMemberId = currentMemberId;
        this.mContext = context;
        this.groupType = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_p2p_chat_quit_team;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // TextUtils.equals treats two nulls as equal, so a null creator together with a null
        // current imAccId counts as the creator.
        isGroupCreator = TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), creator);
        TextView tvText = (TextView) findViewById(R.id.tv_text);
        if (isGroupCreator){
            tvText.setText("确定解散"+groupType+"?");
        }else {
            tvText.setText("确定退出"+groupType+"?");
        }
        tv_ok = (TextView) findViewById(R.id.btnConfirm);
        tv_cancel = (TextView) findViewById(R.id.btnCancel);

        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });
        tv_ok.setOnClickListener(view -> {
            if (isGroupCreator){//群主解散群聊
                dismissTeam(teamId);
            }else {//退出群聊
                leaveTeam(teamId);
            }

        });
    }
    /**
     * 解散群聊
     */
    private void dismissTeam(String tid) {
        // Deletes the group by tid. On success it posts an EventMessage with code 106 and empty
        // text on the default EventBus so subscribers can react, then shows a toast and closes.
        HttpHelper.getInstance().getService(Api.class).deleteByTid(tid)
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                        EventMessage eventMessage = new EventMessage(106, "");
                        EventBus.getDefault().post(eventMessage);

                        ToastUtil.showToast("解散"+groupType+"成功");
                        dismiss();
                    }
                    @Override
                    public void onError(Throwable e, String msg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }
    /**
     * 退出群聊
     */
    private void leaveTeam(String tid) {
        // Leaves with the member id given at construction rather than the logged-in account, so
        // the caller must pass the current user's IM id.
        LeaveTeamBody leaveTeamBody = new LeaveTeamBody();
        leaveTeamBody.setTid(tid);
        leaveTeamBody.setAccid(currentMemberId);
        HttpHelper.getInstance().getService(Api.class).leaveTeam(leaveTeamBody)
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                        EventMessage eventMessage = new EventMessage(106, "");
                        EventBus.getDefault().post(eventMessage);

                        ToastUtil.showToast("退出"+groupType+"成功");
                        dismiss();
                    }
                    @Override
                    public void onError(Throwable e, String msg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }
    
    
}
