/*
 * An activity styled as a dialog that shows a title and an info message and closes when OK is
 * tapped. Callers go through start, which packs both strings into the intent that initView reads
 * back.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.content.Intent
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.DialogQuestFinishBinding

/**
 * An activity shown as a dialog. Its title and info text arrive as intent extras under
 * KEY_TITLE and KEY_INFO.
 */
class QuestFinishDialog : BaseBindingActivity<DialogQuestFinishBinding>() {

    override fun initView() {
        // getStringExtra returns null when the extra is missing, and toString then turns that null
        // into the text "null" instead of failing.
        val title = intent.getStringExtra(KEY_TITLE).toString()
        val info = intent.getStringExtra(KEY_INFO).toString()

        binding.tvTitle.text = title
        binding.tvInfo.text = info
        binding.buttonOk.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): DialogQuestFinishBinding {
        return DialogQuestFinishBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "QuestFinishDialog"

        const val KEY_TITLE = "title"
        const val KEY_INFO = "info"

        fun start(context: Context, title: String, info: String) {
            val intent = Intent(context, QuestFinishDialog::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_INFO, info)
                // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an
                // activity, such as the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
