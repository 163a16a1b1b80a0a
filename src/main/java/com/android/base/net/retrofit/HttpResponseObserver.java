package com.android.base.net.retrofit;

import android.text.TextUtils;

import com.android.base.event.RxBus;
import com.android.base.event.RxEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

/**
 * Routes each response by its code field: 200 goes to onSuccess, 401 or 403 posts an RxBus event,
 * and anything else goes to onError.
 */
public abstract class HttpResponseObserver<T> implements Observer<T> {

    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {


        int code = 0;
        String msg = "";
        try {
            // Fields are looked up on the runtime class and its superclasses. If a lookup
            // fails, code stays 0 and msg stays "", so the response ends up in onError.
            Field codeField = findField(t.getClass(), "code");
            codeField.setAccessible(true);// 设置可访问 避免IllegalAccessException
            code = (int) codeField.get(t);

            Field msgField = findField(t.getClass(), "msg");
            msgField.setAccessible(true);
            msg = (String) msgField.get(t);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

       //自定义
        if (code == 200) {
            onSuccess(t, msg, code + "");
        }else if (TextUtils.equals(code+"","401")||TextUtils.equals(code+"","403")){

            // For 401 and 403, neither onSuccess nor onError is called. The subscriber only gets
            // RxEvent(TYPE_USER_LOGOUT) on the bus.
            RxBus.getInstance().post(new RxEvent(RxEvent.TYPE_USER_LOGOUT));

        }else{
            onError(new Throwable(msg), code + "");
        }

    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {

        // Transport failures reach subclasses with an empty code string and the original
        // exception as the cause.
        onError(new Throwable("网络错误", e), "");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 网络请求成功得状态以及内容
     * @param t
     * @param msg
     * @param code
     */
    public abstract void onSuccess(T t, String msg, String code);

    /**
     * 网络请求失败得状态  eg 404  500  1基础
     * @param e
     * @param code
     */
    public abstract void onError(Throwable e, String code);
}
