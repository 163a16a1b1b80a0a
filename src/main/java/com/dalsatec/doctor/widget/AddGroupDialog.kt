package com.dalsatec.doctor.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.android.base.net.retrofit.HttpHelper
import com.android.base.net.retrofit.HttpResponseObserver
import com.android.base.net.retrofit.HttpUtil
import com.dalsatec.doctor.bean.AddGroup
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ResBody
import com.dalsatec.patient.net.Api
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.EventMessage
import com.dalsatec.patient.util.MyToast
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

/**
 * Asks for a group name and creates the group for the current doctor (doctor/patient/addGroup).
 * On success it posts EventMessage 107 (text = [type]) so the group screen reloads.
 */
class AddGroupDialog(context: Context, private val type: String) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val etName = findViewById<EditText>(R.id.et_group_name)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val name = etName.text.toString().trim()
            if (name.isEmpty()) {
                MyToast.showToast("请输入分组名称")
            } else {
                addGroup(name)
            }
        }
    }

    private fun addGroup(name: String) {
        val body = AddGroup()
        body.doctorId = AccountManager.getInstance().userIdInt
        body.groupName = name
        HttpHelper.getInstance().getService(Api::class.java)
            .addGroup(body)
            .compose(HttpUtil.defaultSchedulers())
            .subscribe(object : HttpResponseObserver<ResBody<*>>() {
                override fun onSuccess(resbody: ResBody<*>?, code: String, message: String) {
                    EventBus.getDefault().post(EventMessage(107, type))
                    dismiss()
                }

                override fun onError(e: Throwable, code: String) {
                    MyToast.showToast(e.message ?: "添加分组失败")
                }
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_group
    }
}
