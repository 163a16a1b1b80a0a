/*
 * Binds the item_specialist_recommend layout and gives typed access to an avatar image and three
 * text views for job title, name and field. inflate creates the view tree, and bind finds each
 * child by id in the order avatar, job_title, name, tv_field before calling the private
 * constructor. The root FrameLayout also serves as itemRoot, so the binding holds it twice: once
 * privately for getRoot and once as a public field.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalsatec.patient.R;

public final class ItemSpecialistRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvField;

  private ItemSpecialistRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull FrameLayout itemRoot,
      @NonNull TextView jobTitle, @NonNull TextView name, @NonNull TextView tvField) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemRoot = itemRoot;
    this.jobTitle = jobTitle;
    this.name = name;
    this.tvField = tvField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialistRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params; attaching happens
    // separately below when requested.
    View root = inflater.inflate(R.layout.item_specialist_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null rather than throwing when no child has the id, and that
      // null is what triggers the break.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Taken straight from the root, so this step cannot fail except with a cast error if the
      // root is not a FrameLayout.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      return new ItemSpecialistRecommendBinding((FrameLayout) rootView, avatar, itemRoot, jobTitle,
          name, tvField);
    }
    // For example, if avatar and job_title resolve but name does not, id still holds the name id
    // here and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
