/*
 * A centered popup reads a trimmed name and sends it as an add-label or an add-group request,
 * chosen by isLabel. onCreate wires the buttons and, for labels, changes the title and hint. tv_ok
 * refuses a blank name with a toast and otherwise calls addGroup. The dialog closes only after a
 * successful response; on error it stays open with the typed text kept and shows the error message
 * or a fixed fallback.
 */
package com.dalsatec.doctor.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.android.base.net.retrofit.HttpHelper
import com.android.base.net.retrofit.HttpResponseObserver
import com.android.base.net.retrofit.HttpUtil
import com.dalsatec.doctor.bean.AddGroup
import com.dalsatec.doctor.bean.AddLabel
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ResBody
import com.dalsatec.patient.net.Api
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.EventMessage
import com.dalsatec.patient.util.MyToast
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

/**
 * Asks for a name and creates, for the current doctor, a group ([type] "add_group",
 * doctor/patient/addGroup) or a label ([type] "add_label", doctor/patient/addLabel). On success it
 * posts EventMessage 107 (text = [type]) so the group or label screen reloads.
 */
class AddGroupDialog(context: Context, private val type: String) : CenterPopupView(context) {

    /**
     * Any type other than "add_label" is handled as a group.
     */
    private val isLabel get() = type == "add_label"

    override fun onCreate() {
        super.onCreate()
        val etName = findViewById<EditText>(R.id.et_group_name)
        if (isLabel) {
            findViewById<TextView>(R.id.tv_title).text = "新建标签"
            etName.hint = "请输入标签名称"
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // Trimmed, so input made only of spaces counts as empty.
            val name = etName.text.toString().trim()
            if (name.isEmpty()) {
                MyToast.showToast(if (isLabel) "请输入标签名称" else "请输入分组名称")
            } else {
                addGroup(name)
            }
        }
    }

    private fun addGroup(name: String) {
        val api = HttpHelper.getInstance().getService(Api::class.java)
        val request = if (isLabel) {
            // doctorId is read from AccountManager when the request is built, not when the dialog
            // is created.
            api.addLabel(AddLabel().apply { doctorId = AccountManager.getInstance().userIdInt; labelName = name })
        } else {
            api.addGroup(AddGroup().apply { doctorId = AccountManager.getInstance().userIdInt; groupName = name })
        }
        request
            .compose(HttpUtil.defaultSchedulers())
            .subscribe(object : HttpResponseObserver<ResBody<*>>() {
                override fun onSuccess(resbody: ResBody<*>?, code: String, message: String) {
                    EventBus.getDefault().post(EventMessage(107, type))
                    dismiss()
                }

                override fun onError(e: Throwable, code: String) {
                    // The fixed text is used only when the exception has no message.
                    MyToast.showToast(e.message ?: if (isLabel) "添加标签失败" else "添加分组失败")
                }
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_group
    }
}
