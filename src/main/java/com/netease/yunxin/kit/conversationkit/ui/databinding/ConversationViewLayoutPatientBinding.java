/*
 * Binds the conversation_view_layout_patient layout into a caller's container. It exposes nine
 * required views, one of them through a nested EmptyViewImBinding for the included block. inflate
 * adds the views into parent and passes parent to bind, so parent is the root. bind checks each id
 * in order and throws a NullPointerException naming the first one it cannot find. Failures inside
 * the included block are reported by EmptyViewImBinding.bind itself.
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
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewPatient;

public final class ConversationViewLayoutPatientBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which is the caller's parent when the binding was built by
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout conversationBodyLayout;

  @NonNull
  public final FrameLayout conversationBodyTopLayout;

  @NonNull
  public final FrameLayout conversationBottomLayout;

  /**
   * The field has the plain View type, so any view class under R.id.conversation_line is accepted.
   */
  @NonNull
  public final View conversationLine;

  @NonNull
  public final TextView conversationNetworkErrorTv;

  @NonNull
  public final TitleBarView conversationTitleBar;

  @NonNull
  public final LinearLayout conversationTopLayout;

  @NonNull
  public final ConversationViewPatient conversationView;

  /**
   * The field wraps the view with R.id.include in its own binding, so callers reach the included
   * layout's children through this object rather than as direct fields.
   */
  @NonNull
  public final EmptyViewImBinding include;

  /**
   * The constructor is private and is called only from bind, after every view, including the
   * nested binding, has been resolved.
   */
  private ConversationViewLayoutPatientBinding(@NonNull View rootView,
      @NonNull LinearLayout conversationBodyLayout,
      @NonNull FrameLayout conversationBodyTopLayout,
      @NonNull FrameLayout conversationBottomLayout, @NonNull View conversationLine,
      @NonNull TextView conversationNetworkErrorTv, @NonNull TitleBarView conversationTitleBar,
      @NonNull LinearLayout conversationTopLayout,
      @NonNull ConversationViewPatient conversationView, @NonNull EmptyViewImBinding include) {
    this.rootView = rootView;
    this.conversationBodyLayout = conversationBodyLayout;
    this.conversationBodyTopLayout = conversationBodyTopLayout;
    this.conversationBottomLayout = conversationBottomLayout;
    this.conversationLine = conversationLine;
    this.conversationNetworkErrorTv = conversationNetworkErrorTv;
    this.conversationTitleBar = conversationTitleBar;
    this.conversationTopLayout = conversationTopLayout;
    this.conversationView = conversationView;
    this.include = include;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always added into parent, so a container is required.
   */
  @NonNull
  public static ConversationViewLayoutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation on parent is not enforced at run time, which is why parent is checked
    // explicitly before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate attaches the views to parent and returns parent, so its
    // result is discarded.
    inflater.inflate(R.layout.conversation_view_layout_patient, parent);
    return bind(parent);
  }

  /**
   * The ten lookups run in field order. One break path covers all of them, and id records the last
   * id tried.
   */
  @NonNull
  public static ConversationViewLayoutPatientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no child of rootView has the id, which ends the block
      // early.
      id = R.id.conversation_body_layout;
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

      id = R.id.conversation_line;
      // Because the local is a plain View, no cast can fail here. Only a missing id stops binding.
      View conversationLine = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine == null) {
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

      id = R.id.conversation_view;
      ConversationViewPatient conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      // The included view is first found as a plain View and then handed to its own binding.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if imageViewEmpty or textViewEmpty is
      // absent. That message names the nested id, not include, and this method's catch-all message
      // is never reached.
      EmptyViewImBinding binding_include = EmptyViewImBinding.bind(include);

      // This runs only when all nine lookups and the nested bind succeeded.
      return new ConversationViewLayoutPatientBinding(rootView, conversationBodyLayout,
          conversationBodyTopLayout, conversationBottomLayout, conversationLine,
          conversationNetworkErrorTv, conversationTitleBar, conversationTopLayout,
          conversationView, binding_include);
    }
    // The message reports the first id that failed in field order. For example, if
    // conversation_line and include are both missing, it names conversation_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
