/*
 * A dialog-styled activity that either opens a Flutter page named by a router string or lets the
 * user skip. Both choices end in finishAndSave, which stores today's date through SpUtils under
 * the key is_daily_quest_tip and then closes the activity.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.content.Intent
import com.android.base.util.SpUtils
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.DialogQuestTipBinding
import com.dalsatec.patient.util.DateUtil

class QuestTipDialog : BaseBindingActivity<DialogQuestTipBinding>() {

    override fun initView() {
        // A missing extra becomes the string "null", which then serves as the route name.
        val router = intent.getStringExtra(KEY_ROUTER).toString()

        binding.buttonOk.setOnClickListener {
            // If no route matches the string, getFlutterRouter yields null and nothing opens, but
            // the dialog still saves the date and closes.
            MyFlutterBoostRouter.getFlutterRouter(router)
                ?.let { routerBean -> MyFlutterBoostRouter.openOptions(routerBean) }
            finishAndSave()
        }

        binding.tvSkip.setOnClickListener {
            finishAndSave()
        }
    }

    private fun finishAndSave() {
        // The date is stored as a year-month-day string with no time part, so any two saves on the
        // same day write the same value.
        val currentDate = DateUtil.getCurrentDate("yyyy-MM-dd")
        SpUtils
            .getInstance()
            .putData("is_daily_quest_tip", currentDate)
        finish()
    }

    override fun getViewBinding(): DialogQuestTipBinding {
        return DialogQuestTipBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "QuestTipDialog"

        const val KEY_ROUTER = "router"

        fun start(context: Context, router: String) {
            val intent = Intent(context, QuestTipDialog::class.java).apply {
                putExtra(KEY_ROUTER, router)
                // The new-task flag allows starting from a non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
