/*
 * Vertical container for the patient's conversation list that swaps the list for an empty-state
 * view. The empty view gets its text and starts hidden. The list view's empty listener then keeps
 * just one of the two visible: the empty view while the list reports empty, and the list
 * otherwise. The network notice starts hidden and is switched only through setNetWorkState.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewLayoutPatientBinding;

/**
 * The patient's conversation list: title bar, network notice, the custom top / body / bottom areas,
 * a ConversationViewPatient and the empty view it reports to.
 */
public class ConversationPatientLayout extends LinearLayout {
  private ConversationViewLayoutPatientBinding viewBinding;

  public ConversationPatientLayout(@NonNull Context context) {
    super(context);
    init();
  }

  public ConversationPatientLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ConversationPatientLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    viewBinding = ConversationViewLayoutPatientBinding.inflate(LayoutInflater.from(getContext()), this);
    viewBinding.conversationNetworkErrorTv.setText("当前网络不可用，请检查网络设置");
    viewBinding.conversationNetworkErrorTv.setVisibility(GONE);
    // Stays hidden until the list's first empty callback, so the empty text never flashes over a
    // list that still has to load.
    viewBinding.include.getRoot().setVisibility(GONE);
    viewBinding.include.textViewEmpty.setText("暂无会话");
    // Both visibilities are set in the same callback, so the empty view and the list never show
    // together and never hide together.
    viewBinding.conversationView.setEmptyViewListener(isEmpty -> {
      viewBinding.include.getRoot().setVisibility(isEmpty ? VISIBLE : GONE);
      viewBinding.conversationView.setVisibility(isEmpty ? GONE : VISIBLE);
    });
  }


  public TitleBarView getTitleBar() {
    return viewBinding.conversationTitleBar;
  }

  public ConversationViewPatient getConversationView() {
    return viewBinding.conversationView;
  }

  /** Shows the "network unavailable" line while there is no network. */
  public void setNetWorkState(boolean available) {
    viewBinding.conversationNetworkErrorTv.setVisibility(available ? GONE : VISIBLE);
  }
}
