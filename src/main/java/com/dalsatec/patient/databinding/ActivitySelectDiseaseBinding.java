/*
 * Binds the activity_select_disease layout to a QMUIRoundButton and two TextViews: inflate builds
 * the tree, bind looks up btn_enter, tv_disease_name and tv_disease_time in that order, and only
 * after all three are found calls the private constructor, which sets the final fields once. A
 * missing id ends the lookups at that view and bind throws a NullPointerException naming it, so a
 * binding never holds a null view.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Views of layout activity_select_disease. The root must be a LinearLayout.
 */
public final class ActivitySelectDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnEnter;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvDiseaseTime;

  /**
   * Private so instances come only from bind, after its null checks.
   */
  private ActivitySelectDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnEnter, @NonNull TextView tvDiseaseName,
      @NonNull TextView tvDiseaseTime) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.tvDiseaseName = tvDiseaseName;
    this.tvDiseaseTime = tvDiseaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies the root's layout params; the addView
    // below runs only for attachToParent true and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_select_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDiseaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_enter;
      QMUIRoundButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // Reached only if btn_enter was found; id is overwritten before each lookup, so it names the
      // view being checked when a break happens.
      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_disease_time;
      TextView tvDiseaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is of any other type.
      return new ActivitySelectDiseaseBinding((LinearLayout) rootView, btnEnter, tvDiseaseName,
          tvDiseaseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
