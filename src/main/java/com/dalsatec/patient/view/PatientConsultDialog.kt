/*
 * Centre popup that shows one of two messages with one matching button, chosen by
 * isOpenConsulting. The tapped button calls the corresponding ButtonClickCallback method and then
 * dismisses.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalsatec.patient.R
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/*
 * 未开通在线服务
 */
class PatientConsultDialog(mContext: Context, private val doctorId: Int, private val isOpenConsulting: Boolean, private val callback: ButtonClickCallback) : CenterPopupView(mContext) {

    private lateinit var button_send: QMUIRoundButton
    private lateinit var button_buy: QMUIRoundButton
    private lateinit var tv_content: TextView

    override fun onCreate() {
        super.onCreate()
        button_send = findViewById<QMUIRoundButton>(R.id.button_send)
        button_buy = findViewById<QMUIRoundButton>(R.id.button_buy)
        tv_content = findViewById<TextView>(R.id.tv_content)

        // Exactly one button is visible: true shows only button_buy with its message, and false
        // shows only button_send with its message. Only one callback method can therefore be
        // reached each time the popup is shown.
        if (isOpenConsulting) {
            button_send.visibility = View.GONE
            button_buy.visibility = View.VISIBLE
            tv_content.text = "您的咨询次数已使用完毕，如需继续与该医生沟通，请前往购买"
        } else {
            button_send.visibility = View.VISIBLE
            button_buy.visibility = View.GONE
            tv_content.text = "该医生未开通在线咨询服务，你可提醒医生去开通，再购买咨询服务"
        }

        // The callback runs before dismiss, so it fires while the popup is still showing.
        button_send.setOnClickListener {
            callback.buttonSendCallback()
            dismiss()
        }
        button_buy.setOnClickListener {
            callback.buttonBuyCallback()
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_patient_consult
    }
}
