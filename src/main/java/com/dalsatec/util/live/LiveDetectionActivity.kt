package com.dalsatec.util.live

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dalsatec.boost.FlutterEventUtil
import com.dalsatec.boost.IdCard
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityLivenessDetectionBinding
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener

/**
 * 实名认证 活体检测: Flutter opens it with the ID number and name to check. Once the liveness SDK
 * passes with a token, the token, ID number and name go to the check service, and the verdict is
 * sent back to Flutter (sendPersonCertificationResult) before the screen closes. Leaving the
 * screen reports a failure.
 */
class LiveDetectionActivity : BaseBindingActivity<ActivityLivenessDetectionBinding>() {

    companion object {
        const val TAG = "LiveDetectionActivity"
        private const val KEY_ID_CARD = "idCard"

        /** The context may be the application, so the screen starts in a new task. */
        fun start(context: Context, idCard: IdCard) {
            val intent = Intent(context, LiveDetectionActivity::class.java)
            intent.putExtra(KEY_ID_CARD, idCard)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[LiveDetectViewModel::class.java] }

    private var idCard: IdCard? = null

    /** Set once a result has gone to Flutter, so closing the screen afterwards reports nothing. */
    private var resultSent = false

    override fun getViewBinding(): ActivityLivenessDetectionBinding {
        return ActivityLivenessDetectionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        idCard = intent.getParcelableExtra(KEY_ID_CARD)
        binding.imgBtnBack.setOnClickListener { finish() }
        detector.init(this, binding.surfaceView, "YOUR_BUSINESS_ID")
        detector.setDetectedListener(object : DetectedListener {
            override fun onReady(isInitSuccess: Boolean) {}

            override fun onStateTipChanged(actionType: ActionType, stateTip: String) {
                binding.tvTip.text = stateTip
            }

            override fun onPassed(isPassed: Boolean, token: String) {
                if (isPassed) onLivenessPassed(token) else failed("活体检测未通过")
            }

            override fun onError(code: Int, msg: String, token: String) = failed(msg)

            override fun onOverTime() = failed("检测超时")
        })
    }

    private val detector = AliveDetector.getInstance()

    override fun onResume() {
        super.onResume()
        detector.startDetect()
    }

    override fun onPause() {
        detector.stopDetect()
        super.onPause()
    }

    private fun failed(message: String) {
        sendResult(false, message)
        finish()
    }

    /**
     * Called with the liveness SDK's token when the face check has passed: compares that face with
     * the ID card's holder.
     */
    fun onLivenessPassed(token: String) {
        val card = idCard ?: return
        val req = LiveDetectWithIdCardReqBean(
            cardNo = card.idCard ?: "", name = card.name ?: "", token = token,
            needAvatar = "false", picType = "1", dataId = ""
        )
        val form = mapOf(
            "secretId" to req.secretId, "businessId" to req.businessId, "version" to req.version,
            "timestamp" to req.timestamp.toString(), "nonce" to req.nonce.toString(),
            "signature" to req.signature, "cardNo" to req.cardNo, "name" to req.name,
            "token" to req.token, "needAvatar" to req.needAvatar, "picType" to req.picType,
            "dataId" to req.dataId
        )
        viewModel.getLiveDetectWithIdCard(form).observe(this) { (ok, bean) ->
            // status 1 means the face matched the ID card's holder.
            if (ok && bean?.status == 1) {
                sendResult(true, "认证通过")
            } else {
                sendResult(false, "认证失败")
            }
            finish()
        }
    }

    private fun sendResult(pass: Boolean, message: String) {
        if (resultSent) return
        resultSent = true
        FlutterEventUtil.realPersonAuthResult(pass, message)
    }

    override fun beforeDestroy() {
        detector.destroy()
        if (isFinishing) sendResult(false, "取消认证")
        super.beforeDestroy()
    }
}
