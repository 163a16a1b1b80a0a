/*
 * Base view model that runs coroutines in viewModelScope and turns their failures into toasts.
 * launch and tryLaunch wrap a block in try/catch; cancellation passes through, while any other
 * Exception is logged and mapped by parseError to a toast or a logout event. After that, onError
 * and the caller's callback run. refreshStatus and loadingStatus are LiveData for the UI.
 */
package com.dalsatec.patient.base

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParseException
import com.dalsatec.boost.MessageEvent
import com.dalsatec.patient.net.ApiException
import com.dalsatec.patient.util.MyToast
import com.dalsatec.util.live.LiveDetectApiException

import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

open class BaseViewModel : ViewModel(){


    /**
     * Private, so subclasses change it only through refreshCall, which posts Finished.
     */
    private val _refreshStatus = MutableLiveData(RefreshStatus.Initialization)
    val refreshStatus: LiveData<RefreshStatus> = _refreshStatus


    val _loadingStatus = MutableLiveData(false)
    val loadingStatus: LiveData<Boolean> = _loadingStatus


    //默认下拉刷新操作
    protected open fun refreshCall() {
        viewModelScope.launch {
            // Fixed two-second wait with no work done, then Finished is posted.
            delay(2000L)
            _refreshStatus.postValue(RefreshStatus.Finished)
        }
    }

    /**
     * Failures are handled in a fixed order: toast through parseError, then onError, then the
     * caller's callback. Cancellation is rethrown and skips these steps.
     */
    protected open fun launch(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null
    ): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation, such as the scope being cleared, from
                // being reported as an error toast.
                throw e
            } catch (e: Exception) {
                LogUtils.e("Error===> $e")
                parseError(e)
                onError()
                //自定义错误处理回调
                error?.invoke(e)
            }
        }
    }

    /**
     * launch { ... } with the block alone as a trailing lambda.
     */
    protected fun launch(block: suspend () -> Unit): Job = launch(block, null)

    /**
     * Same handling as launch, but the error callback comes first so the block can be a trailing
     * lambda, and only the message is logged.
     */
    protected open fun tryLaunch(
        error: (suspend (Exception) -> Unit)? = null,
        block: suspend () -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtils.e("Error===> ${e.localizedMessage}")
                parseError(e)
                onError()
                //自定义错误处理回调
                error?.invoke(e)
            }
        }
    }

    //错误异常判断 处理
    private fun parseError(e : Exception) {
        // Unlisted exceptions, and HTTP codes other than 401 and 410, fall through with no toast;
        // onError and the callback still run.
        when(e){
            is  ApiException ->{
                Log.e("BaseViewModel", "parseError: $e", )
                if (e.message != null){
                    showError(e.message!!)
                }else{
                    showError("服务器异常，请稍后再试")
                }

            }
            is HttpException ->{
                val code = e.code()
                // Either code counts as an expired session: a toast, plus a tokenExpires
                // MessageEvent posted on the default EventBus.
                if(code == 401 || code ==410){
                    showError("登录凭证过期，请重新登录")
                    //通知退出登录
                    EventBus.getDefault().post(MessageEvent("tokenExpires",""))
                }

            }
            //网络错误不做处理
            is ConnectException,is SocketTimeoutException,is JsonParseException ->{

            }
            is LiveDetectApiException ->{
                e.message?.let { showError(it) }
            }
        }



    }

    /**
     * Starts in viewModelScope without the try/catch of launch; a failure surfaces when the caller
     * awaits.
     */
    protected fun <T> async(block:suspend() ->T): Deferred<T>{
        return viewModelScope.async {
            block()
        }
    }

    private fun showError(msg:String){
        MyToast.showToast(msg)
    }


    //发生错误返回方法
    protected open fun onError(){

    }

}
