/*
 * Binds the activity_liveness_detection layout, a RelativeLayout root holding thirteen required
 * views: a blur view, a camera frame and camera preview, a face outline, a GIF view, a back
 * button, a voice image, a countdown progress view, a title bar, a step container, two tip texts
 * and a tip background. inflate creates the tree, and bind looks each id up in a fixed order,
 * building the binding only when all thirteen are present. The first absent view stops bind with
 * an exception naming its id.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.dalsatec.patient.R;
import com.netease.nis.alivedetected.NISCameraPreview;
import com.sfyc.ctpv.CountTimeProgressView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLivenessDetectionBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as RelativeLayout; it is not searched for by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final FrameLayout cameraFrameLayout;

  @NonNull
  public final ImageView faceOutline;

  @NonNull
  public final GifImageView gifAction;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final CountTimeProgressView pvCountTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final NISCameraPreview surfaceView;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RelativeLayout viewTipBackground;

  /**
   * Private and reached only from bind, so each field is assigned a view that bind has already
   * found non-null.
   */
  private ActivityLivenessDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull FrameLayout cameraFrameLayout,
      @NonNull ImageView faceOutline, @NonNull GifImageView gifAction,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView ivVoice,
      @NonNull CountTimeProgressView pvCountTime, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout stepContainer, @NonNull NISCameraPreview surfaceView,
      @NonNull TextView tvErrorTip, @NonNull TextView tvTip,
      @NonNull RelativeLayout viewTipBackground) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.cameraFrameLayout = cameraFrameLayout;
    this.faceOutline = faceOutline;
    this.gifAction = gifAction;
    this.imgBtnBack = imgBtnBack;
    this.ivVoice = ivVoice;
    this.pvCountTime = pvCountTime;
    this.rlTitle = rlTitle;
    this.stepContainer = stepContainer;
    this.surfaceView = surfaceView;
    this.tvErrorTip = tvErrorTip;
    this.tvTip = tvTip;
    this.viewTipBackground = viewTipBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for, because attaching is done by
    // addView afterwards. That call needs parent, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_liveness_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All thirteen lookups share id, each setting it just before searching, so a break leaves the
    // failing id in place. Order decides what is reported: if both gifAction and tv_tip are
    // absent, gifAction is found missing first and tv_tip is never searched.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cameraFrameLayout;
      FrameLayout cameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrameLayout == null) {
        break missingId;
      }

      id = R.id.face_outline;
      ImageView faceOutline = ViewBindings.findChildViewById(rootView, id);
      if (faceOutline == null) {
        break missingId;
      }

      id = R.id.gifAction;
      GifImageView gifAction = ViewBindings.findChildViewById(rootView, id);
      if (gifAction == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.pv_count_time;
      CountTimeProgressView pvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (pvCountTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.step_container;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.surface_view;
      NISCameraPreview surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_tip_background;
      RelativeLayout viewTipBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTipBackground == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast to RelativeLayout happens
      // here, so a root of another type throws ClassCastException after all the searches.
      return new ActivityLivenessDetectionBinding((RelativeLayout) rootView, blurView,
          cameraFrameLayout, faceOutline, gifAction, imgBtnBack, ivVoice, pvCountTime, rlTitle,
          stepContainer, surfaceView, tvErrorTip, tvTip, viewTipBackground);
    }
    // getResourceName yields a name such as package:id/blur_view for the message, which reports
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
