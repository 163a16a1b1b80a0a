/*
 * Shows toasts and one shared loading dialog from any thread by posting the work to the main
 * looper. initLifeCycle must run first: it stores the application used for toasts and registers
 * lifecycle callbacks that remember the most recently resumed activity, where the dialog is shown.
 * The dialog instance is kept between uses. It is rebuilt when the current activity differs from
 * its owner, and dropped when its owning activity is destroyed.
 */
package com.dalsatec.patient.util

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.os.Bundle
import android.widget.Toast

import com.dalsatec.patient.view.LoadingDialog

import java.lang.ref.WeakReference

object DialogManager {
    private val TAG = "Dialog"
    private var loadingDialog: LoadingDialog? = null
    /**
     * Weak, so this object does not keep a finished activity alive.
     */
    private var currentActivityWeakReference: WeakReference<Activity>? = null

    /**
     * Calling toast before initLifeCycle throws, because this is still unset.
     */
    private lateinit var application: Application


    /**
     * 注册Activity生命周期回调
     *
     * @param application
     */
    fun initLifeCycle(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.v(TAG, "DialogManager.onActivityCreated")
            }

            override fun onActivityStarted(activity: Activity) {
                Log.v(TAG, "DialogManager.onActivityStarted")
            }

            override fun onActivityResumed(activity: Activity) {
                Log.v(TAG, "DialogManager.onActivityResumed")
                // Set on every resume, so it follows the activity most recently brought to the
                // foreground.
                currentActivityWeakReference = WeakReference<Activity>(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Log.v(TAG, "DialogManager.onActivityPaused")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.v(TAG, "DialogManager.onActivityStopped")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.v(TAG, "DialogManager.onActivitySaveInstanceState")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Log.v(TAG, "DialogManager.onActivityDestroyed")
                // Drops the dialog together with its owner, so it is never reused on a destroyed
                // activity.
                if (loadingDialog != null && activity == loadingDialog!!.ownerActivity) {
                    resetDialog()
                }
            }


        })
    }


    private fun runInUiThread(run: () -> Unit) {
        // Always posts, even from the main thread, so the action runs on a later pass of the main
        // loop.
        Handler(Looper.getMainLooper()).post {
            run()
        }
    }


    /**
     * Toast提示
     *
     * @param msg  文本信息
     *
     * @param duration 显示时长 Toast.LENGTH_SHORT | Toast.LENGTH_LONG
     */
    fun toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        runInUiThread {
            Toast.makeText(application, msg, duration).show()
        }
    }

    /**
     * 显示Loading框
     *
     * @param cancelAble 是否可返回取消
     */
    fun showLoading(cancelAble: Boolean = false) {
        runInUiThread {
            showLoadingInUiThread(cancelAble)
        }
    }

    /**
     * 消息框实现原理是，弹窗创建都放到UIThread中执行，关闭只关闭Dialog而不进行置空操作
     */
    private fun showLoadingInUiThread(cancelAble: Boolean = false) {
        // If no activity has resumed yet, or it has been garbage-collected, nothing is shown.
        currentActivityWeakReference?.let {
            it.get()?.let { activity ->

                if (loadingDialog != null && activity != loadingDialog?.ownerActivity) {
                    // A dialog tied to another activity is discarded, so a new one is built for
                    // the current one.
                    resetDialog()
                }
                //没有Loading框时新建
                if (loadingDialog == null) loadingDialog = LoadingDialog(activity)

                //转菊花框
                loadingDialog?.apply {
                    setCancelable(cancelAble)
                    setCanceledOnTouchOutside(cancelAble)
                    // Repeated calls while the dialog is showing only update the cancel flags.
                    if (!isShowing) {
                        ownerActivity = activity
                        show()
                    }
                }
            }

        }
    }

    fun hideLoading() {
        runInUiThread {
            loadingDialog?.apply {
                // The instance is kept, so the next showLoading reuses it.
                dismiss()
            }
        }
    }

    /**
     * 重置对话框
     */
    private fun resetDialog() {
        // The dialog is dismissed before its reference is cleared, so a dropped dialog is not left
        // on screen.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

}
