/*
 * Shows a centered popup with two numeric fields for one health indicator chosen by targetId: "1"
 * is BMI (height, weight), "11" is blood sugar (fasting, after meal) and "12" is blood pressure
 * (diastolic, systolic). onCreate labels the fields for that kind. On confirm, checkInputValue
 * validates the pair and then addBody builds and sends the request. The constructor values value1
 * and value2 prefill the fields and also pick the request: a new record is added when both are
 * empty, otherwise the record is edited. date is the record date sent, and an optional history
 * link opens a page through MyFlutterBoostRouter.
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
import java.util.Map;

public class TwoInputDialog extends CenterPopupView {
    String targetId;
    String date;
    /**
     * Defaults the record date to today in yyyyMMdd form and leaves value1 and value2 empty, so
     * confirming a dialog built this way always goes through the add request in addBody.
     */
    public TwoInputDialog(Context context, String targetId) {
        super(context);
        this.targetId = targetId;
        date = DateUtil.INSTANCE.getCurrentDate("yyyyMMdd");
    }

    String value1 = "";
    String value2 = "";

    /**
     * Prefills both fields and keeps the record date of an existing entry; any non-empty prefill
     * makes confirmation use the edit request instead of the add request.
     */
    public TwoInputDialog(Context context, String targetId, String  date, String value1, String value2,Boolean showHistory) {
        super(context);
        this.targetId = targetId;
        this.date     = date;
        this.value1   = value1;
        this.value2   = value2;
        this.showHistory = showHistory;
    }

    /**
     * Character cap for each field, not a width: with 3, "5.6" or "120" fit, but "12.5" cannot be
     * typed.
     */
    private int maxEms=3;
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_name   = findViewById(R.id.tv_name);
        TextView tv_tips_1 = findViewById(R.id.tv_tips_1);
        EditText editText_1 = findViewById(R.id.editText_1);
        editText_1.setText(value1);
        try {
            // Puts the cursor after the prefilled text; the catch only logs, and onCreate
            // continues to set up the rest of the dialog.
            editText_1.setSelection(value1.length());
        }catch (Exception e){
            e.printStackTrace();
        }
        editText_1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxEms)});
        TextView tv_unit_1 = findViewById(R.id.tv_unit_1);
        QMUIRoundButton btn_ok     = findViewById(R.id.btn_ok);
        QMUIRoundButton btn_cancel = findViewById(R.id.btn_cancel);
        TextView tv_tips_2 = findViewById(R.id.tv_tips_2);
        EditText   editText_2 = findViewById(R.id.editText_2);
        editText_2.setText(value2);
        try {
            editText_2.setSelection(value2.length());
        }catch (Exception e){
            e.printStackTrace();
        }
        editText_2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxEms)});
        TextView tv_unit_2 = findViewById(R.id.tv_unit_2);
        // Only these three ids set labels and units; any other id keeps the texts from the layout.
        if(TextUtils.equals("1",targetId)){
            tv_name.setText("BMI信息");
            tv_tips_1.setText("请输入当前身高");
            tv_unit_1.setText("cm");
            tv_tips_2.setText("请输入当前体重");
            tv_unit_2.setText("kg");

        }else if(TextUtils.equals("11",targetId)){
            tv_name.setText("血糖信息");
            tv_tips_1.setText("请输入空腹血糖");
            tv_unit_1.setText("mmol/L");
            tv_tips_2.setText("请输入餐后血糖");
            tv_unit_2.setText("mmol/L");
        }else if(TextUtils.equals("12",targetId)){
            tv_name.setText("血压信息");
            tv_tips_1.setText("请输入舒张压（低压）");
            tv_unit_1.setText("mmHg");
            tv_tips_2.setText("请输入收缩压（高压）");
            tv_unit_2.setText("mmHg");
        }
        btn_ok.setOnClickListener(v -> {
            String value_1 = editText_1.getText().toString();
            String value_2 = editText_2.getText().toString();
            // Both fields must be filled and within the kind's upper bound; the text is sent
            // exactly as typed.
            if(TextUtils.isEmpty(value_1)||TextUtils.isEmpty(value_2)){
                ToastUtil.showToast("请输入信息");
                return;
            }
            if(!checkInputValue(value_1,value_2)){
                return;
            }
            addBody(value_1,value_2);
        });
        btn_cancel.setOnClickListener(v -> {
            dismiss();
        });
        TextView tvHistory  = findViewById(R.id.tv_history);
        // The link's visibility follows showHistory, which is fixed at construction; the click
        // handler below is attached either way.
        if(showHistory){
            tvHistory.setVisibility(VISIBLE);
        }else{
            tvHistory.setVisibility(GONE);
        }

        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/healthIndexDetailPage");
                // When the router returns no route for the path, the click does nothing.
                if(route!=null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("userId", AccountManager.getInstance().getUserIdInt());
                    // The detail page opens for today's date, not this dialog's date field, so a
                    // dialog built for an earlier day still shows today's history.
                    params.put("date", DateUtil.INSTANCE.getCurrentDate("yyyyMMdd"));
                    // Integer.valueOf needs a numeric targetId; a non-numeric id throws
                    // NumberFormatException inside the click.
                    params.put("targetId", Integer.valueOf(targetId));
                    if (targetId.equals("1")) {
                        params.put("targetName", "BMI");
                    }else if (targetId.equals("11")) {
                        params.put("targetName", "血糖");
                    } else if (targetId.equals("12")) {
                        params.put("targetName", "血压");
                    } else {
                        params.put("targetName", "指标");
                    }
                    MyFlutterBoostRouter.INSTANCE.openOptions(route, params);
                }
            }
        });
    }
    boolean showHistory=false;
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_two_input;
    }

    /**
     * Parses both strings as doubles and applies one upper bound to both fields of a kind: 300 for
     * height and weight, 290 for blood pressure, 40 for blood sugar. The bounds are inclusive, so
     * 300 passes and 300.1 fails. There is no lower bound, so 0 is accepted, and unknown ids pass
     * unchecked. Any parse failure, such as "-" or "1.2.3", shows a generic toast and returns
     * false. The parameters shadow the prefill fields of the same names.
     */
    private Boolean checkInputValue(String value1,String value2){
        try {
            if(TextUtils.equals("1",targetId)){
                if((Double.parseDouble(value1)>300)||(Double.parseDouble(value2)>300)){
                    MyToast.INSTANCE.showToast4j("身高体重不能超过300");
                    return false;
                }
            }else if(TextUtils.equals("12",targetId)){
                if((Double.parseDouble(value1)>290)||(Double.parseDouble(value2)>290)){
                    MyToast.INSTANCE.showToast4j("血压不能超过290");
                    return false;
                }
            }else if(TextUtils.equals("11",targetId)){
                if((Double.parseDouble(value1)>40)||(Double.parseDouble(value2)>40)){
                    MyToast.INSTANCE.showToast4j("血糖不能超过40");
                    return false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            MyToast.INSTANCE.showToast4j("请输入正确的数值");
            return false;
        }
        return true;
    }

    /**
     * Maps the dialog kind onto two server target ids in field order: BMI sends "2" then "3",
     * blood sugar "4" then "5", blood pressure "7" then "8". For any other targetId no target list
     * is set on the body.
     */
    private void addBody(String value_1,String value_2){
        AddBody addBody = new AddBody();
        addBody.setUserId(AccountManager.getInstance().getUserId());
        addBody.setDate(date);
        AddBody.Target target1 = new AddBody.Target();
        AddBody.Target target2 = new AddBody.Target();
        ArrayList<AddBody.Target> targetArrayList = new ArrayList<>();
        if(TextUtils.equals("1",targetId)){
            target1.setTargetId("2");
            target1.setRecord(value_1);
            target2.setTargetId("3");
            target2.setRecord(value_2);
            targetArrayList.add(target1);
            targetArrayList.add(target2);
            addBody.setTargetList(targetArrayList);
        }else if(TextUtils.equals("11",targetId)){
            target1.setTargetId("4");
            target1.setRecord(value_1);
            target2.setTargetId("5");
            target2.setRecord(value_2);
            targetArrayList.add(target1);
            targetArrayList.add(target2);
            addBody.setTargetList(targetArrayList);
        }else if(TextUtils.equals("12",targetId)){
            target1.setTargetId("7");
            target1.setRecord(value_1);
            target2.setTargetId("8");
            target2.setRecord(value_2);
            targetArrayList.add(target1);
            targetArrayList.add(target2);
            addBody.setTargetList(targetArrayList);
        }
        // Tests the prefill fields, not the typed value_1 and value_2, so a dialog opened with
        // existing values always edits, even after the user changes both numbers.
        if(value1.isEmpty()&&value2.isEmpty()){
            HttpHelper.getInstance().getService(Api.class).addBody(addBody)
                    .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>(){
                        @Override
                        public void onSuccess(ResBody res, String msg, String s1) {
                            MyToast.INSTANCE.showToast4j("记录成功");
                            TwoInputDialog.this.dismiss();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            TwoInputDialog.this.dismiss();
                            ToastUtil.showToast(e.getMessage());
                        }
                    });
        }else{
            HttpHelper.getInstance().getService(Api.class).editBody(addBody)
                    .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>(){
                        @Override
                        public void onSuccess(ResBody res, String s, String s1) {
                            MyToast.INSTANCE.showToast4j("记录成功");
                            TwoInputDialog.this.dismiss();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            ToastUtil.showToast(e.getMessage());
                            TwoInputDialog.this.dismiss();
                        }
                    });
        }
    }
}
