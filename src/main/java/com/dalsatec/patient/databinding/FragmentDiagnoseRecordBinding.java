/*
 * Binds the five required children of the fragment_diagnose_record layout to typed fields under a
 * LinearLayout root. inflate creates the tree without attaching it, attaches it if asked, and
 * passes it to bind. bind looks up each child by id in order and, if one is missing, throws before
 * any binding exists.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;

public final class FragmentDiagnoseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout healthRecords;

  @NonNull
  public final ImageView imgArchives;

  /**
   * Typed TextView despite its name, because that is the type bind assigns to the img_arrow
   * lookup. Only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView imgArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentDiagnoseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout healthRecords, @NonNull ImageView imgArchives,
      @NonNull TextView imgArrow, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.healthRecords = healthRecords;
    this.imgArchives = imgArchives;
    this.imgArrow = imgArrow;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnoseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnoseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new root. A true attachToParent
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_diagnose_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnoseRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.health_records;
      ConstraintLayout healthRecords = ViewBindings.findChildViewById(rootView, id);
      if (healthRecords == null) {
        break missingId;
      }

      id = R.id.img_archives;
      ImageView imgArchives = ViewBindings.findChildViewById(rootView, id);
      if (imgArchives == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      TextView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // tabLayout and viewPager2 are only found here. This binding does not connect the tabs to
      // the pages.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the tree passed to bind has
      // a different root type.
      return new FragmentDiagnoseRecordBinding((LinearLayout) rootView, healthRecords, imgArchives,
          imgArrow, tabLayout, viewPager2);
    }
    // Turns the failed id into its resource name for the message. The exception thrown is a
    // NullPointerException, which is the type callers must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
