/*
 * Reports app usage events (launch, open, chat-group open and foreground page) to a
 * StatisticsRepository, with one coroutine-style launch call from BaseViewModel per event. Each
 * method builds its request inside the block, and the error lambda only logs the exception message
 * under the Statistics tag, so failures never reach the caller.
 */
package com.dalsatec.util.statistics.viewModel

import android.util.Log
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.util.statistics.bean.AppFrontPost
import com.dalsatec.util.statistics.bean.LaunchAppPost
import com.dalsatec.util.statistics.bean.OpenChatGroupPost
import com.dalsatec.util.statistics.bean.TopGroupPut
import com.dalsatec.util.statistics.repo.StatisticsRepository

class StatisticsViewModel : BaseViewModel() {

    private val TAG = "Statistics"
    /**
     * Built on first access by lazy and then reused by every later event, so events do not each
     * create their own repository.
     */
    internal val repository: StatisticsRepository by lazy { StatisticsRepository() }

    /**
     * appLaunch
     *
     */
    fun launchApp() {
        // The platform value is fixed, so every launch event reports code 0, Android.
        launch(
            block = {
                val post = LaunchAppPost("0")
                repository.launchApp(post)
            }, error = {
                Log.e(TAG, "launchApp: ${it.message}")
            }
        )
    }

    /**
     * openApp 打开应用
     *
     * @param phone 手机号
     */
    fun openApp(phone: String?){
        Log.d(TAG, "openApp: $phone")
        launch(
            block = {
                if (phone != null) {
                    // When phone is null the block finishes without calling the repository, so the
                    // event is dropped and nothing is logged as an error.
                    repository.openApp(phone)
                }
            },
            error = {
                Log.e(TAG, "openApp: ${it.message}")
            }
        )
    }

    /**
     * openChatGroup 打开群聊
     *
     * @param groupId 群Id
     */
    fun openChatGroup(groupId: String) {
        // The action string is always "open", so this request differs between calls only by
        // groupId.
        launch(
            block = {
                val post = OpenChatGroupPost("open", groupId)
                repository.openChatGroup(post)
            },
            error = {
                Log.e(TAG, "openChatGroup: ${it.message}")
            }
        )
    }

    /**
     * topUserChatGroup 当前不做任何处理
     *
     * @param topGroupPut
     */
    fun topUserChatGroup(topGroupPut: TopGroupPut) {
    }

    /**
     * appFront  应用程序前台打点
     *
     * @param page 页面
     */
    fun appFront(page: String) {
        // The page value is sent unchanged, so an empty string is reported as is.
        launch(
            block = {
                val post = AppFrontPost(page)
                repository.appFront(post)
            },
            error = {
                Log.e(TAG, "appFront: ${it.message}")
            }
        )
    }
}
