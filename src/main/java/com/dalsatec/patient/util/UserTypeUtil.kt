/*
 * Decides from the package name whether the running build is the doctor or patient app and caches
 * the result in loginType. loginType(context) must run before getLoginType, isPatientApp or
 * getLogoIconDrawable, because reading the lateinit property before that throws.
 */
package com.dalsatec.patient.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import com.dalsatec.patient.R

object UserTypeUtil {
    const val TAG = "UserTypeUtil"

    //患者还是医生app
    @get:JvmName("loginTypeValue")
    lateinit var loginType: String

    fun getLoginType(): String = loginType

    //包名
    lateinit var packageName: String

    /**
     * As a side effect, this also overwrites the public packageName field on every call.
     */
    private fun getAppPackageName(context: Context): String {
        packageName = context.packageName
        Log.d(TAG, "getAppPackageName: $packageName")
        return packageName
    }

    //版本号
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(getAppPackageName(context), 0).versionName

    //登录人员类型
    fun loginType(context: Context): String {
        // Any package name ending in "doctor" counts as doctor, and every other name counts as
        // patient.
        loginType = if (getAppPackageName(context).endsWith("doctor")) "doctor" else "patient"
        return loginType
    }

    fun isPatientApp() = loginType == "patient"

    /**
     * Patient builds get ic_launcher and doctor builds get ic_launcher_d.
     */
    fun getLogoIconDrawable(context: Context): Drawable? = if (isPatientApp())
        AppCompatResources.getDrawable(
            context,
            R.mipmap.ic_launcher
        ) else AppCompatResources.getDrawable(
        context,
        R.mipmap.ic_launcher_d
    )

}
