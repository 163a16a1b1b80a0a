/*
 * A QR scanning screen built on the XQRCode CaptureActivity, with its own back button, flashlight
 * toggle and a way to decode a QR code from a picked image. Callers start it with startForResult
 * and read the outcome from the finishing Intent: result_type 1 with the decoded text in
 * result_data, or result_type 2 with an empty result_data. Image decoding runs in order: the
 * media-read permission request, a GET_CONTENT picker sent with REQUEST_IMAGE, onActivityResult, a
 * Uri-to-path lookup, then XQRCode.analyzeQRCode. That call's callback ends in the same overridden
 * success and failure handlers. Flash state lives only in isLightOpen and is mirrored in the icon
 * and label.
 */
package com.dalsatec.util.qr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.ActivityCaptureBinding
import com.dalsatec.patient.util.MyToast
import com.dalsatec.util.file.FilePickHelper
import com.permissionx.guolindev.PermissionX
import com.xuexiang.xqrcode.XQRCode
import com.xuexiang.xqrcode.ui.CaptureActivity
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils

class QRCaptureActivity : CaptureActivity() {
    companion object {
        const val TAG = "QRCaptureActivity"

        /**
         * Request code for the image picker started from this screen; onActivityResult ignores
         * results carrying any other code.
         */
        const val REQUEST_IMAGE = 111
        //全局访问点
        fun startForResult(activity: Activity, requestCode: Int,theme: Int) {
            val intent = Intent(activity, QRCaptureActivity::class.java)
            intent.putExtra("com.xuexiang.xqrcode.ui.KEY_CAPTURE_THEME", theme)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding : ActivityCaptureBinding

    /**
     * Starts false and is flipped before every switch attempt, so it records the last state asked
     * for.
     */
    private var isLightOpen : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before initView, which attaches click listeners to its views.
        binding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.fromFile.setOnClickListener {
            //动态申请权限
            val permissionList = ArrayList<String>()
            //读取媒体文件权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            if (permissionList.isNotEmpty()){
                // The picker opens only when every requested permission is granted; otherwise a
                // toast is shown and the scanner stays open.
                PermissionX.init(this)
                    .permissions(permissionList)
                    .request{allGranted: Boolean, _: MutableList<String>, _: MutableList<String> ->
                        if (allGranted){
                            //选择文件
                            startActivityForResult(getDocumentPickerIntent("image/*"), REQUEST_IMAGE)
                        }else{
                            MyToast.showToast("读取媒体权限被您拒绝，无法进行图片识别")
                        }
                    }
            }

        }
        binding.light.setOnClickListener {
            switchFlashLight()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
    override fun onCameraInitSuccess() {
        super.onCameraInitSuccess()
    }

    override fun onCameraInitFailed() {
        super.onCameraInitFailed()
    }

    /**
     * 拾取文件Intent
     */
    private fun getDocumentPickerIntent(documentType: String = "image/*"): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        return if (documentType.isNotEmpty()) {
            intent.setType(documentType)
        } else {
            intent.setType("*/*")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent leaves the screen open with nothing decoded.
        if (requestCode != REQUEST_IMAGE ) return

        if (data != null){
            getAnalyzeQRCodeResult(data.data!!)
        }
    }

    private fun getAnalyzeQRCodeResult(uri: Uri){
        Log.d(TAG, "getAnalyzeQRCodeResult: $uri")
        // analyzeQRCode takes a file path, so the content Uri is resolved first; a null path shows
        // a toast and keeps the scanner open.
        val path = FilePickHelper.getFilePath(this, uri)
        Log.d(TAG, "getAnalyzeQRCodeResult: $path")
        if (path != null) {
            XQRCode.analyzeQRCode(path, object : QRCodeAnalyzeUtils.AnalyzeCallback {
                override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                    Log.i(TAG, "success: $result")
                    handleAnalyzeSuccess(mBitmap, result)
                }

                // The toast comes first, then handleAnalyzeFailed finishes the activity with
                // result_type 2.
                override fun onAnalyzeFailed() {
                    Log.i(TAG, "failure: result")
                    MyToast.showToast("解析图片失败")
                    handleAnalyzeFailed()
                }
            })
        } else {
            MyToast.showToast("获取图片路径失败")
        }
    }

    override fun beforeCapture() {
        super.beforeCapture()
    }

    /**
     * RESULT_OK and the bundle are set before finish, so the caller receives result_type 1 and the
     * decoded text.
     */
    override fun handleAnalyzeSuccess(bitmap: Bitmap?, result: String?) {
        val resultIntent = Intent()
        val bundle = Bundle()
        bundle.putInt("result_type", 1)
        bundle.putString("result_data", result)
        resultIntent.putExtras(bundle)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Failure is also returned as RESULT_OK, so callers must tell the outcomes apart by
     * result_type 2 and an empty result_data, not by resultCode.
     */
    override fun handleAnalyzeFailed() {
        val intent = Intent()
        val bundle = Bundle()

        bundle.putInt("result_type", 2)
        bundle.putString("result_data", "")
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * This is the same activity_capture layout that the view binding inflates in onCreate.
     */
    override fun getCaptureLayoutId(): Int {
        return R.layout.activity_capture
    }

    private fun switchFlashLight() {
        isLightOpen = !isLightOpen
        try {
            // A RuntimeException from the switch is caught and reported as unsupported flash.
            XQRCode.switchFlashLight(isLightOpen)
            refreshFlashIcon()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            MyToast.showToast("设备不支持闪光灯")
        }
    }

    private fun refreshFlashIcon() {
        // The icon and label show the action the next tap will take: with the light on, they offer
        // to turn it off.
        binding.light.setImageResource(if (isLightOpen) R.drawable.ic_capture_light_off else R.drawable.ic_capture_light_on)
        binding.lightText.text = if (isLightOpen) "关灯" else "开灯"
    }
}
