/*
 * Gives typed access to the item_diagnose_recycle layout, whose root is a ConstraintLayout holding
 * a QMUIRoundButton, a QMUIRadiusImageView and four TextViews. The inflate overloads create the
 * tree and call bind. bind resolves each child by id in field order and builds the binding only
 * when all six are present.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemDiagnoseRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final QMUIRoundButton button;
  @NonNull
  public final QMUIRadiusImageView imgAvatar;
  /**
   * The name textView5 comes straight from the layout id textView5, which bind looks up unchanged.
   */
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvSubtitle;
  //标题
  @NonNull
  public final TextView tvTitle;

  private ItemDiagnoseRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton button, @NonNull QMUIRadiusImageView imgAvatar,
      @NonNull TextView textView5, @NonNull TextView tvName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imgAvatar = imgAvatar;
    this.textView5 = textView5;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use ConstraintLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemDiagnoseRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnoseRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the new root; a non-null parent still provides its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_diagnose_recycle, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnoseRecycleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.button;
      QMUIRoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // A view of another type under img_avatar makes this generic lookup throw ClassCastException
      // at assignment rather than reach the null check.
      QMUIRadiusImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, unlike the LinearLayout roots of the
      // item_daily_record bindings.
      return new ItemDiagnoseRecycleBinding((ConstraintLayout) rootView, button, imgAvatar,
          textView5, tvName, tvSubtitle, tvTitle);
    }
    // Only reachable through break: if everything up to tv_subtitle was found but tv_title was
    // not, id is R.id.tv_title and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
