/*
 * Shows a centred popup where the user types a reason for cancelling the order whose id was given
 * at construction, with a live character counter under the input. Pressing OK trims the text,
 * refuses it if empty, and posts a CancelOrder body to the patient cancel endpoint in the patient
 * app or to the other cancel endpoint otherwise. Either response shows a toast and closes the
 * popup. Views are looked up in onCreate, after the layout named by getImplLayoutId has been
 * inflated.
 */
package com.dalsatec.doctor.im.team;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.doctor.bean.CancelOrder;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.UserTypeUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CancelOrderDialog extends CenterPopupView {
    /**
     * Order id copied into the request body by cancelOrder; set once in the constructor and never
     * changed.
     */
    private int id;

    public CancelOrderDialog(Context context, int id) {
        super(context);
        this.id = id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        QMUIRoundButton cancelButton = findViewById(R.id.btn_cancel);
        TextView tv_count = findViewById(R.id.tv_count);
        QMUIRoundButton okButton = findViewById(R.id.btn_ok);
        EditText text = findViewById(R.id.editText);
        cancelButton.setOnClickListener(view -> {
            dismiss();
        });
        okButton.setOnClickListener(view -> {
            // Trimmed first, so input made only of spaces counts as empty and gets the prompt
            // toast instead of a request.
            String s = text.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.showToast("请输入取消原因");
                return;
            }
            cancelOrder(s);

        });
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter stops updating past 20 characters; at 21 characters the label keeps
                // its last value, "20/20".
                if(editable.length()>20) return;
                tv_count.setText(editable.length()+"/20");
            }
        });
    }

    private void cancelOrder(String s) {
        CancelOrder cancelOrder = new CancelOrder();
        cancelOrder.setReason(s);
        cancelOrder.setId(id);
        // The same request body goes to patientCancelOrder in the patient app and to cancelOrder
        // otherwise; both observers handle the result the same way.
        if (UserTypeUtil.INSTANCE.isPatientApp()) {
            HttpHelper.getInstance().getService(Api.class).patientCancelOrder(cancelOrder).compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody>() {
                @Override
                public void onSuccess(ResBody responseObj, String msg, String code) {
                    ToastUtil.showToast("取消成功");
                    dismiss();
                }

                @Override
                public void onError(Throwable throwable, String msg) {
                    // On failure the popup still closes, so retrying means opening it again; the
                    // toast shows the throwable's message, not msg.
                    ToastUtil.showToast(throwable.getMessage());
                    dismiss();
                }
            });
        }else {
            HttpHelper.getInstance().getService(Api.class).cancelOrder(cancelOrder).compose(HttpUtil.defaultSchedulers())
                    .subscribe(new HttpResponseObserver<ResBody>() {
                        @Override
                        public void onSuccess(ResBody responseObj, String msg, String code) {
                            ToastUtil.showToast("取消成功");
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable throwable, String msg) {
                            ToastUtil.showToast(throwable.getMessage());
                            dismiss();
                        }
                    });
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain btn_cancel, btn_ok, tv_count and editText, which onCreate looks
        // up by id.
        return R.layout.dialog_cancel_order;
    }
}
