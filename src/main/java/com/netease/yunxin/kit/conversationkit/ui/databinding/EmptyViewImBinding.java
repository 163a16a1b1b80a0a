/*
 * Binds the empty_view_im layout, a ConstraintLayout root that holds an image and a text view. It
 * is used on its own through inflate or nested inside another binding through bind. inflate
 * creates the layout detached and attaches it to parent only on request. bind casts the root and
 * looks up the two children, throwing a NullPointerException that names the first id it cannot
 * find.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class EmptyViewImBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly because getRoot is the only access to
   * the private field.
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final ImageView imageViewEmpty;

  @NonNull
  public final TextView textViewEmpty;

  private EmptyViewImBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyRoot, @NonNull ImageView imageViewEmpty,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.emptyRoot = emptyRoot;
    this.imageViewEmpty = imageViewEmpty;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps it from attaching the view. Attaching happens below only
   * when asked, so parent must be non-null in that case.
   */
  @NonNull
  public static EmptyViewImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewImBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when both children exist.
      ConstraintLayout emptyRoot = (ConstraintLayout) rootView;

      // findChildViewById returns null when no child has the id, which breaks out to the error
      // below.
      id = R.id.imageViewEmpty;
      ImageView imageViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // The root is passed twice: once for getRoot and once as the public emptyRoot field.
      return new EmptyViewImBinding((ConstraintLayout) rootView, emptyRoot, imageViewEmpty,
          textViewEmpty);
    }
    // id holds the first missing child in lookup order. If both children are absent, the message
    // names imageViewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
