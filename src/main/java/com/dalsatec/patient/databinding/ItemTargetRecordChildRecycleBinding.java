/*
 * Binds the item_target_record_child_recycle layout, which has fourteen required children. These
 * are a round button, a ConstraintLayout Group, two icons, an inner ConstraintLayout, a right-hand
 * RelativeLayout and eight text views: two key/value/unit sets plus a title and a subtitle. Both
 * inflate overloads feed bind, which walks the ids in a fixed order and only then calls the
 * private constructor, so no field is left null. Here itemRoot is a child found by id rather than
 * the root: getRoot returns the outer RelativeLayout, while itemRoot is a ConstraintLayout inside
 * it.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemTargetRecordChildRecycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonDesc;

  /**
   * A ConstraintLayout Group is a helper view; changing its visibility changes the visibility of
   * the views it references in the layout.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgIcon;

  /**
   * This can never be the same object as rootView, because a ConstraintLayout is not a
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * bind passes the arguments by position in field order. Swapping two neighbours of the same
   * type, such as tvKey1 and tvKey2, would therefore still compile and silently mix up the fields.
   */
  private ItemTargetRecordChildRecycleBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton buttonDesc, @NonNull Group group2, @NonNull ImageView imgEdit,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout itemRoot,
      @NonNull RelativeLayout layoutRight, @NonNull TextView tvKey1, @NonNull TextView tvKey2,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvUnit1,
      @NonNull TextView tvUnit2, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.buttonDesc = buttonDesc;
    this.group2 = group2;
    this.imgEdit = imgEdit;
    this.imgIcon = imgIcon;
    this.itemRoot = itemRoot;
    this.layoutRight = layoutRight;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetRecordChildRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetRecordChildRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it is a separate step below.
    View root = inflater.inflate(R.layout.item_target_record_child_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetRecordChildRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_desc;
      // This is the first of fourteen checks. The order of the checks decides which id a failure
      // reports.
      QMUIRoundButton buttonDesc = ViewBindings.findChildViewById(rootView, id);
      if (buttonDesc == null) {
        break missingId;
      }

      id = R.id.group_2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_root;
      // Unlike rootView, itemRoot is looked up beneath the root; if no ConstraintLayout with this
      // id exists, the error names item_root.
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.layout_right;
      RelativeLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_key1;
      // The lookups run in alphabetical id order, so tv_key1 is tested before tv_subtitle,
      // tv_title, the units and the values.
      TextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tv_key2;
      TextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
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

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point. The root cast throws ClassCastException
      // if the outer view is not a RelativeLayout.
      return new ItemTargetRecordChildRecycleBinding((RelativeLayout) rootView, buttonDesc, group2,
          imgEdit, imgIcon, itemRoot, layoutRight, tvKey1, tvKey2, tvSubtitle, tvTitle, tvUnit1,
          tvUnit2, tvValue1, tvValue2);
    }
    // For example, if every view through tv_unit2 is found but tv_value1 is absent, id holds
    // tv_value1 and the message names it; tv_value2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
