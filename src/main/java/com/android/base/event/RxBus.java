/*
 * Implements an app-wide event bus. post pushes RxEvent objects into one serialized
 * PublishSubject, and doSubscribe delivers them to a consumer on the Android main thread. Each
 * subscription is filed under the class name of its key object, so unSubscribe with any instance
 * of that class disposes all subscriptions stored under that name. A subscriber sees only events
 * posted after it subscribes.
 */
package com.android.base.event;

import com.android.base.util.LogUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

public class RxBus {

    /**
     * volatile is needed so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile RxBus mRxBus;
    /**
     * toSerialized lets post be called from several threads without breaking the subject's
     * one-at-a-time delivery rule.
     */
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();

    //String 为订阅类的类名
    private HashMap<String, CompositeDisposable> mSubscriptionMap;

    public static RxBus getInstance() {
        if (mRxBus == null) {
            synchronized (RxBus.class) {
                if (mRxBus == null) {
                    mRxBus = new RxBus();
                }
            }
        }
        return mRxBus;
    }

    public void post(RxEvent event) {
        mSubject.onNext(event);
    }

    public Disposable doSubscribe(Object key, Consumer<RxEvent> consumer) {
        LogUtil.e("---------doSubscribe----key=" + key);
        // BUFFER queues events when the main thread falls behind, and ofType passes on only
        // RxEvent instances.
        Disposable disposable = mSubject
                .toFlowable(BackpressureStrategy.BUFFER)
                .ofType(RxEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);

        addSubscription(key, disposable);
        return disposable;
    }

    private void addSubscription(Object key, Disposable disposable) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        // Grouping is by class name, not by instance: two instances of one activity both land in
        // the same CompositeDisposable.
        String className = key.getClass().getName();
        if (mSubscriptionMap.get(className) != null) {
            mSubscriptionMap.get(className).add(disposable);
        } else {
            //一次性容器,可以持有多个并提供 添加和移除。
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            mSubscriptionMap.put(className, disposables);
        }
    }

    public void unSubscribe(Object key) {
        if (mSubscriptionMap == null) {
            return;
        }
        // The key's class name selects the whole group, which is disposed and then removed; a
        // class with no entry returns early.
        String className = key.getClass().getName();
        LogUtil.e("---unSubscribe----key=" + className);
        if (!mSubscriptionMap.containsKey(className)) {
            return;
        }
        if (mSubscriptionMap.get(className) != null) {
            mSubscriptionMap.get(className).dispose();
        }
        LogUtil.e("---unSubscribe----mSubscriptionMap.size()=" + mSubscriptionMap.size());
        mSubscriptionMap.remove(className);
        LogUtil.e("---unSubscribe----mSubscriptionMap.size()=" + mSubscriptionMap.size());
    }
}
