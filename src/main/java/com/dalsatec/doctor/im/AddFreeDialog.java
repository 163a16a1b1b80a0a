/*
 * Centered popup for granting a patient free messages. OK reads the count from the text field,
 * posts an order to the server, and on success broadcasts the returned consultation number as
 * event 118 before closing. Cancel only dismisses.
 */
package com.dalsatec.doctor.im;

import android.content.Context;
import android.widget.EditText;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.dalsatec.doctor.bean.AddOrder;
import com.dalsatec.doctor.bean.AddOrderBody;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.MyToast;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class AddFreeDialog extends CenterPopupView {
    /**
     * Patient id supplied by the caller; it becomes the order's patient id.
     */
    private int id;
    private EditText editText;
    public AddFreeDialog( Context context,int id) {
        super(context);
        this.id=id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_free;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        editText = findViewById(R.id.et_count);
        QMUIRoundButton btn_cancel = findViewById(R.id.btn_cancel);
        QMUIRoundButton btn_ok = findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(v->{
            dismiss();
        });
        btn_ok.setOnClickListener(v->{
            addOrder(id);
        });
    }
    public void addOrder(int id) {
        // An empty or non-numeric entry makes parseInt throw. The exception is only logged, so the
        // order goes out with this default of 5. Only an explicit 0 stops the request.
        int count=5;
        try {
            count = Integer.parseInt(editText.getText().toString());
            if(count==0){
                MyToast.INSTANCE.showToast4j("赠送次数不能为0");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AddOrder addOrder=new AddOrder();
        addOrder.setPatientId(id);
        // The doctor id always comes from the signed-in account, never from the dialog.
        addOrder.setDoctorId(AccountManager.getInstance().getUserIdInt());
        addOrder.setOrderMold(1);
        addOrder.setAllTimes(count);

        HttpHelper.getInstance().getService(Api.class)
                .addOrder(addOrder)
                .compose(HttpUtil.defaultSchedulers()).subscribe(new HttpResponseObserver<ResBody<AddOrderBody>>() {
                    @Override
                    public void onSuccess(ResBody<AddOrderBody> resBody, String s, String s1) {
                        AddOrderBody body = resBody.getBody();
                        if(body!=null){
                            // What gets posted is the server's consultation number, not the
                            // entered count, and ChatP2PDoctorFragment adds it to its remaining
                            // count. A null body skips the event but still reports success.
                            EventBus.getDefault().post(new EventMessage(118,""+body.getConsultationNum()));

                        }
                        MyToast.INSTANCE.showToast4j("赠送成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        // Both outcomes close the dialog, so a failed grant has to be retried by
                        // opening it again.
                        MyToast.INSTANCE.showToast4j("赠送失败："+throwable.getMessage());
                        dismiss();
                    }
                });

    }
}
