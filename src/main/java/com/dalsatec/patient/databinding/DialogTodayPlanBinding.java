/*
 * Binds the dialog_today_plan layout, whose root is a RelativeLayout rather than the LinearLayout
 * the other dialog bindings here use. inflate builds the tree and hands its root to bind. bind
 * requires six descendants, checked in this order: two QMUIRoundButton views, ll2, a RecyclerView,
 * a TabLayout and tv1. It stores them in final public fields. If any is missing, bind throws
 * NullPointerException with the resource name of the first missing ID; otherwise callers read the
 * fields and show getRoot().
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogTodayPlanBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, matching the cast in bind. A layout with a different
   * root type throws ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnFinish;

  @NonNull
  public final QMUIRoundButton btnOk;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private DialogTodayPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnFinish, @NonNull QMUIRoundButton btnOk,
      @NonNull LinearLayout ll2, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnOk = btnOk;
    this.ll2 = ll2;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the RelativeLayout root itself for bind. The optional
    // attach is done by addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_today_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_finish;
      QMUIRoundButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      QMUIRoundButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // The IDs recyclerView and tabLayout are written in camelCase, so their resource names match
      // the field names exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogTodayPlanBinding((RelativeLayout) rootView, btnFinish, btnOk, ll2,
          recyclerView, tabLayout, tv1);
    }
    // If both btn_ok and tv1 are absent, btn_ok is looked up first, so the message names btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
