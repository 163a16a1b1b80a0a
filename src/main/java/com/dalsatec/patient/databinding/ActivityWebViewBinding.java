/*
 * Gives typed access to the activity_web_view tree: the root, an ImageView, two TextViews and a
 * ZpWebView, all located once in bind and stored in final fields. Either inflate overload creates
 * the tree and delegates to bind, which throws on the first of the four ids it cannot find.
 * Callers that get an instance can therefore use every field without null checks.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.dalsatec.patient.ui.webView.ZpWebView;

/**
 * Views of layout activity_web_view. The root must be a LinearLayout.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Root given to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ZpWebView webView;

  /**
   * Called only from bind, once every view is in hand.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvMy, @NonNull TextView tvTitle, @NonNull ZpWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvMy = tvMy;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's own root, not the parent. If
    // attachToParent is true, the root is then added with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_my;
      // For example, with iv_back present and tv_my absent, id is R.id.tv_my when the block is
      // left, so the error names tv_my and tv_title and web_view go unchecked.
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A view with this id that is not a ZpWebView makes the assignment throw ClassCastException
      // rather than reach the missing-view path.
      ZpWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, ivBack, tvMy, tvTitle, webView);
    }
    // getResourceName maps the stored id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
