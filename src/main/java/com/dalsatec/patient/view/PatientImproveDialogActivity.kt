/*
 * Activity shown in dialog style that prompts the user to fill in or edit profile info. Callers
 * launch it through start, which packs optional message text, a cancel label and an edit flag into
 * the intent. initView reads them back with the same keys, applies the texts that are present, and
 * sends the confirm button to one of two Flutter routes.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.content.Intent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.DialogImproveInfoBinding

/**
 * 以对话框样式提示完善资料的 Activity
 */
class PatientImproveDialogActivity : BaseBindingActivity<DialogImproveInfoBinding>() {

    companion object {
        const val TAG = "PatientImproveDialogActivity"
        private const val KEY_CONTENT = "content"
        private const val KEY_CANCEL_TEXT = "cancelText"
        private const val KEY_IS_EDIT = "isEdit"

        /**
         * 启动该页面
         */
        fun start(
            context: Context,
            content: String? = null,
            cancelText: String? = null,
            isEdit: Boolean = false
        ) {
            val intent = Intent(context, PatientImproveDialogActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context, such as the
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(KEY_CONTENT, content)
            intent.putExtra(KEY_CANCEL_TEXT, cancelText)
            intent.putExtra(KEY_IS_EDIT, isEdit)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val content = intent.getStringExtra(KEY_CONTENT)
        val isEdit = intent.getBooleanExtra(KEY_IS_EDIT, false)
        // A null content or cancelText leaves the layout's own default text in place.
        content?.let {
            binding.tvName.text = content
        }
        val cancelText = intent.getStringExtra(KEY_CANCEL_TEXT)
        // 取消按钮
        cancelText?.let {
            binding.cancel.text = cancelText
        }
        binding.cancel.setOnClickListener {
            finish()
        }
        // OK 按钮
        binding.ok.setOnClickListener {
            val router =
                if (isEdit) "/fileEditInfoPage" else "/fillFileInfoPage"
            MyFlutterBoostRouter.getFlutterRouter(router)?.let {
                MyFlutterBoostRouter.openOptions(it, null)
            }
            // Finish runs even when the route lookup returns null and nothing opens.
            finish()
        }
    }

    override fun getViewBinding(): DialogImproveInfoBinding =
        DialogImproveInfoBinding.inflate(layoutInflater)
}
