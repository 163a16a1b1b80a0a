/*
 * Centered popup that loads the image at imgUrl into the code image view. It wires save, share and
 * close actions, and the caller supplies the listeners for save and share.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalsatec.patient.R
import com.dalsatec.patient.util.ImageLoaderUtils
import com.lxj.xpopup.core.CenterPopupView

class PatientHealthManagerDialog(
    context: Context,
    private val imgUrl: String,
    val saveClick: View.OnClickListener,
    val shareClick: View.OnClickListener,
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_patient_health_manager
    }

    override fun onCreate() {
        super.onCreate()
        ImageLoaderUtils.loadImage(
            context,
            imgUrl,
            findViewById<ImageView>(R.id.img_code)
        )
        // Save leaves the popup open, so the user can still share or close afterwards.
        findViewById<LinearLayout>(R.id.layout_save).setOnClickListener {
            saveClick.onClick(it)
        }
        findViewById<LinearLayout>(R.id.layout_share).setOnClickListener {
            // Share hands the clicked view to the caller's listener first and then dismisses.
            shareClick.onClick(it)
            dismiss()
        }
        // The close icon only dismisses and calls neither caller listener.
        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }
    }
}
