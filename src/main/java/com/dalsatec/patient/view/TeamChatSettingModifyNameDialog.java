/*
 * Edits either the team's name or the current user's nickname in that team, depending on the type
 * string passed to the constructor. onCreate sets the title, hint and prefilled text for that mode
 * and wires the OK button to updateTeam or updateMyTeamNick. Each of these sends a request through
 * Api. On success it posts an EventMessage with the new text, type 101 for the team name and 100
 * for the nickname, which TeamChatSettingDialog uses to refresh its labels. It then hides the
 * keyboard and dismisses.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.EditNicknameInTeamBody;
import com.dalsatec.patient.bean.EditTeamNameBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.im.team.TeamSettingBean;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.MyToast;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：聊天设置修改名称
 */

public class TeamChatSettingModifyNameDialog extends BottomPopupView {

    /**
     * Only these two values select a mode in onCreate; any other type leaves the title, hint and
     * OK button unset.
     */
    public static final String MODIFY_NICK_NAME = "modify_nick_name";
    public static final String MODIFY_TEAM_NAME = "modify_team_name";

    TeamSettingBean teamSettingBean;
    private String type,teamId;

    public TeamChatSettingModifyNameDialog(Context context, String type, TeamSettingBean teamSettingBean) {
        super(context);
        this.type = type;
        this.teamSettingBean = teamSettingBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_count = findViewById(R.id.tv_count);
        EditText et_search = findViewById(R.id.et_search);

        //限制输入字数
        et_search.addTextChangedListener(new LimitInputTextWatcher(et_search,tv_count));

        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        if (TextUtils.equals(type, MODIFY_TEAM_NAME)) {
            tv_name.setText("\u7fa4\u540d\u79f0");
            et_search.setHint("\u8bf7\u8f93\u5165\u7fa4\u804a\u540d\u79f0");
            // Needs a non-null team in the bean; the parent opens this mode only after checking
            // the team.
            String name = teamSettingBean.getTeam().getName();
            // An empty name leaves the field blank so the hint shows.
            if (TextUtils.isEmpty(name)) {

            }else {
                et_search.setText(name);
                // Puts the cursor after the prefilled text. setSelection throws if the index is
                // past the field's length, and the catch keeps onCreate running.
                try {
                    et_search.setSelection(name.length());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            tv_ok.setOnClickListener(v -> {
                // The input is trimmed, so whitespace-only input counts as empty: "  " becomes ""
                // and only a toast is shown.
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7fa4\u804a\u540d\u79f0");
                    return;
                }
                updateTeam(content);
            });
        } else if (TextUtils.equals(type, MODIFY_NICK_NAME)) {
            tv_name.setText("\u6211\u5728\u672c\u7fa4\u7684\u6635\u79f0");
            et_search.setHint("\u8bf7\u8f93\u5165\u60a8\u5728\u672c\u7fa4\u7684\u6635\u79f0");
            // The bean must carry a current member here; the parent opens this mode without
            // checking for one.
            String teamNick = teamSettingBean.getCurrentTeamMember().getTeamNick();
            if (TextUtils.isEmpty(teamNick)) {

            }else {
                et_search.setText(teamNick);
                try {
                    et_search.setSelection(teamNick.length());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            tv_ok.setOnClickListener(v -> {
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u60a8\u5728\u672c\u7fa4\u7684\u6635\u79f0");
                    return;
                }
                updateMyTeamNick(content);
            });
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_team_chat_modify_name_setting;
    }


    /**
     * Sends the new name with the caller's account, the creator as owner and the team id. On
     * success it posts 101 with the trimmed name, hides the keyboard and dismisses. An error only
     * toasts, and the popup stays open for another try.
     */
    private void updateTeam(String name) {
        EditTeamNameBody body=new EditTeamNameBody();
        body.setTname(name);
        body.setAccid(AccountManager.getInstance().getCurrentUser().getImAccId());
        body.setOwner(teamSettingBean.getTeam().getCreator());
        body.setTid(teamSettingBean.getTeam().getId());
        HttpHelper.getInstance()
                .getService(Api.class)
                .editTeamName(body)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                        EventMessage message=new EventMessage(101,name);
                        EventBus.getDefault().post(message);
                        ToastUtil.showToast("\u4fee\u6539\u6210\u529f");
                        hideKeyboard();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e, String errMessage) {
                        MyToast.INSTANCE.showToast4j(e.getMessage());
                    }
                });

    }

    /**
     * Follows the same flow as updateTeam but sets nick instead of tname. Success posts 100, and
     * any error shows one fixed toast instead of the exception text.
     */
    private void updateMyTeamNick(String name) {
        EditNicknameInTeamBody body=new EditNicknameInTeamBody();
        body.setNick(name);
        body.setAccid(AccountManager.getInstance().getCurrentUser().getImAccId());
        body.setOwner(teamSettingBean.getTeam().getCreator());
        body.setTid(teamSettingBean.getTeam().getId());
        HttpHelper.getInstance()
                .getService(Api.class)
                .editNickNameInTeam(body)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                         EventMessage message=new EventMessage(100,name);
                        EventBus.getDefault().post(message);
                        ToastUtil.showToast("\u4fee\u6539\u6210\u529f");
                        hideKeyboard();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e, String errMessage) {
                        ToastUtil.showToast("\u4fee\u6539\u5931\u8d25");
                    }
                });
    }

    /**
     * hideSoftInputFromWindow hides the keyboard if it is showing and leaves it hidden
     * otherwise.
     */
    private void hideKeyboard() {
        // Called before dismiss in both success paths, while this view still has a window token to
        // pass.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
