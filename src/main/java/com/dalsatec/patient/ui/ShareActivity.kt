/*
 * Shows a bottom, full-width sheet for sharing the WxShare object passed in the intent to WeChat.
 * On start it hands that object and a result listener to WxShareUtil, so both are set before any
 * share button can be tapped. The object's shareType decides which of the two share rows is
 * hidden, and its shareDataType decides which WxShareUtil method a tap calls. Each tap closes the
 * sheet right after starting the share.
 */
package com.dalsatec.patient.ui

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityShareBinding
import com.dalsatec.patient.util.WxShareUtil
import com.dalsatec.patient.wxapi.WxShare

class ShareActivity : BaseBindingActivity<ActivityShareBinding>() {

    companion object {
        /**
         * The new-task flag lets callers start this from a non-Activity context, such as an
         * application context.
         */
        fun start(context: Context, parcelable: Parcelable) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra(ParcelableKey, parcelable)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        const val ParcelableKey = "share"
        const val TAG = "ShareActivity"
    }

    private var wxShare: WxShare? = null
    private lateinit var platformActionListener: PlatformActionListener


    override fun initView() {
        // The extra is null if the caller passed none; the share object is then not set, and a tap
        // sends nothing but still closes the sheet.
        wxShare = intent.getParcelableExtra(ParcelableKey)
        if (wxShare != null) {
            WxShareUtil.setShareObject(wxShare!!)
        }
        Log.d(TAG, "initView: $wxShare")
        setFinishOnTouchOutside(true)
        //显示在底部
        window.setGravity(Gravity.BOTTOM)
        //设置宽度
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        binding.icClose.setOnClickListener {
            finish()
        }
        // Only a completed share closes the sheet; errors and cancels are logged and leave it
        // open.
        platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
                Log.d(TAG, "onComplete: $action")
                finish()

            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                Log.d(TAG, "onError: $action $throwable")
                Log.d(
                    TAG, "onError: " +
                            throwable?.message
                )
                Log.d(
                    TAG, "onError: " +
                            throwable?.stackTrace
                )

            }

            override fun onCancel(platform: Platform?, action: Int) {
                Log.d(TAG, "onCancel: $action")
            }

        }
        WxShareUtil.setListener(platformActionListener)
        // With shareType 1 only layoutWechat stays visible, and with 2 only layoutPyq stays; any
        // other value or a null wxShare keeps both rows.
        if (wxShare?.shareType == 1) {
            binding.layoutPyq.visibility = View.GONE
        } else if (wxShare?.shareType == 2) {
            binding.layoutWechat.visibility = View.GONE
        }
        // 0: text, 1: image, 2: file; the argument 0 targets a chat, 1 the moments
        binding.imgWechat.setOnClickListener {
            // A shareDataType outside 0 to 2, or a null wxShare, matches no branch, so nothing is
            // shared before finish runs.
            when (wxShare?.shareDataType) {
                0 -> {
                    WxShareUtil.shareWx(0)
                }
                1 -> {
                    WxShareUtil.shareImage(0)
                }
                2 -> {
                    WxShareUtil.shareFile(0)
                }
            }
            finish()
        }
        // Same dispatch as the chat button, passing 1 instead of 0.
        binding.imgWechatPyq.setOnClickListener {
            when (wxShare?.shareDataType) {

                0 -> {
                    WxShareUtil.shareWx(1)
                }
                1 -> {
                    WxShareUtil.shareImage(1)

                }
                2 -> {
                    WxShareUtil.shareFile(1)
                }
            }
            finish()

        }
    }

    override fun getViewBinding(): ActivityShareBinding {
        return ActivityShareBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
    }
}
