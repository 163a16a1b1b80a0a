/*
 * Binds the online-ask message item layout chat_message_online_ask_view_holder to typed fields.
 * inflate builds the layout unattached, optionally adds it to a parent and passes the root to
 * bind. bind casts the root to LinearLayout, looks up ten child views by ID in order, and
 * constructs the binding only if all of them are found. Otherwise it throws a NullPointerException
 * that names the first missing ID.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Views of layout chat_message_online_ask_view_holder. The root must be a LinearLayout, and
 * baseRoot is that root.
 */
public final class ChatMessageOnlineAskViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root view for both; getRoot therefore
   * returns this view too.
   */
  @NonNull
  public final LinearLayout baseRoot;

  /**
   * iv1, iv2 and iv3 are separate views, and bind requires each of them regardless of how many the
   * caller fills.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDiseaseDescription;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServiceType;

  /**
   * Called only from bind, after every lookup succeeded; rootView and baseRoot receive the same
   * view.
   */
  private ChatMessageOnlineAskViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseRoot, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull LinearLayout llImage, @NonNull RelativeLayout rlMore,
      @NonNull TextView tv1, @NonNull TextView tvDiseaseDescription, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvServiceType) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llImage = llImage;
    this.rlMore = rlMore;
    this.tv1 = tv1;
    this.tvDiseaseDescription = tvDiseaseDescription;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageOnlineAskViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageOnlineAskViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from parent,
    // while the binding still wraps the item root itself.
    View root = inflater.inflate(R.layout.chat_message_online_ask_view_holder, parent, false);
    // Passing true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageOnlineAskViewHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // even when every child ID exists.
      LinearLayout baseRoot = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_disease_description;
      TextView tvDiseaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseDescription == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so both arguments are the same view.
      return new ChatMessageOnlineAskViewHolderBinding((LinearLayout) rootView, baseRoot, iv1, iv2,
          iv3, llImage, rlMore, tv1, tvDiseaseDescription, tvMore, tvName, tvServiceType);
    }
    // Converts the stored ID into its package:type/name form, so the message points to the view by
    // the name it has in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, matching its @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
