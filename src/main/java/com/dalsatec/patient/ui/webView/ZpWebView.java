package com.dalsatec.patient.ui.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView that installs its own ZpWebChromeClient, so file-chooser requests from the page reach
 * the callback set with setOpenFileChooserCallBack. JavaScript and DOM storage are enabled here,
 * because no caller turns them on.
 */
public class ZpWebView extends WebView {
    private final ZpWebChromeClient webChromeClient = new ZpWebChromeClient();

    public ZpWebView(Context context) {
        super(context);
        init();
    }

    public ZpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setWebChromeClient(webChromeClient);
    }

    public void setOpenFileChooserCallBack(ZpWebChromeClient.OpenFileChooserCallBack callBack) {
        webChromeClient.setOpenFileChooserCallBack(callBack);
    }
}
