/*
 * Binds the activity_chat_conversation_patient layout: a LinearLayout root with a FrameLayout, two
 * images, four LinearLayouts and a SwipeRefreshLayout. Callers get an instance from inflate, which
 * builds and then binds a new tree, or from bind on an existing tree. They then read the public
 * fields and show getRoot. bind throws unless all eight views are found.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ActivityChatConversationPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final LinearLayout llGuanzhu;

  @NonNull
  public final LinearLayout llPinglun;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final LinearLayout llTongzhi;

  /**
   * This view's id is camel case, unlike the snake case ids of the other views, so
   * R.id.refreshLayout keeps that spelling.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityChatConversationPatientBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivTeam,
      @NonNull LinearLayout llGuanzhu, @NonNull LinearLayout llPinglun,
      @NonNull LinearLayout llTeam, @NonNull LinearLayout llTongzhi,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivTeam = ivTeam;
    this.llGuanzhu = llGuanzhu;
    this.llPinglun = llPinglun;
    this.llTeam = llTeam;
    this.llTongzhi = llTongzhi;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; the binding holds nothing else that changes.
    return rootView;
  }

  @NonNull
  public static ActivityChatConversationPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching. Without a parent, the inflater ignores the root
    // element's layout_width and similar attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatConversationPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_conversation_patient, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent despite the
      // @Nullable mark. Otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatConversationPatientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches beneath each direct child of rootView, so a view may sit at any
      // depth, but the root itself never matches. A root that is not a ViewGroup gives null here.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.ll_guanzhu;
      LinearLayout llGuanzhu = ViewBindings.findChildViewById(rootView, id);
      if (llGuanzhu == null) {
        break missingId;
      }

      id = R.id.ll_pinglun;
      LinearLayout llPinglun = ViewBindings.findChildViewById(rootView, id);
      if (llPinglun == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.ll_tongzhi;
      LinearLayout llTongzhi = ViewBindings.findChildViewById(rootView, id);
      if (llTongzhi == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityChatConversationPatientBinding((LinearLayout) rootView, container, ivBack,
          ivTeam, llGuanzhu, llPinglun, llTeam, llTongzhi, refreshLayout);
    }
    // The failed id is reported by name. For example, the message ends in id/ll_team if that
    // LinearLayout is the first one absent in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
