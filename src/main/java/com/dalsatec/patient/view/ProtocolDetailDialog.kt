/*
 * A centered popup that binds the protocol detail layout and hands its OK and Cancel taps to the
 * two listeners the caller passes in. It fills in no content itself, so it shows only what the
 * layout already holds.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.view.View
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.DialogProtocolDetailBinding
import com.lxj.xpopup.core.CenterPopupView

@Deprecated(message = "暂时无用")
class ProtocolDetailDialog(
    context: Context,
    private val onOkClickListener: View.OnClickListener,
    private val onCancelClickListener: View.OnClickListener
) :
    CenterPopupView(context) {

    lateinit var binding: DialogProtocolDetailBinding

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit and set only here, so reading it before onCreate runs throws.
        binding = DialogProtocolDetailBinding.bind(popupImplView)
        binding.tvOk.setOnClickListener(onOkClickListener)
        binding.tvCancel.setOnClickListener(onCancelClickListener)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_protocol_detail
    }
}
