/*
 * Confirmation popup that removes a patient from the current doctor's management list. Cancel just
 * closes it. OK sends the removal request through the Retrofit Api service with the patient id and
 * the logged-in user id, using the schedulers from HttpUtil. On success it shows a toast, posts an
 * EventBus message with code 119 and closes; on failure it shows the error text and also closes.
 */
package com.dalsatec.doctor.widget

import android.content.Context
import android.widget.TextView

import com.android.base.net.retrofit.HttpHelper
import com.android.base.net.retrofit.HttpResponseObserver
import com.android.base.net.retrofit.HttpUtil
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ResBody
import com.dalsatec.patient.net.Api
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.EventMessage
import com.dalsatec.patient.util.MyToast
import com.lxj.xpopup.core.CenterPopupView

import org.greenrobot.eventbus.EventBus

class P2PChatRemoveManageDialog(context: Context, private val patientId: String) :
    CenterPopupView(context) {
    /**
     * Both views are bound in onCreate, and reading them before that throws because they are
     * lateinit.
     */
    lateinit var tv_ok: TextView
    lateinit var tv_cancel: TextView

    override fun onCreate() {
        super.onCreate()
        tv_ok = findViewById(R.id.tv_ok)
        tv_cancel = findViewById(R.id.tv_cancel)

        tv_cancel.setOnClickListener {
            dismiss()
        }

        // The popup stays open while the request runs and closes only from the success or error
        // callback.
        tv_ok.setOnClickListener {
            removePatientFromManage(patientId)
        }

    }

    /**
    从医生的管理列表移除患者
     */
    private fun removePatientFromManage(patientId: String) {
        HttpHelper.getInstance().getService(Api::class.java)
            .removePatientFromManage(patientId, AccountManager.getInstance().userId)
            .compose(HttpUtil.defaultSchedulers())
            .subscribe(object :
                HttpResponseObserver<ResBody<*>>() {
                override fun onSuccess(resbody: ResBody<*>?, code: String, message: String) {
                    MyToast.showToast("移出患者管理成功")
                    // The event is posted before dismiss, with an empty string as its second
                    // argument.
                    EventBus.getDefault().post(EventMessage(119,""))
                    dismiss()
                }

                override fun onError(e: Throwable, code: String) {
                    // Falls back to a fixed failure text when the exception has no message.
                    MyToast.showToast("${e.message ?: "移出患者管理失败"}")
                    dismiss()
                }
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_p2p_chat_remove_manage
    }
}
