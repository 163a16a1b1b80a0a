/*
 * Shows a message tip as an overlay window at the top center of the screen. createFloatView fills
 * in the title, content and logo, adds the view on first use and slides it in, and a main-thread
 * timer starts the slide-out two seconds later. animDismiss clears view and showWm at once, so the
 * next call inflates a fresh overlay while the old one animates away. A tap dismisses the tip and
 * starts a screen chosen by UserTypeUtil. The Context is held weakly but dereferenced on each use,
 * so it must stay alive while the tip is in use.
 */
package com.dalsatec.patient.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.util.ScreenUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.im.ConversationPatientActivity;
import com.dalsatec.patient.util.UserTypeUtil;

import java.lang.ref.WeakReference;

@Deprecated
public class ChatMessageTip implements View.OnTouchListener {

    private WindowManager.LayoutParams params;
    private View view;
    private WindowManager wm;
    /**
     * True while no overlay is attached. It decides between addView and updateViewLayout and is
     * reset by animDismiss.
     */
    private boolean showWm = true;
    private WeakReference<Context> contextWeakReference;

    public ChatMessageTip(Context context) {
        contextWeakReference = new WeakReference<>(context);
        initWindowManager();
    }

    public View getRootView(){
        return view;
    }
    /**
     * Builds the params once per instance. TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps
     * permission, and NOT_FOCUSABLE with NOT_TOUCH_MODAL lets touches outside the tip reach the
     * app below. The width is the display width minus 60 px and the height is 78 dp.
     */
    private void initWindowManager() {
        wm = (WindowManager) contextWeakReference.get().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.width = wm.getDefaultDisplay().getWidth() - 60;
        params.height = (int) ScreenUtil.dp2px(contextWeakReference.get(), 78);

        params.alpha = 1.0f;

        params.x = 0;

        //显示位置
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

    }


    /**
     * 不允许创建多个悬浮view
     */
    public void createFloatView(String textTitle, String textContent) {
        if (textTitle == null) return;
        if (textContent == null) return;
        // Reuses the inflated view while one exists, so repeated calls only change the texts.
        if (view == null) {
            view = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.chat_message_tip, null);
        }
        view.setOnTouchListener(ChatMessageTip.this);

        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvContent = view.findViewById(R.id.content);
        ImageView imgIcon = view.findViewById(R.id.img_icon);
        imgIcon.setImageDrawable(UserTypeUtil.INSTANCE.getLogoIconDrawable(contextWeakReference.get()));

        tvTitle.setText(textTitle);
        tvContent.setText(textContent);

        // A call while the tip is attached only refreshes it and starts no new timer, so the tip
        // still leaves on the first timer: shown at 0 s, updated at 1.5 s, slide-out at 2 s.
        if (showWm) {
            //添加悬浮窗
            wm.addView(view, params);
            showWm = false;
            animShow();
        } else {
            wm.updateViewLayout(view, params); //数据更新
        }
    }

    private void animShow() {
        // Slides in from 90 dp above over 400 ms. The timer starts together with the slide, so the
        // tip rests for about 1.6 s.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", -ScreenUtil.dp2px(contextWeakReference.get(), 90), 0);
        translationY.setDuration(400);
        translationY.start();
        countDown();
    }

    private void countDown() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animDismiss();
            }
        }, 2_000);
    }


    private void animDismiss() {
        // Once the view is cleared or detached, later calls such as the timer firing after a tap
        // do nothing.
        if (view != null && view.getParent() != null) {
            final View departing = view;
            // Cleared so the next createFloatView, even during the slide-out, inflates and adds a
            // fresh view.
            view = null;
            showWm = true;
            // Slides up by its own measured height, then removes the view only if it is still
            // attached.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(departing, "translationY", departing.getTranslationY(), -departing.getMeasuredHeight());
            translationY.setDuration(400);
            translationY.start();
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (departing.getParent() != null) {
                        wm.removeView(departing);
                    }

                }
            });
        }

    }

    boolean isClick;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // There is no movement check, so any down followed by an up counts as a tap. Returning
        // true consumes every event so the up arrives here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    isClick = false;
                    animDismiss();
                    // When isPatientApp is true, the conversation screen is opened from the held
                    // context. Otherwise the action is started from the application context, which
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    if (UserTypeUtil.INSTANCE.isPatientApp()) {
                        contextWeakReference.get().startActivity(new Intent(contextWeakReference.get().getApplicationContext(), ConversationPatientActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("com.dalsatec.doctor.main");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        contextWeakReference.get().getApplicationContext().startActivity(intent);
                    }
                }
                break;
        }
        return true;
    }
}
