/*
 * Returns a device identifier taken from the Android secure-settings ID, reading it through a
 * context that init stores as a weak reference. Before init runs, or once that context is
 * collected, androidID yields an empty string and androidDeviceID falls back to a random UUID.
 */
package com.dalsatec.util.common

import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import java.lang.ref.WeakReference
import java.util.UUID

object DeviceUtil {
    private var context: WeakReference<Context>? = null

    /**
     * 获取设备ID，取不到androidID时使用随机UUID
     */
    fun androidDeviceID(): String =
        androidID().let {
            // Every call that reaches this branch creates a new UUID, so the result differs from
            // call to call.
            if (it == "") {
                UUID.randomUUID().toString()
            } else {
                it
            }
        }

    /**
     * 获取androidID
     */
    private fun androidID(): String =
        context?.get()?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: ""

    /**
     * 获取macAddress
     */
    private fun macAddress(): String? =
        context?.get()?.let {
            (it.applicationContext?.getSystemService("wifi") as WifiManager)
                .connectionInfo
                .run {
                    macAddress
                }
        }
            .let {
                it ?: ""
            }

    fun init(context: Context) {
        this.context = WeakReference(context)
    }
}
