/*
 * Holds typed references to the views of the treatment plan fragment layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which finds each
 * required child by its resource ID and hands them all to the private constructor. Every field is
 * final and set once, so a binding reflects only the view tree it was built from and must be
 * rebuilt if that tree is replaced. If any required child is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning a binding.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Implementing ViewBinding lets code that holds any binding call getRoot without knowing this
 * concrete type.
 */
public final class FragmentTreatmentPlanBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; it is kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are non-null by construction: bind creates a binding only after every
   * lookup has returned a view, so callers need no null checks on them.
   */
  @NonNull
  public final ConstraintLayout addMedicationReminder;

  @NonNull
  public final LinearLayout calenderLayout;

  /**
   * Field names are the resource IDs in camel case: the ID fab_finish becomes fabFinish and
   * layout_group1 becomes layoutGroup1, while the lookups in bind use the underscore forms.
   */
  @NonNull
  public final RelativeLayout fabFinish;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgMenstruationDetail;

  @NonNull
  public final ImageView imgMyDoctor;

  @NonNull
  public final ImageView imgRecordMenstruation;

  @NonNull
  public final ImageView imgRecordTarget;

  @NonNull
  public final ImageView imgTodayMood;

  @NonNull
  public final ImageView imgUploadReport;

  @NonNull
  public final LinearLayout layoutGroup1;

  @NonNull
  public final LinearLayout layoutGroup2;

  @NonNull
  public final LinearLayout layoutMenstruation;

  @NonNull
  public final RelativeLayout layoutMyDoctor;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final RelativeLayout layoutRecordMenstruation;

  @NonNull
  public final RelativeLayout layoutRecordTarget;

  @NonNull
  public final RelativeLayout layoutReview;

  @NonNull
  public final ConstraintLayout layoutSleep;

  @NonNull
  public final ConstraintLayout layoutStep;

  @NonNull
  public final RelativeLayout layoutTodayMood;

  @NonNull
  public final RelativeLayout layoutTodaySleep;

  @NonNull
  public final RelativeLayout layoutTodayStep;

  @NonNull
  public final RelativeLayout layoutTodaySymptoms;

  @NonNull
  public final RelativeLayout layoutTodayWeight;

  @NonNull
  public final RelativeLayout layoutUploadReport;

  @NonNull
  public final ConstraintLayout layoutWeight;

  /**
   * The three RecyclerView fields are only looked up here; no adapter is attached by this class,
   * so the caller must supply one before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewMedication;

  @NonNull
  public final RecyclerView recyclerViewNew;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  /**
   * The refresh container is found as a descendant like every other view, not as the root, because
   * the root is the LinearLayout held in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bound under its ID textView3 like every other field.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLunarCalendar;

  @NonNull
  public final TextView tvMenstruationDetail;

  @NonNull
  public final TextView tvTodayMood;

  /**
   * The "No" text views are bound alongside the matching value, title and unit views for sleep,
   * step, symptoms and weight; all of them are held at once and which one is visible is left to
   * the caller.
   */
  @NonNull
  public final TextView tvTodayNoSleep;

  @NonNull
  public final TextView tvTodayNoStep;

  @NonNull
  public final TextView tvTodayNoSymptoms;

  @NonNull
  public final TextView tvTodayNoWeight;

  @NonNull
  public final TextView tvTodaySleep;

  @NonNull
  public final TextView tvTodaySleepTitle;

  @NonNull
  public final TextView tvTodaySleepUnit;

  @NonNull
  public final TextView tvTodayStep;

  @NonNull
  public final TextView tvTodayStepTitle;

  @NonNull
  public final TextView tvTodayStepUnit;

  @NonNull
  public final TextView tvTodaySymptoms;

  @NonNull
  public final TextView tvTodaySymptomsTitle;

  @NonNull
  public final TextView tvTodayWeight;

  @NonNull
  public final TextView tvTodayWeightTitle;

  @NonNull
  public final TextView tvTodayWeightUnit;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private, so bind is the only way to create an instance, and no binding exists whose views were
   * not all found. Parameter order must match the argument order in bind's return statement. With
   * 21 TextView parameters in a row, a swapped pair would still compile and silently wire one
   * field to the wrong view.
   */
  private FragmentTreatmentPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addMedicationReminder, @NonNull LinearLayout calenderLayout,
      @NonNull RelativeLayout fabFinish, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgMenstruationDetail, @NonNull ImageView imgMyDoctor,
      @NonNull ImageView imgRecordMenstruation, @NonNull ImageView imgRecordTarget,
      @NonNull ImageView imgTodayMood, @NonNull ImageView imgUploadReport,
      @NonNull LinearLayout layoutGroup1, @NonNull LinearLayout layoutGroup2,
      @NonNull LinearLayout layoutMenstruation, @NonNull RelativeLayout layoutMyDoctor,
      @NonNull LinearLayout layoutNews, @NonNull RelativeLayout layoutRecordMenstruation,
      @NonNull RelativeLayout layoutRecordTarget, @NonNull RelativeLayout layoutReview,
      @NonNull ConstraintLayout layoutSleep, @NonNull ConstraintLayout layoutStep,
      @NonNull RelativeLayout layoutTodayMood, @NonNull RelativeLayout layoutTodaySleep,
      @NonNull RelativeLayout layoutTodayStep, @NonNull RelativeLayout layoutTodaySymptoms,
      @NonNull RelativeLayout layoutTodayWeight, @NonNull RelativeLayout layoutUploadReport,
      @NonNull ConstraintLayout layoutWeight, @NonNull RecyclerView recyclerViewMedication,
      @NonNull RecyclerView recyclerViewNew, @NonNull RecyclerView recyclerViewPlan,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textView3, @NonNull TextView tvDay,
      @NonNull TextView tvLunarCalendar, @NonNull TextView tvMenstruationDetail,
      @NonNull TextView tvTodayMood, @NonNull TextView tvTodayNoSleep,
      @NonNull TextView tvTodayNoStep, @NonNull TextView tvTodayNoSymptoms,
      @NonNull TextView tvTodayNoWeight, @NonNull TextView tvTodaySleep,
      @NonNull TextView tvTodaySleepTitle, @NonNull TextView tvTodaySleepUnit,
      @NonNull TextView tvTodayStep, @NonNull TextView tvTodayStepTitle,
      @NonNull TextView tvTodayStepUnit, @NonNull TextView tvTodaySymptoms,
      @NonNull TextView tvTodaySymptomsTitle, @NonNull TextView tvTodayWeight,
      @NonNull TextView tvTodayWeightTitle, @NonNull TextView tvTodayWeightUnit,
      @NonNull TextView tvYearMonth) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // rejected missing views before calling this constructor.
    this.rootView = rootView;
    this.addMedicationReminder = addMedicationReminder;
    this.calenderLayout = calenderLayout;
    this.fabFinish = fabFinish;
    this.imgCalendar = imgCalendar;
    this.imgMenstruationDetail = imgMenstruationDetail;
    this.imgMyDoctor = imgMyDoctor;
    this.imgRecordMenstruation = imgRecordMenstruation;
    this.imgRecordTarget = imgRecordTarget;
    this.imgTodayMood = imgTodayMood;
    this.imgUploadReport = imgUploadReport;
    this.layoutGroup1 = layoutGroup1;
    this.layoutGroup2 = layoutGroup2;
    this.layoutMenstruation = layoutMenstruation;
    this.layoutMyDoctor = layoutMyDoctor;
    this.layoutNews = layoutNews;
    this.layoutRecordMenstruation = layoutRecordMenstruation;
    this.layoutRecordTarget = layoutRecordTarget;
    this.layoutReview = layoutReview;
    this.layoutSleep = layoutSleep;
    this.layoutStep = layoutStep;
    this.layoutTodayMood = layoutTodayMood;
    this.layoutTodaySleep = layoutTodaySleep;
    this.layoutTodayStep = layoutTodayStep;
    this.layoutTodaySymptoms = layoutTodaySymptoms;
    this.layoutTodayWeight = layoutTodayWeight;
    this.layoutUploadReport = layoutUploadReport;
    this.layoutWeight = layoutWeight;
    this.recyclerViewMedication = recyclerViewMedication;
    this.recyclerViewNew = recyclerViewNew;
    this.recyclerViewPlan = recyclerViewPlan;
    this.refreshLayout = refreshLayout;
    this.textView3 = textView3;
    this.tvDay = tvDay;
    this.tvLunarCalendar = tvLunarCalendar;
    this.tvMenstruationDetail = tvMenstruationDetail;
    this.tvTodayMood = tvTodayMood;
    this.tvTodayNoSleep = tvTodayNoSleep;
    this.tvTodayNoStep = tvTodayNoStep;
    this.tvTodayNoSymptoms = tvTodayNoSymptoms;
    this.tvTodayNoWeight = tvTodayNoWeight;
    this.tvTodaySleep = tvTodaySleep;
    this.tvTodaySleepTitle = tvTodaySleepTitle;
    this.tvTodaySleepUnit = tvTodaySleepUnit;
    this.tvTodayStep = tvTodayStep;
    this.tvTodayStepTitle = tvTodayStepTitle;
    this.tvTodayStepUnit = tvTodayStepUnit;
    this.tvTodaySymptoms = tvTodaySymptoms;
    this.tvTodaySymptomsTitle = tvTodaySymptomsTitle;
    this.tvTodayWeight = tvTodayWeight;
    this.tvTodayWeightTitle = tvTodayWeightTitle;
    this.tvTodayWeightUnit = tvTodayWeightUnit;
    this.tvYearMonth = tvYearMonth;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the whole inflated layout;
   * this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; without a parent, the layout_*
   * attributes on the XML root are not turned into layout params, so the caller must add the root
   * somewhere itself.
   */
  @NonNull
  public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * to add the root.
   */
  @NonNull
  public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag: with true, LayoutInflater returns the parent instead
    // of the layout root, and bind would then search and cast the wrong view. Passing the parent
    // anyway still lets the inflater build layout params that fit the parent's type.
    View root = inflater.inflate(R.layout.fragment_treatment_plan, parent, false);
    if (attachToParent) {
      // Added before bind runs; bind searches only below root, so attaching first does not change
      // which views are found.
      parent.addView(root);
    }
    // The binding wraps root, not parent, even when the root was attached to a parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. If a view of another class happens to contain all 52
   * IDs, every lookup passes, and the final cast to LinearLayout throws ClassCastException.
   */
  @NonNull
  public static FragmentTreatmentPlanBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step and is declared outside the labeled block so that
    // its value survives the break; the error path uses it to name the first missing view.
    int id;
    // The labeled block acts as a forward jump: each failed lookup breaks to the shared error code
    // after the block instead of repeating a throw 52 times. The block cannot finish normally,
    // because its last statement returns.
    missingId: {
      id = R.id.addMedicationReminder;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if rootView is not a ViewGroup or no child has the ID. Its generic return is assigned
      // to the declared type, so a view of another class with this ID throws ClassCastException
      // rather than reaching the null check.
      ConstraintLayout addMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (addMedicationReminder == null) {
        break missingId;
      }

      id = R.id.calenderLayout;
      LinearLayout calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }

      // Trace for a layout without fab_finish: the first two lookups succeed, id is set to
      // R.id.fab_finish, this lookup returns null, and the break skips every later lookup. The
      // error then names fab_finish, and views after it are never searched.
      id = R.id.fab_finish;
      RelativeLayout fabFinish = ViewBindings.findChildViewById(rootView, id);
      if (fabFinish == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgMenstruationDetail;
      ImageView imgMenstruationDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgMenstruationDetail == null) {
        break missingId;
      }

      id = R.id.imgMyDoctor;
      ImageView imgMyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgMyDoctor == null) {
        break missingId;
      }

      id = R.id.imgRecordMenstruation;
      ImageView imgRecordMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordMenstruation == null) {
        break missingId;
      }

      id = R.id.imgRecordTarget;
      ImageView imgRecordTarget = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordTarget == null) {
        break missingId;
      }

      id = R.id.imgTodayMood;
      ImageView imgTodayMood = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayMood == null) {
        break missingId;
      }

      id = R.id.imgUploadReport;
      ImageView imgUploadReport = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadReport == null) {
        break missingId;
      }

      id = R.id.layout_group1;
      LinearLayout layoutGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup1 == null) {
        break missingId;
      }

      id = R.id.layout_group2;
      LinearLayout layoutGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup2 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several IDs are missing, only the earliest of them in
      // this sequence is reported.
      id = R.id.layoutMenstruation;
      LinearLayout layoutMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenstruation == null) {
        break missingId;
      }

      id = R.id.layoutMyDoctor;
      RelativeLayout layoutMyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDoctor == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.layoutRecordMenstruation;
      RelativeLayout layoutRecordMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordMenstruation == null) {
        break missingId;
      }

      id = R.id.layoutRecordTarget;
      RelativeLayout layoutRecordTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordTarget == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      RelativeLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layout_sleep;
      ConstraintLayout layoutSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleep == null) {
        break missingId;
      }

      id = R.id.layout_step;
      ConstraintLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layoutTodayMood;
      RelativeLayout layoutTodayMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayMood == null) {
        break missingId;
      }

      id = R.id.layoutTodaySleep;
      RelativeLayout layoutTodaySleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodaySleep == null) {
        break missingId;
      }

      id = R.id.layoutTodayStep;
      RelativeLayout layoutTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayStep == null) {
        break missingId;
      }

      id = R.id.layoutTodaySymptoms;
      RelativeLayout layoutTodaySymptoms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodaySymptoms == null) {
        break missingId;
      }

      id = R.id.layoutTodayWeight;
      RelativeLayout layoutTodayWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayWeight == null) {
        break missingId;
      }

      id = R.id.layoutUploadReport;
      RelativeLayout layoutUploadReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadReport == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      ConstraintLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      // The three RecyclerView lookups follow the same pattern; none of them is optional, even
      // though a list may later be empty.
      id = R.id.recyclerViewMedication;
      RecyclerView recyclerViewMedication = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMedication == null) {
        break missingId;
      }

      id = R.id.recyclerViewNew;
      RecyclerView recyclerViewNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNew == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      // Found by ID like the other children; a SwipeRefreshLayout elsewhere in the tree without
      // this ID would not be picked up.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLunarCalendar;
      TextView tvLunarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarCalendar == null) {
        break missingId;
      }

      id = R.id.tvMenstruationDetail;
      TextView tvMenstruationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDetail == null) {
        break missingId;
      }

      id = R.id.tvTodayMood;
      TextView tvTodayMood = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMood == null) {
        break missingId;
      }

      id = R.id.tvTodayNoSleep;
      TextView tvTodayNoSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNoSleep == null) {
        break missingId;
      }

      id = R.id.tvTodayNoStep;
      TextView tvTodayNoStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNoStep == null) {
        break missingId;
      }

      id = R.id.tvTodayNoSymptoms;
      TextView tvTodayNoSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNoSymptoms == null) {
        break missingId;
      }

      id = R.id.tvTodayNoWeight;
      TextView tvTodayNoWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNoWeight == null) {
        break missingId;
      }

      id = R.id.tvTodaySleep;
      TextView tvTodaySleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySleep == null) {
        break missingId;
      }

      id = R.id.tvTodaySleepTitle;
      TextView tvTodaySleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySleepTitle == null) {
        break missingId;
      }

      id = R.id.tvTodaySleepUnit;
      TextView tvTodaySleepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySleepUnit == null) {
        break missingId;
      }

      id = R.id.tvTodayStep;
      TextView tvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStep == null) {
        break missingId;
      }

      id = R.id.tvTodayStepTitle;
      TextView tvTodayStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayStepUnit;
      TextView tvTodayStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepUnit == null) {
        break missingId;
      }

      id = R.id.tvTodaySymptoms;
      TextView tvTodaySymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySymptoms == null) {
        break missingId;
      }

      id = R.id.tvTodaySymptomsTitle;
      TextView tvTodaySymptomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySymptomsTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayWeight;
      TextView tvTodayWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWeight == null) {
        break missingId;
      }

      id = R.id.tvTodayWeightTitle;
      TextView tvTodayWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayWeightUnit;
      TextView tvTodayWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWeightUnit == null) {
        break missingId;
      }

      // This is the last of the 52 lookups; reaching the return below means every required view
      // was found.
      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, and the arguments follow
      // the constructor's parameter order exactly.
      return new FragmentTreatmentPlanBinding((LinearLayout) rootView, addMedicationReminder,
          calenderLayout, fabFinish, imgCalendar, imgMenstruationDetail, imgMyDoctor,
          imgRecordMenstruation, imgRecordTarget, imgTodayMood, imgUploadReport, layoutGroup1,
          layoutGroup2, layoutMenstruation, layoutMyDoctor, layoutNews, layoutRecordMenstruation,
          layoutRecordTarget, layoutReview, layoutSleep, layoutStep, layoutTodayMood,
          layoutTodaySleep, layoutTodayStep, layoutTodaySymptoms, layoutTodayWeight,
          layoutUploadReport, layoutWeight, recyclerViewMedication, recyclerViewNew, recyclerViewPlan,
          refreshLayout, textView3, tvDay, tvLunarCalendar, tvMenstruationDetail, tvTodayMood,
          tvTodayNoSleep, tvTodayNoStep, tvTodayNoSymptoms, tvTodayNoWeight, tvTodaySleep,
          tvTodaySleepTitle, tvTodaySleepUnit, tvTodayStep, tvTodayStepTitle, tvTodayStepUnit,
          tvTodaySymptoms, tvTodaySymptomsTitle, tvTodayWeight, tvTodayWeightTitle,
          tvTodayWeightUnit, tvYearMonth);
    }
    // Reached only through a break. getResourceName turns the numeric ID back into its full
    // resource name in package:type/entry form, so the message names a resource such as fab_finish
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return: a caller either gets a
    // binding with every view filled in or gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
