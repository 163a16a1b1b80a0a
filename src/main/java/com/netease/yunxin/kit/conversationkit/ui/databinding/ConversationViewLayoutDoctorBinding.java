/*
 * Inflates the conversation_view_layout_doctor layout into a container the caller supplies and
 * exposes its seven required child views as final fields. inflate adds the layout's views straight
 * into parent and then passes parent to bind, so that container becomes the root. bind looks up
 * each id in a fixed order. The first id it cannot find stops construction with a
 * NullPointerException that names the resource.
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
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewDoctor;

public final class ConversationViewLayoutDoctorBinding implements ViewBinding {
  /**
   * Holds the view given to bind. When the binding comes from inflate, this is the caller's parent
   * container, not a view created from the layout.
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
   * Because the field has the ConversationViewDoctor type, the view under R.id.conversation_view
   * must be that class or a subclass. Otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConversationViewDoctor conversationView;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ConversationViewLayoutDoctorBinding(@NonNull View rootView,
      @NonNull LinearLayout conversationBodyLayout,
      @NonNull FrameLayout conversationBodyTopLayout,
      @NonNull FrameLayout conversationBottomLayout,
      @NonNull TextView conversationNetworkErrorTv, @NonNull TitleBarView conversationTitleBar,
      @NonNull LinearLayout conversationTopLayout,
      @NonNull ConversationViewDoctor conversationView) {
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
   * Unlike a detached inflate, this has no attach flag: the layout's views always end up inside
   * parent.
   */
  @NonNull
  public static ConversationViewLayoutDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check exists because the NonNull annotation is not enforced. Without a
    // container there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so the return value is not needed.
    inflater.inflate(R.layout.conversation_view_layout_doctor, parent);
    // Binding runs against parent, which now holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static ConversationViewLayoutDoctorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block. Reaching the return at its end means all seven
    // views were found.
    missingId: {
      id = R.id.conversation_body_layout;
      // findChildViewById returns null when no child of rootView has the id. Assigning the result
      // to a typed local casts it to the field's type.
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

      id = R.id.conversation_view;
      ConversationViewDoctor conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view, so no field is left null.
      return new ConversationViewLayoutDoctorBinding(rootView, conversationBodyLayout,
          conversationBodyTopLayout, conversationBottomLayout, conversationNetworkErrorTv,
          conversationTitleBar, conversationTopLayout, conversationView);
    }
    // Lookups run in the listed order, so the first absent one is reported. For example, if both
    // conversation_title_bar and conversation_view are missing, the message names
    // conversation_title_bar. getResourceName turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
