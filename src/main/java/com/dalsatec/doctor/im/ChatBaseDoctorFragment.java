package com.dalsatec.doctor.im;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatLayoutDoctorFragmentBinding;
import com.netease.yunxin.kit.chatkit.ui.view.BaseChatView;

/**
 * Base of the doctor's chat with a patient. Besides the shared chat handling it keeps the
 * patient's id and the number of messages the patient may still send.
 */
public abstract class ChatBaseDoctorFragment extends ChatDoctorCommonFragment<ChatLayoutDoctorFragmentBinding> {

    protected int patientId = 0;

    /**
     * The patient's remaining message count as last reported by the server.
     */
    public int canSendMsgCount;

    @Override
    protected ChatLayoutDoctorFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatLayoutDoctorFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseChatView<?> getChatView() {
        return binding.chatView;
    }

    /**
     * Fetches how many messages the patient may still send. The count is stored and passed to the
     * callback on success only; errors leave it unchanged.
     */
    public void getConsultNumber(int patientId, ConsultNumberCallBack callBack) {
        HttpHelper.getInstance()
                .getService(Api.class).getConsultNumber(patientId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<Integer>>() {
                    @Override
                    public void onSuccess(ResBody<Integer> data, String path, String message) {
                        if (data == null || data.getBody() == null) return;
                        canSendMsgCount = data.getBody();
                        if (callBack != null) {
                            callBack.NumberCallBack(canSendMsgCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                    }
                });
    }

    /**
     * Reports the count after getConsultNumber succeeds.
     */
    public interface ConsultNumberCallBack {
        void NumberCallBack(int count);
    }
}
