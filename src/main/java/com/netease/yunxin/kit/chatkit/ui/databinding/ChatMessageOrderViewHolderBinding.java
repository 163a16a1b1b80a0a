/*
 * Binds the order message item layout chat_message_order_view_holder to typed fields. inflate
 * creates the layout without attaching it, adds it to a parent when asked, and passes the root to
 * bind. bind casts the root to LinearLayout, finds nine child views by ID one after another, and
 * builds the binding only when every one is present. The first absent ID ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Views of layout chat_message_order_view_holder. The root must be a LinearLayout, and baseRoot is
 * that root.
 */
public final class ChatMessageOrderViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind hands the root in for both fields.
   */
  @NonNull
  public final LinearLayout baseRoot;

  /**
   * Although named as a button, it is bound as a TextView, so the layout element under btn_cancel
   * must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only through bind once all nine lookups succeeded; the two LinearLayout parameters
   * receive one and the same view.
   */
  private ChatMessageOrderViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseRoot, @NonNull TextView btnCancel, @NonNull TextView tv1,
      @NonNull TextView tv6, @NonNull TextView tvCancel, @NonNull TextView tvCancelReason,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvServiceType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.btnCancel = btnCancel;
    this.tv1 = tv1;
    this.tv6 = tv6;
    this.tvCancel = tvCancel;
    this.tvCancelReason = tvCancelReason;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvServiceType = tvServiceType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageOrderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageOrderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the item root, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.chat_message_order_view_holder, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageOrderViewHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any child is checked, so a root that is not a LinearLayout fails
      // with a ClassCastException first.
      LinearLayout baseRoot = (LinearLayout) rootView;

      // Storing the ID ahead of each lookup lets the code after the block report exactly which
      // view was missing.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both root arguments are the same view, cast once more for the private field.
      return new ChatMessageOrderViewHolderBinding((LinearLayout) rootView, baseRoot, btnCancel,
          tv1, tv6, tvCancel, tvCancelReason, tvName, tvOrderNo, tvServiceType, tvTime);
    }
    // getResourceName gives the package:type/name form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
