/*
 * A centered popup built on the same protocol detail layout. It also loads a bundled HTML page
 * from the app's assets into the layout's web view, and it passes Cancel and OK taps straight to
 * the caller's listeners.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.view.View
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.DialogProtocolDetailBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * The parameter order is cancel then OK, the reverse of ProtocolDetailDialog, so callers must pass
 * the listeners in this order.
 */
class ProtocolNewDialog(
    content: Context,
    private val onCancelClickListener: View.OnClickListener,
    private val onOkClickListener: View.OnClickListener
) : CenterPopupView(content) {

    lateinit var binding: DialogProtocolDetailBinding
    override fun onCreate() {
        super.onCreate()
        binding = DialogProtocolDetailBinding.bind(popupImplView)
        binding.webView.loadUrl("file:///android_asset/user_agreement.html")
        binding.tvCancel.setOnClickListener(onCancelClickListener)
        binding.tvOk.setOnClickListener(onOkClickListener)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_protocol_detail
    }
}
