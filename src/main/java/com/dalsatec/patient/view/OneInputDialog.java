/*
 * Centered popup that lets the user enter or edit one health-indicator reading and save it to the
 * server. The indicator id given at construction drives initInfo, which fills in the title, hint,
 * unit and input length cap; onCreate then builds the views from those fields. On OK the text must
 * pass an emptiness check and checkInputValue, then addBody sends it with the dialog's date. It
 * uses the add endpoint when the dialog opened with no value and the edit endpoint otherwise. A
 * history link, shown only on request, opens a Flutter detail page for the same indicator.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.AddBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.DateUtil;
import com.dalsatec.patient.util.MyToast;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneInputDialog extends CenterPopupView {
    /**
     * Maximum number of characters the input accepts, applied as a LengthFilter in onCreate;
     * initInfo overrides it per indicator, e.g. 3 for heart rate and 5 for steps.
     */
    private int maxEms = 3;
    String unit;
    String tips;
    /**
     * Value shown when the dialog opens; it also decides add versus edit in addBody, so it must
     * stay empty for a new record and must not be null, since isEmpty is called on it.
     */
    String value = "";
    String name;
    String targetId;
    String date;
    boolean showHistory = false;//显示历史记录

    public OneInputDialog(Context context, String targetId) {
        // 默认传指标的ID
        super(context);
        this.targetId = targetId;
        // This constructor always dates the record today in yyyyMMdd form and leaves value empty,
        // so saving always goes to the add endpoint.
        this.date = DateUtil.INSTANCE.getCurrentDate("yyyyMMdd");
        initInfo();
    }

    /**
     * Used for editing an existing reading: the caller supplies date and value, and a non-empty
     * value makes saving call the edit endpoint.
     */
    public OneInputDialog(Context context, String name, String targetId, String date, String value, Boolean showHistory) {
        super(context);
        this.targetId = targetId;
        this.date = date;
        this.value = value;
        this.name = name;
        this.showHistory = showHistory;
        initInfo();
    }
    /**
     * Maps the known ids 6, 10 and 3 to a title, hint and unit. Any other id only gets a
     * 5-character cap and keeps the name passed in, with tips and unit left null.
     */
    private void initInfo(){
        if (TextUtils.equals("6",targetId)){//心率信息
            name = "心率信息";
            tips = "请输入心率信息";
            unit = "bpm";
            maxEms = 3;
        }else if (TextUtils.equals("10",targetId)){//运动步数
            name = "运动步数";
            tips = "请输入运动步数";
            unit = "步";
            maxEms = 5;
        }else if (TextUtils.equals("3",targetId)){//体重
            name = "体重信息";
            tips = "请输入体重信息";
            unit = "kg";
            maxEms = 3;
        }else {
            maxEms = 5;
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_one_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvTips = (TextView) findViewById(R.id.tv_tips);
        EditText editText = (EditText) findViewById(R.id.editText);
        editText.setText(value);
        try {
            // Puts the cursor after the prefilled text; the catch stops a null value from crashing
            // the dialog at this point.
            editText.setSelection(value.length());
        }catch (Exception exception){
            exception.printStackTrace();
        }
        // The filter caps the number of characters, not the numeric range, so a 3-character heart
        // rate still has to pass checkInputValue.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEms)});
        TextView tvUnit = (TextView) findViewById(R.id.tv_unit);
        QMUIRoundButton ok = (QMUIRoundButton) findViewById(R.id.btn_ok);
        QMUIRoundButton cancel = (QMUIRoundButton) findViewById(R.id.btn_cancel);

        tvName.setText(name);
        tvTips.setText(tips);
        tvUnit.setText(unit);

        ok.setOnClickListener(view -> {
            String input = editText.getText().toString();
            // Empty input is rejected, and so is a value out of the id's range (heart rate only).
            if (TextUtils.isEmpty(input)){
                ToastUtil.showToast("请输入信息");
                return;
            }
            if (!checkInputValue(input)) {
                return;
            }
            // The dialog is dismissed only from the request callbacks, so it stays open while the
            // save is in flight.
            addBody(input);

        });

        cancel.setOnClickListener(view -> {
            dismiss();
        });
        TextView tvHistory = (TextView) findViewById(R.id.tv_history);
        if (showHistory){
            tvHistory.setVisibility(View.VISIBLE);
        }else {
            tvHistory.setVisibility(View.GONE);
        }
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String healthIndexDetailPage = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/healthIndexDetailPage");
                if (healthIndexDetailPage != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", AccountManager.getInstance().getUserIdInt());
                    // Passes today's date rather than the dialog's date field, even when the
                    // dialog is editing another day.
                    map.put("date", DateUtil.INSTANCE.getCurrentDate("yyyyMMdd"));
                    // Integer.valueOf throws NumberFormatException if targetId is not numeric.
                    map.put("targetId", Integer.valueOf(targetId));
                    if (targetId.equals("10")) {
                        map.put("targetName", "步数");
                    } else if (targetId.equals("6")) {
                        map.put("targetName", "心率");
                    }  else if (targetId.equals("3")) {
                        map.put("targetName", "体重");
                    } 
                    else {
                        map.put("targetName", "指标");
                    }
                    MyFlutterBoostRouter.INSTANCE.openOptions(healthIndexDetailPage, map);
                }
            }
        });
    }
    /**
     * Only heart rate (id 6) is range-checked: the parsed int must be 1 to 159, so 72 passes while
     * 0 or 160 shows a toast. Any other id is accepted unchecked. A non-integer such as 72.5 makes
     * parseInt throw, and the catch reports it as an invalid number.
     */
    private Boolean checkInputValue(String input){
        try {
            if (TextUtils.equals("6",targetId)){//心率信息
                int value = Integer.parseInt(input);
                if (value>0&&value<160){
                    return true;
                }else {
                    MyToast.INSTANCE.showToast4j("请输入心率范围0~160");
                    return false;
                }

            }
            return true;
        }catch (Exception exception){
            exception.printStackTrace();
            MyToast.INSTANCE.showToast4j("请输入正确的数值");
            return false;
        }
    }
    /**
     * Builds a one-item target list for the current user and the dialog's date. The parameter
     * shadows the field, so this.value below is the value the dialog opened with, not the typed
     * text.
     */
    private void addBody(String value){
        AddBody addBody = new AddBody();
        addBody.setUserId(AccountManager.getInstance().getUserId());
        addBody.setDate(date);
        AddBody.Target target = new AddBody.Target();
        target.setTargetId(targetId);
        target.setRecord(value);
        List<AddBody.Target> list = new ArrayList<>();
        list.add(target);
        addBody.setTargetList(list);
        if (this.value.isEmpty()) {
            HttpHelper.getInstance().getService(Api.class).addBody(addBody)
                    .compose(HttpUtil.defaultSchedulers())
                    .subscribe(new HttpResponseObserver<ResBody>() {
                        @Override
                        public void onSuccess(ResBody data, String msg, String code) {
                            MyToast.INSTANCE.showToast4j("记录成功");
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            // Failure also closes the dialog, so the typed value is lost and has
                            // to be entered again.
                            ToastUtil.showToast(e.getMessage());
                            dismiss();
                        }
                    });
        }else {
            HttpHelper.getInstance().getService(Api.class).editBody(addBody)
                    .compose(HttpUtil.defaultSchedulers())
                    .subscribe(new HttpResponseObserver<ResBody>() {
                        @Override
                        public void onSuccess(ResBody data, String msg, String code) {
                            MyToast.INSTANCE.showToast4j("记录成功");
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            ToastUtil.showToast(e.getMessage());
                            dismiss();
                        }
                    });
        }
    }
}
