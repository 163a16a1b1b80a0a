/*
 * Binds the item_article_item_recycle layout, whose FrameLayout root holds thirty-seven required
 * child views. They include round images, icon images, several ConstraintLayout sections, a
 * Guideline, a NineGridView and many TextViews. inflate builds the tree and passes it to bind,
 * which fetches each child by ID in a fixed order. bind builds the binding only when every lookup
 * succeeds; the first missing ID stops the search and is reported in a NullPointerException.
 * Callers reach the views through the public final fields, and getRoot gives the item's view.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import me.simple.view.NineGridView;

public final class ItemArticleItemRecycleBinding implements ViewBinding {
  /**
   * Outer FrameLayout of the item; bind casts the root it is given to this type, so the layout's
   * root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view type with the ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout groupUser;

  @NonNull
  public final ConstraintLayout groupUserArticle;

  /**
   * A Guideline is a ConstraintLayout helper that other children are positioned against; bind
   * still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * imageView, imageViewArticle and imageViewForward are separate QMUIRadiusImageView instances
   * found under three distinct IDs, so setting an image on one leaves the other two unchanged.
   */
  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final QMUIRadiusImageView imageViewArticle;

  @NonNull
  public final QMUIRadiusImageView imageViewForward;

  @NonNull
  public final ImageView imgArticleCover;

  /**
   * Typed as FrameLayout rather than ImageView; it is a separate view from imgArticleCover, with
   * its own ID and lookup.
   */
  @NonNull
  public final FrameLayout imgArticleLayout;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgQuanzi;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ConstraintLayout layoutArticle;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutForum;

  @NonNull
  public final ConstraintLayout layoutForward;

  /**
   * NineGridView comes from the me.simple.view library; bind requires it to exist just like every
   * other child.
   */
  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final RelativeLayout quanziLayout;

  @NonNull
  public final TextView tvArticleCoverCount;

  @NonNull
  public final TextView tvArticleRead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentArticle;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameArticle;

  @NonNull
  public final TextView tvQuanzi;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvSubtitleForward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitle, tvTitle1 and tvTitle2 are three separate TextViews under the IDs tv_title, tv_title1
   * and tv_title2.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle1Article;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleArticle;

  @NonNull
  public final TextView tvTitleForward;

  private ItemArticleItemRecycleBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout groupUser, @NonNull ConstraintLayout groupUserArticle,
      @NonNull Guideline guideline, @NonNull QMUIRadiusImageView imageView,
      @NonNull QMUIRadiusImageView imageViewArticle, @NonNull QMUIRadiusImageView imageViewForward,
      @NonNull ImageView imgArticleCover, @NonNull FrameLayout imgArticleLayout,
      @NonNull ImageView imgComment, @NonNull ImageView imgHeart, @NonNull ImageView imgQuanzi,
      @NonNull ImageView imgStar, @NonNull ConstraintLayout layoutArticle,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutForum,
      @NonNull ConstraintLayout layoutForward, @NonNull NineGridView nineGrid,
      @NonNull RelativeLayout quanziLayout, @NonNull TextView tvArticleCoverCount,
      @NonNull TextView tvArticleRead, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvContentArticle, @NonNull TextView tvHeart, @NonNull TextView tvName,
      @NonNull TextView tvNameArticle, @NonNull TextView tvQuanzi, @NonNull TextView tvStar,
      @NonNull TextView tvSubtitleForward, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle1Article, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitleArticle, @NonNull TextView tvTitleForward) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupUser = groupUser;
    this.groupUserArticle = groupUserArticle;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageViewArticle = imageViewArticle;
    this.imageViewForward = imageViewForward;
    this.imgArticleCover = imgArticleCover;
    this.imgArticleLayout = imgArticleLayout;
    this.imgComment = imgComment;
    this.imgHeart = imgHeart;
    this.imgQuanzi = imgQuanzi;
    this.imgStar = imgStar;
    this.layoutArticle = layoutArticle;
    this.layoutContent = layoutContent;
    this.layoutForum = layoutForum;
    this.layoutForward = layoutForward;
    this.nineGrid = nineGrid;
    this.quanziLayout = quanziLayout;
    this.tvArticleCoverCount = tvArticleCoverCount;
    this.tvArticleRead = tvArticleRead;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvContentArticle = tvContentArticle;
    this.tvHeart = tvHeart;
    this.tvName = tvName;
    this.tvNameArticle = tvNameArticle;
    this.tvQuanzi = tvQuanzi;
    this.tvStar = tvStar;
    this.tvSubtitleForward = tvSubtitleForward;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle1Article = tvTitle1Article;
    this.tvTitle2 = tvTitle2;
    this.tvTitleArticle = tvTitleArticle;
    this.tvTitleForward = tvTitleForward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleItemRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleItemRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because it gets false, but a non-null parent still supplies
    // layout params for the root; addView below does the attaching and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_item_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing child raises its
    // exception right after inflation.
    return bind(root);
  }

  @NonNull
  public static ItemArticleItemRecycleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id and, on null, breaks out of this labeled block,
    // skipping the return; the code after the block therefore knows which ID failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_user;
      ConstraintLayout groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.group_user_article;
      ConstraintLayout groupUserArticle = ViewBindings.findChildViewById(rootView, id);
      if (groupUserArticle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // findChildViewById searches only rootView's descendants, so this imageView ID resolves
      // within this item's tree.
      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_article;
      QMUIRadiusImageView imageViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArticle == null) {
        break missingId;
      }

      id = R.id.imageView_forward;
      QMUIRadiusImageView imageViewForward = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForward == null) {
        break missingId;
      }

      id = R.id.img_article_cover;
      ImageView imgArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleCover == null) {
        break missingId;
      }

      // Found by its own ID, img_article_layout, separately from img_article_cover above; a miss
      // here stops the search before any later view is checked.
      id = R.id.img_article_layout;
      FrameLayout imgArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleLayout == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_quanzi;
      ImageView imgQuanzi = ViewBindings.findChildViewById(rootView, id);
      if (imgQuanzi == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layout_article;
      ConstraintLayout layoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_forum;
      ConstraintLayout layoutForum = ViewBindings.findChildViewById(rootView, id);
      if (layoutForum == null) {
        break missingId;
      }

      id = R.id.layout_forward;
      ConstraintLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      // A null here also ends the search, so quanzi_layout and every TextView after it go
      // unchecked.
      id = R.id.nineGrid;
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.quanzi_layout;
      RelativeLayout quanziLayout = ViewBindings.findChildViewById(rootView, id);
      if (quanziLayout == null) {
        break missingId;
      }

      id = R.id.tv_article_cover_count;
      TextView tvArticleCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCoverCount == null) {
        break missingId;
      }

      id = R.id.tv_article_read;
      TextView tvArticleRead = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleRead == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_article;
      TextView tvContentArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentArticle == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_article;
      TextView tvNameArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArticle == null) {
        break missingId;
      }

      id = R.id.tv_quanzi;
      TextView tvQuanzi = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanzi == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_forward;
      TextView tvSubtitleForward = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleForward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // tv_title1 and tv_title1_article are distinct IDs; renaming either in the layout makes only
      // that lookup fail.
      id = R.id.tv_title1_article;
      TextView tvTitle1Article = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Article == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_article;
      TextView tvTitleArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArticle == null) {
        break missingId;
      }

      id = R.id.tv_title_forward;
      TextView tvTitleForward = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForward == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a FrameLayout, as happens when bind is given another
      // layout's root.
      return new ItemArticleItemRecycleBinding((FrameLayout) rootView, divider, groupUser,
          groupUserArticle, guideline, imageView, imageViewArticle, imageViewForward,
          imgArticleCover, imgArticleLayout, imgComment, imgHeart, imgQuanzi, imgStar,
          layoutArticle, layoutContent, layoutForum, layoutForward, nineGrid, quanziLayout,
          tvArticleCoverCount, tvArticleRead, tvComment, tvContent, tvContentArticle, tvHeart,
          tvName, tvNameArticle, tvQuanzi, tvStar, tvSubtitleForward, tvTime, tvTitle, tvTitle1,
          tvTitle1Article, tvTitle2, tvTitleArticle, tvTitleForward);
    }
    // The search stops at the first miss in the order above: if both tv_heart and tv_title are
    // absent, the message names only tv_heart, and tv_title is reported on a later call once
    // tv_heart exists. getResourceName gives the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
