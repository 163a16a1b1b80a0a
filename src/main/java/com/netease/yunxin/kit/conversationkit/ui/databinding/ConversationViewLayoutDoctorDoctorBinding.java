/*
 * Attaches the conversation_view_layout_doctor_doctor layout to a container from the caller and
 * holds its seven required child views. The central one is a ConversationViewDoctorDoctor. inflate
 * puts the layout's children directly into parent and then binds against parent, which thus serves
 * as the root. bind resolves the ids one by one and fails fast with a NullPointerException naming
 * the first id it cannot find.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewDoctorDoctor;

public final class ConversationViewLayoutDoctorDoctorBinding implements ViewBinding {
  /**
   * This is whatever view bind received, which is the caller's container when the binding was made
   * by inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout conversationBodyLayout;

  @NonNull
  public final FrameLayout conversationBodyTopLayout;

  @NonNull
  public final FrameLayout conversationBottomLayout;

  @NonNull
  public final TextView conversationNetworkErrorTv;

  @NonNull
  public final TitleBarView conversationTitleBar;

  @NonNull
  public final LinearLayout conversationTopLayout;

  /**
   * The lookup in bind casts to ConversationViewDoctorDoctor. A view of any other class under
   * R.id.conversation_view therefore throws ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final ConversationViewDoctorDoctor conversationView;

  /**
   * Only bind calls this constructor, and only once every reference has been checked non-null.
   */
  private ConversationViewLayoutDoctorDoctorBinding(@NonNull View rootView,
      @NonNull LinearLayout conversationBodyLayout,
      @NonNull FrameLayout conversationBodyTopLayout,
      @NonNull FrameLayout conversationBottomLayout,
      @NonNull TextView conversationNetworkErrorTv, @NonNull TitleBarView conversationTitleBar,
      @NonNull LinearLayout conversationTopLayout,
      @NonNull ConversationViewDoctorDoctor conversationView) {
    this.rootView = rootView;
    this.conversationBodyLayout = conversationBodyLayout;
    this.conversationBodyTopLayout = conversationBodyTopLayout;
    this.conversationBottomLayout = conversationBottomLayout;
    this.conversationNetworkErrorTv = conversationNetworkErrorTv;
    this.conversationTitleBar = conversationTitleBar;
    this.conversationTopLayout = conversationTopLayout;
    this.conversationView = conversationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The caller must supply a container, because the layout is always added into it rather than
   * returned detached.
   */
  @NonNull
  public static ConversationViewLayoutDoctorDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation on parent is not checked at run time. This explicit test gives a
    // clear error instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag adds the views to parent. The returned
    // view, which is parent, is ignored.
    inflater.inflate(R.layout.conversation_view_layout_doctor_doctor, parent);
    // parent now contains the inflated views, so bind can find them as its children.
    return bind(parent);
  }

  @NonNull
  public static ConversationViewLayoutDoctorDoctorBinding bind(@NonNull View rootView) {
    // The failing id has to outlive the labeled block for the error message below, which is why it
    // is declared here.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception.
    // Each of the seven lookups can trigger that break.
    missingId: {
      id = R.id.conversation_body_layout;
      // findChildViewById returns null when no child of rootView carries the id, and that null
      // triggers the break.
      LinearLayout conversationBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationBodyLayout == null) {
        break missingId;
      }

      id = R.id.conversation_body_top_layout;
      FrameLayout conversationBodyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationBodyTopLayout == null) {
        break missingId;
      }

      id = R.id.conversation_bottom_layout;
      FrameLayout conversationBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationBottomLayout == null) {
        break missingId;
      }

      id = R.id.conversation_network_error_tv;
      TextView conversationNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.conversation_title_bar;
      TitleBarView conversationTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitleBar == null) {
        break missingId;
      }

      id = R.id.conversation_top_layout;
      LinearLayout conversationTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationTopLayout == null) {
        break missingId;
      }

      // This is the last check. Its class must match ConversationViewDoctorDoctor for the typed
      // assignment to succeed.
      id = R.id.conversation_view;
      ConversationViewDoctorDoctor conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      // All seven views exist at this point.
      return new ConversationViewLayoutDoctorDoctorBinding(rootView, conversationBodyLayout,
          conversationBodyTopLayout, conversationBottomLayout, conversationNetworkErrorTv,
          conversationTitleBar, conversationTopLayout, conversationView);
    }
    // id still holds the first id that failed. For example, if conversation_bottom_layout is
    // absent, the two lookups before it passed and the message names conversation_bottom_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
