/*
 * A centered popup that records a two-choice answer for one target on one date. onCreate shows the
 * name, marks the button that matches the current value, and wires ok to submit "1" and cancel to
 * submit "0". addBody builds a single-target request with the account user id. It sends the
 * request through the addBody endpoint when value is empty and through editBody otherwise, and it
 * dismisses the popup after a toast either way.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.AddBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;

public class BinaryInputDialog extends CenterPopupView {

    /**
     * These are color resource ids, not color values; setSelected resolves selectedColor with
     * ContextCompat.getColor.
     */
    int selectedColor = R.color.color_05B68C;
    int textColor = R.color.color_9094a6;
    int borderColor = R.color.color_e4e7ed;
    QMUIRoundButton btn_ok;
    QMUIRoundButton btn_cancel;
    String targetId;
    String date;
    String value;
    String name;


    /**
     * value must be non-null. An empty string leaves both buttons unmarked and selects the addBody
     * request; any other string selects editBody.
     */
    public BinaryInputDialog(Context context, String name, String targetId, String date, String value) {
        super(context);
        this.targetId = targetId;
        this.date = date;
        this.value = value;
        this.name = name;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_binary_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Log.d("TAG", "onCreate: " + value);
        TextView tv_name = findViewById(R.id.tv_name);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancel = findViewById(R.id.btn_cancel);
        tv_name.setText(name);
        setSelected();
        // Both buttons submit an answer, so cancel records "0" rather than just closing the popup.
        btn_ok.setOnClickListener(v -> {
            addBody("1");
        });
        btn_cancel.setOnClickListener(v -> {
            addBody("0");
        });
    }

    /**
     * Marks the current answer with selectedColor text and a stroke of width 2: ok for 阳, cancel
     * for 阴. Any other value leaves both buttons unmarked.
     */
    private void setSelected() {
        if (value.isEmpty()) return;
        if (value.equals("阳")) {
            btn_ok.setTextColor(ContextCompat.getColor(getContext(), selectedColor));
            btn_ok.setStrokeData(2, ColorStateList.valueOf(ContextCompat.getColor(getContext(), selectedColor)));
        } else if (value.equals("阴")) {
            btn_cancel.setTextColor(ContextCompat.getColor(getContext(), selectedColor));
            btn_cancel.setStrokeData(2, ColorStateList.valueOf(ContextCompat.getColor(getContext(), selectedColor)));
        }
    }

    /**
     * The request body carries the user id, date and a one-element target list holding targetId
     * and the chosen type.
     */
    private void addBody(String type) {
        AddBody addBody = new AddBody();
        addBody.setUserId(AccountManager.getInstance().getUserId());
        addBody.setDate(date);
        AddBody.Target target = new AddBody.Target();
        target.setTargetId(targetId);
        target.setRecord(type);
        ArrayList<AddBody.Target> targetArrayList = new ArrayList<>();
        targetArrayList.add(target);
        addBody.setTargetList(targetArrayList);
        // Both branches toast and dismiss on success and on error, so a failed request also closes
        // the popup.
        if (value.isEmpty()) {
            HttpHelper.getInstance().getService(Api.class).addBody(addBody)
                    .compose(HttpUtil.defaultSchedulers())
                    .subscribe(new HttpResponseObserver<ResBody>() {
                        @Override
                        public void onSuccess(ResBody resBody, String code, String msg) {
                            ToastUtil.showToast("提交成功");
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e, String code) {
                            ToastUtil.showToast(e.getMessage());
                            dismiss();
                        }
                    });
        } else {
            HttpHelper.getInstance().getService(Api.class).editBody(addBody)
                    .compose(HttpUtil.defaultSchedulers())
                    .subscribe(new HttpResponseObserver<ResBody>() {
                        @Override
                        public void onSuccess(ResBody resBody, String code, String msg) {
                            ToastUtil.showToast("修改成功");
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e, String code) {
                            ToastUtil.showToast(e.getMessage());
                            dismiss();
                        }
                    });
        }

    }
}
