/*
 * A centered popup records one value for a fixed target: the user types up to three characters,
 * can pick a date, and OK sends them to the Api editBody call. onCreate binds the layout and wires
 * every listener. The date field starts as today and is replaced whenever the date picker reports
 * a choice, so addBody and the history link always read the latest pick. The history link opens a
 * Flutter page through MyFlutterBoostRouter with the same user, date and target. The dialog
 * dismisses after the request finishes, whether it succeeded or failed.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import com.android.base.net.retrofit.HttpHelper
import com.android.base.net.retrofit.HttpResponseObserver
import com.android.base.net.retrofit.HttpUtil
import com.android.base.util.ToastUtil
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.AddBody
import com.dalsatec.patient.bean.ResBody
import com.dalsatec.patient.databinding.DialogWeightInputBinding
import com.dalsatec.patient.net.Api
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.util.extension.addZero
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class WeightInputDialog(
    context: Context,
    val value: String = "",
    val showHistory: Boolean = false
) :
    CenterPopupView(context) {
    private lateinit var binding: DialogWeightInputBinding

    /**
     * Used as a character count through LengthFilter, not as a width in ems.
     */
    private val maxEms = 3
    /**
     * Sent as a string in the request body and converted to an Int for the router.
     */
    private val targetId = "3"
    /**
     * Digits only (four-digit year, then month, then day); the picker callback keeps this form.
     */
    private var date: String = DateUtil.getCurrentDate("yyyyMMdd")

    override fun getImplLayoutId(): Int = R.layout.dialog_weight_input

    override fun onCreate() {
        super.onCreate()
        binding = DialogWeightInputBinding.bind(popupImplView)

        binding.tvHistory.visibility = if (showHistory) View.VISIBLE else View.GONE
        binding.editText.setText(value)
        // Puts the cursor after the preset value; any exception here is printed and ignored.
        try {
            binding.editText.setSelection(value.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set after setText, so a longer preset value is not cut; only later edits are limited.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxEms))

        binding.btnOk.setOnClickListener {
            val body = binding.editText.text.toString()
            // isEmpty checks only length, so whitespace passes and is submitted.
            if (TextUtils.isEmpty(body)) {
                ToastUtil.showToast("请输入信息")
            } else {
                addBody(body)
            }
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.tvHistory.setOnClickListener {
            (MyFlutterBoostRouter.getFlutterRouter("/healthIndexDetailPage"))?.let {
                MyFlutterBoostRouter.openOptions(
                    it, hashMapOf(
                        "userId" to AccountManager.getInstance().userIdInt,
                        "date" to date,
                        "targetId" to targetId.toInt(),
                        "targetName" to "体重",
                    )
                )
            }
        }
        binding.tvDate.setOnClickListener {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        XPopup.Builder(context)
            .asCustom(YearMonthDayDialog(context) { year, month, day ->
                binding.tvDate.text = "$year${'年'}$month${'月'}${day}${'日'}"
                // The label shows the date with characters between the parts, while date keeps the
                // digits-only form used by addBody and the router.
                date = "$year${month.addZero()}${day.addZero()}"
            })
            .show()
    }

    /**
     * Wraps the raw text as the single Target of an AddBody for the current user and the selected
     * date.
     */
    private fun addBody(record: String) {
        val body = AddBody()
        body.userId = AccountManager.getInstance().userId
        body.date = date
        val target = AddBody.Target()
        target.targetId = targetId
        target.record = record
        body.targetList = arrayListOf(target)

        HttpHelper.getInstance().getService(Api::class.java).editBody(body)
            .compose(HttpUtil.defaultSchedulers())
            .subscribe(object : HttpResponseObserver<ResBody<*>>() {
                override fun onSuccess(resBody: ResBody<*>, msg: String, code: String) {
                    ToastUtil.showToast("提交成功")
                    dismiss()
                }

                // Also dismisses, so a failed entry is not kept and must be typed again.
                override fun onError(throwable: Throwable, msg: String) {
                    ToastUtil.showToast(throwable.message)
                    dismiss()
                }
            })
    }
}
