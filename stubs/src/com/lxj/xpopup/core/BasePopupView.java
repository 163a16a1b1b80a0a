/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup is a FrameLayout holding the
 * subclass's getImplLayoutId() layout, shown over a dimmed backdrop in a full-window Dialog. It is also a
 * LifecycleOwner (created on first show, resumed while shown, stopped when dismissed, destroyed with
 * the host activity), so subclasses can observe LiveData with `this`. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupPosition;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int BACKDROP_COLOR = 0x80000000;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean destroyed;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Taps inside the popup must not reach the backdrop, which closes the popup.
        setClickable(true);
    }

    /** Called by XPopup.Builder.asCustom with the builder's options. */
    public void setPopupInfo(PopupInfo info) {
        popupInfo = info;
    }

    /** Layout shown inside the popup; subclasses return their own. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Root view of the inflated getImplLayoutId() layout (null before the first show). */
    public View getPopupImplView() {
        return implView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Gravity inside the window when the builder set no popupPosition. */
    int defaultGravity() {
        return Gravity.CENTER;
    }

    /** Width used when the builder set no popupWidth. */
    int defaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Width cap in px used when the builder set neither maxWidth nor popupWidth; 0 = none. */
    int defaultMaxWidth() {
        return 0;
    }

    public BasePopupView show() {
        if (destroyed) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(implView);
            }
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            LifecycleOwner host = findHost(getContext());
            if (host != null) {
                host.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) destroy();
                });
            }
        }
        if (dialog == null) dialog = createDialog();
        if (!dialog.isShowing()) {
            dialog.show();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        dialog.dismiss();
        if (!destroyed) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
    }

    /** Called once, after the impl layout has been inflated and before the popup first appears. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Called once, when the host activity is destroyed. */
    protected void onDestroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = popupInfo.maxWidth > 0 ? popupInfo.maxWidth
                : popupInfo.popupWidth > 0 ? 0 : defaultMaxWidth();
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (limit > 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(widthMeasureSpec) > limit)) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(limit,
                    mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.dismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        d.setCancelable(false);
        FrameLayout backdrop = new FrameLayout(getContext());
        backdrop.setBackgroundColor(BACKDROP_COLOR);
        backdrop.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        int gravity = popupInfo.popupPosition == PopupPosition.Bottom
                ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : defaultGravity();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                popupInfo.popupWidth > 0 ? popupInfo.popupWidth : defaultWidth(),
                popupInfo.popupHeight > 0 ? popupInfo.popupHeight : ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        backdrop.addView(this, lp);
        d.setContentView(backdrop, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (d.getWindow() != null) {
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return d;
    }

    private void destroy() {
        if (destroyed) return;
        destroyed = true;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    private static LifecycleOwner findHost(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) return (LifecycleOwner) context;
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
