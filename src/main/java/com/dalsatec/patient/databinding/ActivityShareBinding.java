/*
 * Turns the activity_share layout into an object whose final fields hold the root and five
 * required child views, so callers reach them without doing their own lookups. Both inflate
 * overloads build the view tree and hand it to bind, which does every check. bind either returns a
 * complete instance or throws, so no field of a returned object is null. Code that already holds
 * an inflated tree can call bind directly.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout activity_share. The root must be a LinearLayout.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * Same view that bind received, kept as a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final ImageView imgWechatPyq;

  @NonNull
  public final LinearLayout layoutPyq;

  @NonNull
  public final LinearLayout layoutWechat;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView imgWechat, @NonNull ImageView imgWechatPyq,
      @NonNull LinearLayout layoutPyq, @NonNull LinearLayout layoutWechat) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.imgWechat = imgWechat;
    this.imgWechatPyq = imgWechatPyq;
    this.layoutPyq = layoutPyq;
    this.layoutWechat = layoutWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and bind needs that root. The parent, when given, still supplies layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ic_close;
      // ViewBindings.findChildViewById searches below the root, not the root itself. Lookups go in
      // this fixed order: if ic_close is found but img_wechat is not, id still holds
      // R.id.img_wechat at the break, so the error names that view and the three after it are
      // never checked.
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.img_wechat_pyq;
      ImageView imgWechatPyq = ViewBindings.findChildViewById(rootView, id);
      if (imgWechatPyq == null) {
        break missingId;
      }

      id = R.id.layout_pyq;
      LinearLayout layoutPyq = ViewBindings.findChildViewById(rootView, id);
      if (layoutPyq == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException if the
      // root is some other kind of view.
      return new ActivityShareBinding((LinearLayout) rootView, icClose, imgWechat, imgWechatPyq,
          layoutPyq, layoutWechat);
    }
    // getResourceName gives the full resource name for the id, so the message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
