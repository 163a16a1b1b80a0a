package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewLayoutDoctorDoctorBinding;

/**
 * The doctor's conversation list with other doctors: title bar, network notice, the custom top /
 * body / bottom areas and a ConversationViewDoctorDoctor (with its own empty view).
 */
public class ConversationDoctorDoctorLayout extends LinearLayout {
  private ConversationViewLayoutDoctorDoctorBinding viewBinding;

  public ConversationDoctorDoctorLayout(@NonNull Context context) {
    super(context);
    init();
  }

  public ConversationDoctorDoctorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ConversationDoctorDoctorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    viewBinding = ConversationViewLayoutDoctorDoctorBinding.inflate(LayoutInflater.from(getContext()), this);
    viewBinding.conversationNetworkErrorTv.setText("当前网络不可用，请检查网络设置");
    viewBinding.conversationNetworkErrorTv.setVisibility(GONE);
  }


  public TitleBarView getTitleBar() {
    return viewBinding.conversationTitleBar;
  }

  public ConversationViewDoctorDoctor getConversationView() {
    return viewBinding.conversationView;
  }

  /** Shows the "network unavailable" line while there is no network. */
  public void setNetWorkState(boolean available) {
    viewBinding.conversationNetworkErrorTv.setVisibility(available ? GONE : VISIBLE);
  }
}
