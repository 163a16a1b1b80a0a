/*
 * Shows a full Activity laid out from a dialog binding with two actions: cancel only closes it,
 * and continue opens the doctor search Flutter page and then closes it.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.content.Intent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.DialogPlanCompletedBinding

class PlanCompletedDialog : BaseBindingActivity<DialogPlanCompletedBinding>() {

    companion object {
        const val TAG = "PlanCompletedDialog"

        fun start(context : Context) {
            val intent = Intent(context, PlanCompletedDialog::class.java)
            // NEW_TASK lets start be called from a non-Activity context such as a service or the
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


    override fun initView() {
        binding.layoutCancel.setOnClickListener {
            finish()
        }

        binding.layoutContinue.setOnClickListener {

            val route = MyFlutterBoostRouter.getFlutterRouter("/doctorSearchPage")
            route?.let {
                MyFlutterBoostRouter.openOptions(it, null)
            }

            // Runs whether or not the route resolved, so continue always closes this screen.
            finish()
        }
    }

    override fun getViewBinding(): DialogPlanCompletedBinding {
        return DialogPlanCompletedBinding.inflate(layoutInflater)
    }

}
