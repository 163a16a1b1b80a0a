/*
 * Centre popup where the user picks an image type and, unless the type is "默认", a date, then
 * confirms both through callback. The type starts from the constructor's type and can be replaced
 * through OcrImageTypeDialog. Each type change runs showHideDateLayout, so the date row appears
 * only for types other than "默认". The date comes from YearMonthDayDialog and is held in
 * selectedDate. The OK button passes selectedType and selectedDate to callback and dismisses.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalsatec.patient.R
import com.dalsatec.util.extension.addZero
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class OcrImageDialog(mContext: Context, private val type: String, val callback: (String, String) -> Unit) : CenterPopupView(mContext) {

    private lateinit var btnCancel: QMUIRoundButton
    private lateinit var btnOk: QMUIRoundButton
    private lateinit var tvSelect1: TextView
    private lateinit var tvSelect2: TextView
    private lateinit var typeRow: LinearLayout
    private lateinit var dateRow: LinearLayout
    private lateinit var layout_group2: RelativeLayout
    //选择的图片类型
    private var selectedType:String = ""
    //选择的日期
    private var selectedDate: String = ""

    override fun onCreate() {
        super.onCreate()
        btnCancel = findViewById<QMUIRoundButton>(R.id.btn_cancel)
        btnOk = findViewById<QMUIRoundButton>(R.id.btn_ok)

        typeRow = findViewById<LinearLayout>(R.id.ll)
        dateRow = findViewById<LinearLayout>(R.id.ll2)
        layout_group2 = findViewById<RelativeLayout>(R.id.layout_group2)
        tvSelect1 = findViewById<TextView>(R.id.tv_select_1)
        tvSelect2 = findViewById<TextView>(R.id.tv_select_2)
        selectedType = type
        tvSelect1.text = type
        showHideDateLayout(type)

        btnCancel.setOnClickListener {
            dismiss()
        }

        btnOk.setOnClickListener {
            // A type other than "默认" needs a date, so OK does nothing until the date picker has
            // filled selectedDate. A "默认" type passes through with whatever selectedDate holds,
            // and selectedDate keeps any date picked earlier.
            if (selectedType != "默认" && selectedDate.isEmpty()) {
                return@setOnClickListener
            }
            callback(selectedType, selectedDate)
            dismiss()
        }

        typeRow.setOnClickListener {
            showImageTypeDialog()
        }
        dateRow.setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * The nested popup's callback updates selectedType, the label and the date row's visibility
     * together, so all three follow the chosen string.
     */
    private fun showImageTypeDialog() {
        val imgTypeDialog = OcrImageTypeDialog(
            context
        ) {
            selectedType = it
            tvSelect1.text = it
            showHideDateLayout(it)
        }
        XPopup.Builder(context)
            .asCustom(imgTypeDialog)
            .show()
    }

    private fun showHideDateLayout(typeName: String) {
        if (typeName == "默认") {
            layout_group2.visibility = View.GONE
        } else {
            layout_group2.visibility = View.VISIBLE
        }
    }

    private fun showDatePicker() {

        val dialog = YearMonthDayDialog(
            context
        ) { year, month, day ->
            tvSelect2.text = "${year}年${month}月${day}日"
            // The label shows the raw numbers, while the stored value joins year, month and day
            // with hyphens after passing month and day through addZero.
            selectedDate = "$year-${month.addZero()}-${day.addZero()}"
            Log.d("TAG", "YearMonthDialog callback: ${selectedDate}")
        }
        XPopup.Builder(context)
            .asCustom(dialog)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ocr_image

    }
}
