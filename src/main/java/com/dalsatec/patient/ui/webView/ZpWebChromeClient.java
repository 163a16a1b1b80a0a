/*
 * Hands WebView file-chooser requests to a callback set through setOpenFileChooserCallBack,
 * passing along the result callback and the chooser parameters.
 */
package com.dalsatec.patient.ui.webView;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ZpWebChromeClient extends WebChromeClient {
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams)
    {

        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        }

        // Returning true tells WebView the app owns filePathCallback, even when no handler has
        // been set.
        return true;
    }

    public interface OpenFileChooserCallBack {
        void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams);
    }

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }
}
