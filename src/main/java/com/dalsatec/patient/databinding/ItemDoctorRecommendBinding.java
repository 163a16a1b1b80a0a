/*
 * Binds the item_doctor_recommend layout, a ConstraintLayout root with twenty child views,
 * including three container, image and count groups whose ids begin with collection, like and
 * reply. inflate creates the tree and passes its root to bind. bind resolves every child in a
 * fixed order and constructs the binding only when all twenty are found; otherwise it throws an
 * exception that names the first missing id.
 */
package com.dalsatec.patient.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.dalsatec.patient.R;

public final class ItemDoctorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material ShapeableImageView rather than ImageView, so callers can use its shape
   * methods without a cast; bind's generic lookup takes this type from the local variable it
   * assigns to.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final ConstraintLayout collectionContainer;

  @NonNull
  public final TextView collectionCount;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView department;

  /**
   * Declared as plain View, so only View methods such as visibility are available without a cast,
   * and any view class with R.id.divide_line satisfies bind.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView followAddImg;

  @NonNull
  public final TextView followAddText;

  @NonNull
  public final ConstraintLayout followBg;

  @NonNull
  public final TextView honor;

  @NonNull
  public final ConstraintLayout likeContainer;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final ImageView replyImg;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the parameter order must match the argument list in bind's return statement.
   */
  private ItemDoctorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView collection,
      @NonNull ConstraintLayout collectionContainer, @NonNull TextView collectionCount,
      @NonNull TextView content, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView dateTime, @NonNull TextView department, @NonNull View divideLine,
      @NonNull ImageView followAddImg, @NonNull TextView followAddText,
      @NonNull ConstraintLayout followBg, @NonNull TextView honor,
      @NonNull ConstraintLayout likeContainer, @NonNull TextView likeCount,
      @NonNull ImageView likeImg, @NonNull TextView name,
      @NonNull ConstraintLayout replyContainer, @NonNull TextView replyCount,
      @NonNull ImageView replyImg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.collection = collection;
    this.collectionContainer = collectionContainer;
    this.collectionCount = collectionCount;
    this.content = content;
    this.contentContainer = contentContainer;
    this.dateTime = dateTime;
    this.department = department;
    this.divideLine = divideLine;
    this.followAddImg = followAddImg;
    this.followAddText = followAddText;
    this.followBg = followBg;
    this.honor = honor;
    this.likeContainer = likeContainer;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.name = name;
    this.replyContainer = replyContainer;
    this.replyCount = replyCount;
    this.replyImg = replyImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent supplies layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false returns the inflated root, not parent, which is
    // what bind needs; attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_doctor_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorRecommendBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last assigned value survives a break and
    // can be turned into a name afterwards.
    int id;
    missingId: {
      // Lookups run in alphabetical id order; if both honor and name are missing, honor is checked
      // first, so the exception names honor and name is never looked up.
      id = R.id.avatar;
      // findChildViewById is generic, so its result is cast to the local's declared type; a view
      // with this id but a different class would throw ClassCastException here instead of the
      // missing-id exception.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collection_container;
      ConstraintLayout collectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionContainer == null) {
        break missingId;
      }

      id = R.id.collection_count;
      TextView collectionCount = ViewBindings.findChildViewById(rootView, id);
      if (collectionCount == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.follow_add_img;
      ImageView followAddImg = ViewBindings.findChildViewById(rootView, id);
      if (followAddImg == null) {
        break missingId;
      }

      id = R.id.follow_add_text;
      TextView followAddText = ViewBindings.findChildViewById(rootView, id);
      if (followAddText == null) {
        break missingId;
      }

      id = R.id.follow_bg;
      ConstraintLayout followBg = ViewBindings.findChildViewById(rootView, id);
      if (followBg == null) {
        break missingId;
      }

      id = R.id.honor;
      TextView honor = ViewBindings.findChildViewById(rootView, id);
      if (honor == null) {
        break missingId;
      }

      id = R.id.like_container;
      ConstraintLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reply_container;
      ConstraintLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.reply_img;
      ImageView replyImg = ViewBindings.findChildViewById(rootView, id);
      if (replyImg == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemDoctorRecommendBinding((ConstraintLayout) rootView, avatar, collection,
          collectionContainer, collectionCount, content, contentContainer, dateTime, department,
          divideLine, followAddImg, followAddText, followBg, honor, likeContainer, likeCount,
          likeImg, name, replyContainer, replyCount, replyImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as this NullPointerException carrying the resource name, and no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
