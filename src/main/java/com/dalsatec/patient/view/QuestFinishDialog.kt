package com.dalsatec.patient.view

import android.content.Context
import android.content.Intent
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.DialogQuestFinishBinding

/**
 * An activity shown as a dialog. Its title and info text arrive as intent extras under
 * ParcelableKey1 and ParcelableKey2.
 */
class QuestFinishDialog : BaseBindingActivity<DialogQuestFinishBinding>() {

    override fun initView() {
        val title = intent.getStringExtra(ParcelableKey1).toString()
        val info = intent.getStringExtra(ParcelableKey2).toString()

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

        const val ParcelableKey1 = "title"
        const val ParcelableKey2 = "info"

        fun start(context: Context, title: String, info: String) {
            val intent = Intent(context, QuestFinishDialog::class.java).apply {
                putExtra(ParcelableKey1, title)
                putExtra(ParcelableKey2, info)
                // NEW_TASK lets start be called with a context that is not an activity, such as
                // the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
