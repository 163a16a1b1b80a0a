/*
 * Bottom sheet offering four fixed image-type strings. Tapping one hands its string to callback
 * and dismisses, while cancel dismisses without calling back.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.TextView
import com.dalsatec.patient.R
import com.lxj.xpopup.core.BottomPopupView

class OcrImageTypeDialog(mContext: Context, val callback: (String)->Unit) : BottomPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_report).setOnClickListener {
            callback("检查报告")
            dismiss()

        }
        findViewById<TextView>(R.id.tv_case_history).setOnClickListener {
            callback("病例")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_recipe).setOnClickListener {
            callback("处方")
            dismiss()
        }
        // OcrImageDialog compares against this exact "默认" string to hide its date row and to skip
        // its date requirement.
        findViewById<TextView>(R.id.tv_default).setOnClickListener {
            callback("默认")
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ocr_image_type
    }
}
