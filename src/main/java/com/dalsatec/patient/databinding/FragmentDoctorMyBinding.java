/*
 * Holds typed references to the FrameLayout root and 32 child views of the fragment_doctor_my
 * layout, so callers set text, images and listeners without doing their own lookups. Instances
 * come only from bind, either directly on an inflated view or through the inflate overloads, which
 * inflate the layout and then call bind. bind looks up every child in a fixed order and fails on
 * the first one that is absent, so a binding that exists always has all 32 fields non-null and
 * tied to a single hierarchy.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalsatec.patient.R;

public final class FragmentDoctorMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the views it was built from; a new hierarchy needs a new inflate or bind.
   */
  @NonNull
  public final ImageFilterView accountIv;

  @NonNull
  public final TextView accountSubtitle;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout appointmentContainer;

  /**
   * Typed as the Material ShapeableImageView, so the view at the avatar id must be that class or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RelativeLayout cl1;

  @NonNull
  public final RelativeLayout collectContainer;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView collectCountTitle;

  @NonNull
  public final ConstraintLayout consultContainer;

  @NonNull
  public final ImageFilterView creationIv;

  @NonNull
  public final TextView creationSubtitle;

  @NonNull
  public final TextView creationTitle;

  @NonNull
  public final RelativeLayout customerService;

  @NonNull
  public final TextView customerServiceTv;

  /**
   * Declared as plain View, so the layout may use any view class at the divide id without breaking
   * the typed lookup.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView fansCountTitle;

  @NonNull
  public final RelativeLayout fansLayout;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView followCountTitle;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final ImageView imgArr1;

  /**
   * A FrameLayout, unlike the root; the lookup for layoutAuth casts to this type, so changing the
   * tag in the layout requires changing it here too.
   */
  @NonNull
  public final FrameLayout layoutAuth;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final CardView myDataContainer;

  @NonNull
  public final TextView name;

  /**
   * A RecyclerView shows no items until the caller gives it a layout manager and an adapter; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView otherFunction;

  @NonNull
  public final CardView otherToolCard;

  /**
   * The androidx SwipeRefreshLayout; any refresh listener or spinner state is set by callers, not
   * by this class.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAuth;

  /**
   * Private, so bind is the only way in; the parameter order matches the argument list bind
   * passes, so adding a view means changing the field, the parameter, the assignment and that call
   * together.
   */
  private FragmentDoctorMyBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView accountIv,
      @NonNull TextView accountSubtitle, @NonNull TextView accountTitle,
      @NonNull ConstraintLayout appointmentContainer, @NonNull ShapeableImageView avatar,
      @NonNull RelativeLayout cl1, @NonNull RelativeLayout collectContainer,
      @NonNull TextView collectCount, @NonNull TextView collectCountTitle,
      @NonNull ConstraintLayout consultContainer, @NonNull ImageFilterView creationIv,
      @NonNull TextView creationSubtitle, @NonNull TextView creationTitle,
      @NonNull RelativeLayout customerService, @NonNull TextView customerServiceTv,
      @NonNull View divide, @NonNull TextView fansCount, @NonNull TextView fansCountTitle,
      @NonNull RelativeLayout fansLayout, @NonNull TextView followCount,
      @NonNull TextView followCountTitle, @NonNull RelativeLayout followLayout,
      @NonNull ImageView headBg, @NonNull ImageView imgArr1, @NonNull FrameLayout layoutAuth,
      @NonNull LinearLayout layoutInfo, @NonNull CardView myDataContainer,
      @NonNull TextView name, @NonNull RecyclerView otherFunction,
      @NonNull CardView otherToolCard, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvAuth) {
    this.rootView = rootView;
    this.accountIv = accountIv;
    this.accountSubtitle = accountSubtitle;
    this.accountTitle = accountTitle;
    this.appointmentContainer = appointmentContainer;
    this.avatar = avatar;
    this.cl1 = cl1;
    this.collectContainer = collectContainer;
    this.collectCount = collectCount;
    this.collectCountTitle = collectCountTitle;
    this.consultContainer = consultContainer;
    this.creationIv = creationIv;
    this.creationSubtitle = creationSubtitle;
    this.creationTitle = creationTitle;
    this.customerService = customerService;
    this.customerServiceTv = customerServiceTv;
    this.divide = divide;
    this.fansCount = fansCount;
    this.fansCountTitle = fansCountTitle;
    this.fansLayout = fansLayout;
    this.followCount = followCount;
    this.followCountTitle = followCountTitle;
    this.followLayout = followLayout;
    this.headBg = headBg;
    this.imgArr1 = imgArr1;
    this.layoutAuth = layoutAuth;
    this.layoutInfo = layoutInfo;
    this.myDataContainer = myDataContainer;
    this.name = name;
    this.otherFunction = otherFunction;
    this.otherToolCard = otherToolCard;
    this.refreshLayout = refreshLayout;
    this.tvAuth = tvAuth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object on every call; it is the view a fragment or activity
    // hands to the system as its content.
    return rootView;
  }

  @NonNull
  public static FragmentDoctorMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false matters: with true the inflater would return the parent,
    // and bind would then cast the parent instead of the layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_doctor_my, parent, false);
    // When attachToParent is true the parent must be non-null, since it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so both inflate paths fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorMyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, which decides the message: if both account_iv and tvAuth are
      // missing, only account_iv is reported because the first failed check breaks out of the
      // block.
      id = R.id.account_iv;
      // findChildViewById has a generic return type, so the assignment casts the found view; a
      // view of another class at account_iv throws ClassCastException here rather than the
      // missing-view error.
      ImageFilterView accountIv = ViewBindings.findChildViewById(rootView, id);
      if (accountIv == null) {
        break missingId;
      }

      id = R.id.account_subtitle;
      TextView accountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSubtitle == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.appointmentContainer;
      ConstraintLayout appointmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl1;
      RelativeLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.collect_container;
      RelativeLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.collect_count_title;
      TextView collectCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectCountTitle == null) {
        break missingId;
      }

      id = R.id.consultContainer;
      ConstraintLayout consultContainer = ViewBindings.findChildViewById(rootView, id);
      if (consultContainer == null) {
        break missingId;
      }

      id = R.id.creation_iv;
      ImageFilterView creationIv = ViewBindings.findChildViewById(rootView, id);
      if (creationIv == null) {
        break missingId;
      }

      id = R.id.creation_subtitle;
      TextView creationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creationSubtitle == null) {
        break missingId;
      }

      id = R.id.creation_title;
      TextView creationTitle = ViewBindings.findChildViewById(rootView, id);
      if (creationTitle == null) {
        break missingId;
      }

      id = R.id.customer_service;
      RelativeLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.customer_service_tv;
      TextView customerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTv == null) {
        break missingId;
      }

      id = R.id.divide;
      // No cast is needed beyond View here, so this check only fails when the divide id is absent.
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fans_count_title;
      TextView fansCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTitle == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      RelativeLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.follow_count_title;
      TextView followCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (followCountTitle == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      RelativeLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.img_arr1;
      ImageView imgArr1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArr1 == null) {
        break missingId;
      }

      id = R.id.layoutAuth;
      // The layout's view at layoutAuth must be a FrameLayout or subclass for this typed lookup to
      // pass.
      FrameLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.my_data_container;
      CardView myDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (myDataContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other_function;
      RecyclerView otherFunction = ViewBindings.findChildViewById(rootView, id);
      if (otherFunction == null) {
        break missingId;
      }

      id = R.id.other_tool_card;
      CardView otherToolCard = ViewBindings.findChildViewById(rootView, id);
      if (otherToolCard == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Must be a SwipeRefreshLayout or subclass, since the result is assigned to that type.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      // Last of the 32 lookups; only after it succeeds is the binding built.
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentDoctorMyBinding((FrameLayout) rootView, accountIv, accountSubtitle,
          accountTitle, appointmentContainer, avatar, cl1, collectContainer, collectCount,
          collectCountTitle, consultContainer, creationIv, creationSubtitle, creationTitle,
          customerService, customerServiceTv, divide, fansCount, fansCountTitle, fansLayout,
          followCount, followCountTitle, followLayout, headBg, imgArr1, layoutAuth, layoutInfo,
          myDataContainer, name, otherFunction, otherToolCard, refreshLayout, tvAuth);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so code that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
