/*
 * Gives typed access to the item_doctor_follow layout, a ConstraintLayout root with twenty-one
 * child views: two ShapeableImageViews, four ImageViews, four ConstraintLayout containers, nine
 * TextViews and two plain Views. inflate builds the tree and hands it to bind. bind runs one
 * lookup per child in alphabetical order of the field names and stops at the first missing one.
 * Only bind calls the private constructor, so the fields are all set once a binding exists and are
 * never reassigned.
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

public final class ItemDoctorFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar and imageView share the ShapeableImageView type but are bound to different ids, avatar
   * and imageView.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView collection;

  /**
   * The collection, like and reply groups each bind three views: a ConstraintLayout container, an
   * ImageView and a count TextView, all looked up from the root rather than from the container.
   */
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
   * Typed as plain View, so any view class under divide_line satisfies bind, and only View methods
   * are available on it.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView followAddImg;

  @NonNull
  public final TextView followAddText;

  /**
   * Like divideLine, a plain View; bind accepts any view class under follow_bg.
   */
  @NonNull
  public final View followBg;

  @NonNull
  public final TextView honor;

  @NonNull
  public final ShapeableImageView imageView;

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
   * Twenty-one child views are passed positionally, and several share a type (nine TextViews, four
   * ImageViews, four ConstraintLayouts). A swapped argument in the call from bind would therefore
   * compile and bind the wrong view silently.
   */
  private ItemDoctorFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView collection,
      @NonNull ConstraintLayout collectionContainer, @NonNull TextView collectionCount,
      @NonNull TextView content, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView dateTime, @NonNull TextView department, @NonNull View divideLine,
      @NonNull ImageView followAddImg, @NonNull TextView followAddText, @NonNull View followBg,
      @NonNull TextView honor, @NonNull ShapeableImageView imageView,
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
    this.imageView = imageView;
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
  public static ItemDoctorFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent, so the root's layout attributes produce no LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so inflate returns the new root rather than parent; parent, when given, still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_doctor_follow, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorFollowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      // Every lookup is generic: a view of another class under the avatar id throws
      // ClassCastException here, before the null check.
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
      // findChildViewById searches the root's descendants, so an id used on the root view itself
      // would not be found and would end in the exception below.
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
      View followBg = ViewBindings.findChildViewById(rootView, id);
      if (followBg == null) {
        break missingId;
      }

      id = R.id.honor;
      TextView honor = ViewBindings.findChildViewById(rootView, id);
      if (honor == null) {
        break missingId;
      }

      // Lookup order follows the field names, not the layout's arrangement, so with both honor and
      // reply_img missing the message names honor, which is checked first.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Reached after all twenty-one lookups; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemDoctorFollowBinding((ConstraintLayout) rootView, avatar, collection,
          collectionContainer, collectionCount, content, contentContainer, dateTime, department,
          divideLine, followAddImg, followAddText, followBg, honor, imageView, likeContainer,
          likeCount, likeImg, name, replyContainer, replyCount, replyImg);
    }
    // id still holds the id assigned just before the failed lookup. With every view through
    // date_time found but department absent, the message ends with the resource name of
    // department.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller catching view lookup problems
    // must catch that type rather than an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
