/*
 * A centered popup with cancel and ok buttons. Cancel only closes it, while ok opens the
 * /reviewTipSettingPage Flutter route if one is found and then closes.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.TextView
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 临时废弃
 */
@Deprecated("临时废弃")
class ReviewTipsDialog(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Views are looked up by id instead of through view binding, so the layout must contain
        // TextViews with the ids cancel and ok.
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.ok).setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/reviewTipSettingPage")?.let {
                MyFlutterBoostRouter.openOptions(it)
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_review_tips
    }
}
