/*
 * Holds direct references to the views of the item_all_patient layout. Either inflate method
 * builds the layout and passes its root to bind. bind looks up eight required children by ID and
 * builds the binding only when all of them are found; otherwise it throws, naming the first absent
 * ID. getRoot returns the outer LinearLayout to use as the item's view.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.dalsatec.patient.view.XFlowLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemAllPatientBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the root it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XFlowLayout flowLayout;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout patientLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  private ItemAllPatientBinding(@NonNull LinearLayout rootView,
      @NonNull XFlowLayout flowLayout, @NonNull QMUIRadiusImageView imageView,
      @NonNull View line, @NonNull ConstraintLayout patientLayout, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvShare, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.imageView = imageView;
    this.line = line;
    this.patientLayout = patientLayout;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and the root is not
    // attached here; attaching happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_all_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPatientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
    // out of this block, id still holds the absent view's ID for the error message.
    missingId: {
      id = R.id.flow_layout;
      XFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.patient_layout;
      ConstraintLayout patientLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientLayout == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemAllPatientBinding((LinearLayout) rootView, flowLayout, imageView, line,
          patientLayout, tvInfo, tvName, tvShare, tvTime);
    }
    // Lookups run in the order above and stop at the first miss: if flow_layout exists but
    // imageView does not, the message names imageView in package:id/name form, and the later IDs
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
