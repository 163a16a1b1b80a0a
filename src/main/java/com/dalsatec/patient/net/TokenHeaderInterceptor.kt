/*
 * Stamps each outgoing OkHttp request with the signed-in user's token and a set of device headers
 * when a token exists, and forwards it unchanged otherwise. The device values live in the
 * companion and are shared by every request. The token is read afresh from AccountManager on each
 * call, so logging in or out takes effect on the next request.
 */
package com.dalsatec.patient.net

import android.os.Build
import android.util.Log
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.util.common.DeviceUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 附加标识头拦截器*/
@Suppress("PrivatePropertyName")
class TokenHeaderInterceptor : Interceptor {

    /**
     * These values are computed once, on first use of the companion, and shared by all requests;
     * version needs DalsatecApplication.context to be set before the first request.
     */
    companion object {
        const val TAG = "TokenHeaderInterceptor"

        //获取androidID
        val androidId = DeviceUtil.androidDeviceID()

        //获取系统userAgent
        var httpAgent: String? = System.getProperty("http.agent")
        val os = "Android ${Build.VERSION.RELEASE}"

        //获取版本名
        val version: String = UserTypeUtil.getVersionName(DalsatecApplication.context)

        //获取设备型号
        val device: String = Build.MODEL
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //token
        val token = AccountManager.getInstance().userToken

        // Cuts the system agent down to its last bracketed part. For example, "Dalvik/2.1.0
        // (Linux; U; Android 11)" becomes "(Linux; U; Android 11)". The result holds a single "("
        // at index 0, so later calls leave it as it is.
        httpAgent?.let {
            if (it.contains("(")) {
                val index = it.lastIndexOf("(")
                httpAgent = it.substring(index)//把原来的首部去掉了
            }
        }

        // With version "1.2.0", this builds "HK/1.2.0(Linux; U; Android 11)", with no space before
        // the bracket.
        val sb = StringBuffer().apply {
            append("HK").append("/")
            append(version)
            append(httpAgent)
        }

        Log.w(TAG, "token==>${if (token.isEmpty()) "" else "***"}, $androidId, $sb")

        // An empty token means no headers are added at all, not even User-Agent.
        return if (token.isEmpty()) {
            chain.proceed(chain.request())
        } else {
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", token)
                    .header("User-Agent", sb.toString())
                    .header("version", version)
                    .header("device", device)
                    .header("os", os)
                    .header("d", androidId)
                    .build()
            )
        }
    }

}
