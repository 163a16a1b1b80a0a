/*
 * Shows a web page in a WebView, opened with a URL passed in the intent, and sets the header title
 * and a "my results" shortcut from that URL. Page script reaches the app through the object
 * registered as "android". When the page calls postMessage, the activity reads the current page
 * URL on the UI thread. Only if that URL shares origin with the launch URL or the assessment page
 * does it send the user token back through the page's sendToken function. File picks requested by
 * the page open a picker, and the result comes back through the single callback held in
 * mUploadMsg.
 */
package com.dalsatec.patient.ui.webView

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.ActivityWebViewBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.StatusBarUtil

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>() {

    companion object {


        fun starWebView(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(UrlKey, url)
            // NEW_TASK lets callers start this screen from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        const val REQUEST_IMAGE = 111
        private const val UrlKey = "URL"

        const val TAG = "WebViewActivity"
    }

    private lateinit var url: String
    private val jsMethodSendToken: String = "sendToken"

    /**
     * Holds the page's pending file-chooser callback from the moment the picker opens until
     * onActivityResult answers it, so at most one is held at a time.
     */
    private var mUploadMsg: ValueCallback<Array<Uri?>?>? = null

    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)

        // If the extra is missing, calling toString on the null value gives the text "null".
        url = intent.getStringExtra(UrlKey).toString()

        Log.d(TAG, "initView: $url")

        // Both markers give the questionnaire title and hide the shortcut, and any other URL keeps
        // the layout defaults.
        if (url.contains("iframe")) {
            binding.tvMy.visibility = View.GONE
            binding.tvTitle.text = "量表/问卷"
        } else if (url.contains("question")) {
            binding.tvMy.visibility = View.GONE
            binding.tvTitle.text = "量表/问卷"
        }

        binding.webView.webViewClient = MyClient()

        binding.webView.setOpenFileChooserCallBack { uploadMsg, acceptType ->
            if (mUploadMsg != null) {
                mUploadMsg!!.onReceiveValue(null)
            }
            mUploadMsg = uploadMsg as ValueCallback<Array<Uri?>?>
            // acceptType is ignored and the picker always asks for images; onActivityResult
            // matches the answer by REQUEST_IMAGE.
            startActivityForResult(
                getDocumentPickerIntent("image/*"),
                REQUEST_IMAGE
            )
        }
        binding.webView.addJavascriptInterface(WebViewJsBridge(), "android")
        binding.webView.loadUrl(url)

        binding.ivBack.setOnClickListener { backClick() }
        binding.tvMy.setOnClickListener {
            // The shortcut hides itself, and onPageFinished shows it again once a page whose URL
            // contains healthAssessment has fully loaded.
            binding.webView.loadUrl(H5Constants.h5MyAssessment)
            binding.tvMy.visibility = View.GONE
        }
    }

    private fun backClick() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        backClick()
    }

    private fun callJsMethod(method: String, `params`: String) {
        // The javascript: scheme runs the call inside the current page, so params abc becomes
        // sendToken('abc').
        val methodStr = "javascript:$method('$params')"
        Log.d(TAG, "callJsMethod: $method('$params')")

        // Posting puts the load on the WebView's thread, whatever thread the caller is on.
        binding.webView.post(Runnable { binding.webView.loadUrl(methodStr) })
    }

    private fun isSameOrigin(pageUrl: String?, baseUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty() || baseUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val base = Uri.parse(baseUrl)
        val pageHost = page.host ?: return false
        return page.scheme.equals(base.scheme, ignoreCase = true) &&
                pageHost.equals(base.host, ignoreCase = true) &&
                page.port == base.port
    }

    private fun getDocumentPickerIntent(documentType: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        if (documentType.isNotEmpty()) {
            intent.type = documentType
        } else {
            intent.type = "*/*"
        }
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE) {
            val uri = data?.data
            Log.d(TAG, "onActivityResult: $uri")

            // A cancelled pick gives null data, so the page receives null. The callback is then
            // cleared so the next chooser request starts fresh.
            mUploadMsg?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
            mUploadMsg = null
        }
    }


    inner class WebViewJsBridge {

        @JavascriptInterface
        fun postMessage(msg: String?) {//h5得到token，回传
            Log.d(TAG, "getToken: $msg")
            // JavaScript interface methods are called off the UI thread, and the WebView's url
            // must be read on its UI thread, hence the post.
            binding.webView.post {
                val pageUrl = binding.webView.url
                if (isSameOrigin(pageUrl, url) || isSameOrigin(pageUrl, H5Constants.h5MyAssessment)) {
                    callJsMethod(jsMethodSendToken, AccountManager.getInstance().userToken)
                } else {
                    Log.w(TAG, "postMessage ignored for page: $pageUrl")
                }
            }
        }

    }


    inner class MyClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            Log.d(TAG, "shouldOverrideUrlLoading: ${request.url}")
            // Returning false lets the WebView load every navigation itself.
            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d(TAG, "onPageStarted: $url")
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            val progress = binding.webView.progress
            Log.d(TAG, "onPageFinished: $progress  --$url")
            // Only a page that reports full progress can reveal the shortcut.
            if (progress == 100) {
                if (url.contains("healthAssessment")) {//我的自测结果
                    binding.tvMy.visibility = View.VISIBLE
                }
            }
        }
    }

}
