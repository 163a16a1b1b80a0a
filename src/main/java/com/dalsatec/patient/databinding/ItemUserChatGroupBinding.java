/*
 * Wraps the R.layout.item_user_chat_group layout in one object, so callers reach its eleven named
 * child views through final fields instead of repeated lookups. Callers either use an inflate
 * overload, which creates the view tree and passes its root to bind, or call bind directly with a
 * root they already have. bind looks up every required child by ID in a fixed order and builds the
 * object only when all of them exist; otherwise it throws, naming the first missing ID. The root
 * must be a QMUIConstraintLayout, because bind casts it to that type.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalsatec.patient.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemUserChatGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete layout type
   * rather than as a plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonAdd;

  @NonNull
  public final QMUIRadiusImageView imageView;

  /**
   * img01 through img04 are four separate image views, each found by its own ID in bind.
   */
  @NonNull
  public final ShapeableImageView img01;

  @NonNull
  public final ShapeableImageView img02;

  @NonNull
  public final ShapeableImageView img03;

  @NonNull
  public final ShapeableImageView img04;

  @NonNull
  public final TextView imgArrow;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemUserChatGroupBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RelativeLayout buttonAdd, @NonNull QMUIRadiusImageView imageView,
      @NonNull ShapeableImageView img01, @NonNull ShapeableImageView img02,
      @NonNull ShapeableImageView img03, @NonNull ShapeableImageView img04,
      @NonNull TextView imgArrow, @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvAdd,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.imageView = imageView;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.img04 = img04;
    this.imgArrow = imgArrow;
    this.relativeLayout2 = relativeLayout2;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot fixed at false lets the inflater build layout params suited
    // to parent without adding the view. The addView below then attaches it only on request, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserChatGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, so later
    // views are never searched. For example, if img02 is absent, id still holds R.id.img02 and
    // img03 onward are skipped.
    missingId: {
      id = R.id.button_add;
      RelativeLayout buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img01;
      ShapeableImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img02;
      ShapeableImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img03;
      ShapeableImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.img04;
      ShapeableImageView img04 = ViewBindings.findChildViewById(rootView, id);
      if (img04 == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      TextView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a QMUIConstraintLayout.
      return new ItemUserChatGroupBinding((QMUIConstraintLayout) rootView, buttonAdd, imageView,
          img01, img02, img03, img04, imgArrow, relativeLayout2, tvAdd, tvCount, tvName);
    }
    // id names the first view that was not found, and getResourceName expands it to its full
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
