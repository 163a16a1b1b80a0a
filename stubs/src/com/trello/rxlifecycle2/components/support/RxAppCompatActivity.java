/* Stand-in for RxLifecycle2 (com.trello.rxlifecycle2), whose served jars are built on the old support
 * library: an AndroidX AppCompatActivity whose bindToLifecycle() ends a stream when the activity is
 * destroyed. */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxAppCompatActivity extends AppCompatActivity {
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    /** Completes the stream (and disposes the upstream) when this activity is destroyed. */
    public final <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }
}
