/*
 * Vertical container for the doctor's conversation list with patients. Each constructor inflates
 * the layout into it, and the page configures the title bar and the list view through the getters.
 * The network notice gets its text here, starts hidden and afterwards only changes through
 * setNetWorkState.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewLayoutDoctorBinding;

/**
 * The doctor's conversation list with patients: title bar, network notice, the custom top / body /
 * bottom areas and a ConversationViewDoctor.
 */
public class ConversationDoctorLayout extends LinearLayout {
  private ConversationViewLayoutDoctorBinding viewBinding;

  public ConversationDoctorLayout(@NonNull Context context) {
    super(context);
    // Each constructor calls init, so the binding is set before any getter can run.
    init();
  }

  public ConversationDoctorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ConversationDoctorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    // Passing this view as parent adds the inflated children to this layout, so no separate
    // addView is needed.
    viewBinding = ConversationViewLayoutDoctorBinding.inflate(LayoutInflater.from(getContext()), this);
    viewBinding.conversationNetworkErrorTv.setText("当前网络不可用，请检查网络设置");
    viewBinding.conversationNetworkErrorTv.setVisibility(GONE);
  }


  public TitleBarView getTitleBar() {
    return viewBinding.conversationTitleBar;
  }

  public ConversationViewDoctor getConversationView() {
    return viewBinding.conversationView;
  }

  /** Shows the "network unavailable" line while there is no network. */
  public void setNetWorkState(boolean available) {
    viewBinding.conversationNetworkErrorTv.setVisibility(available ? GONE : VISIBLE);
  }
}
