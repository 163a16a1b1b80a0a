/*
 * Binds the views of the fragment_daily_record layout, whose root is a SwipeRefreshLayout, to
 * typed fields. The inflate overloads create the tree and pass it to bind. bind fetches 24
 * children by id in field order and, once all are found, builds the binding through the private
 * constructor. The root does double duty: it is stored both as the private root and as the public
 * refreshLayout field, so both refer to one object. A missing child stops binding with an
 * exception naming its id.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dalsatec.patient.view.CustomLabelView;
import com.dalsatec.patient.view.calender.MyCalenderView;

/**
 * All fields are set once in the constructor and never reassigned. Views replaced in the tree
 * after binding are therefore not reflected here.
 */
public final class FragmentDailyRecordBinding implements ViewBinding {
  /**
   * Same object as refreshLayout. getRoot returns it with the SwipeRefreshLayout type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomLabelView addMedicineName;

  @NonNull
  public final RelativeLayout groupMoods;

  @NonNull
  public final ImageView imgAddDiary;

  @NonNull
  public final ImageView imgAddMedicine;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView imgBottle;

  @NonNull
  public final ImageView imgCurrentMood;

  @NonNull
  public final ImageView imgFolder;

  /**
   * imgMood1 to imgMood5 are five separate fields, not an array. Code that handles them by index
   * must map each number to its field itself.
   */
  @NonNull
  public final ImageView imgMood1;

  @NonNull
  public final ImageView imgMood2;

  @NonNull
  public final ImageView imgMood3;

  @NonNull
  public final ImageView imgMood4;

  @NonNull
  public final ImageView imgMood5;

  @NonNull
  public final ImageView imgPlanList;

  @NonNull
  public final ImageView imgRightArrowWhiteBg;

  @NonNull
  public final ImageView imgSmile;

  @NonNull
  public final ImageView imgSymptomRecord;

  @NonNull
  public final ConstraintLayout layoutPlanList;

  /**
   * Looked up like any other child. If the layout gives this id to a view of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyCalenderView myCalenderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a looked-up child. bind fills this from the root cast, so it always equals getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomLabelView symptomName;

  @NonNull
  public final TextView tvDairyTitle;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvPlanList;

  /**
   * Private; only bind calls it, after every lookup has succeeded. Arguments are positional and
   * many are ImageView, so an order mismatch with the call in bind would swap views without any
   * compile error.
   */
  private FragmentDailyRecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomLabelView addMedicineName, @NonNull RelativeLayout groupMoods,
      @NonNull ImageView imgAddDiary, @NonNull ImageView imgAddMedicine, @NonNull ImageView imgBook,
      @NonNull ImageView imgBottle, @NonNull ImageView imgCurrentMood,
      @NonNull ImageView imgFolder, @NonNull ImageView imgMood1, @NonNull ImageView imgMood2,
      @NonNull ImageView imgMood3, @NonNull ImageView imgMood4, @NonNull ImageView imgMood5,
      @NonNull ImageView imgPlanList, @NonNull ImageView imgRightArrowWhiteBg,
      @NonNull ImageView imgSmile, @NonNull ImageView imgSymptomRecord,
      @NonNull ConstraintLayout layoutPlanList, @NonNull MyCalenderView myCalenderLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CustomLabelView symptomName, @NonNull TextView tvDairyTitle,
      @NonNull TextView tvMood, @NonNull TextView tvPlanList) {
    this.rootView = rootView;
    this.addMedicineName = addMedicineName;
    this.groupMoods = groupMoods;
    this.imgAddDiary = imgAddDiary;
    this.imgAddMedicine = imgAddMedicine;
    this.imgBook = imgBook;
    this.imgBottle = imgBottle;
    this.imgCurrentMood = imgCurrentMood;
    this.imgFolder = imgFolder;
    this.imgMood1 = imgMood1;
    this.imgMood2 = imgMood2;
    this.imgMood3 = imgMood3;
    this.imgMood4 = imgMood4;
    this.imgMood5 = imgMood5;
    this.imgPlanList = imgPlanList;
    this.imgRightArrowWhiteBg = imgRightArrowWhiteBg;
    this.imgSmile = imgSmile;
    this.imgSymptomRecord = imgSymptomRecord;
    this.layoutPlanList = layoutPlanList;
    this.myCalenderLayout = myCalenderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.symptomName = symptomName;
    this.tvDairyTitle = tvDairyTitle;
    this.tvMood = tvMood;
    this.tvPlanList = tvPlanList;
  }

  /**
   * Returns the SwipeRefreshLayout root, so a refresh listener can be set either here or through
   * refreshLayout, since the two are one object.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. For the tree to appear on screen, getRoot() must be
   * added to a container elsewhere.
   */
  @NonNull
  public static FragmentDailyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so inflate returns the new root
    // rather than the parent, which is what bind needs. Attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_daily_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all 25 fields set or throws. There is no partial binding.
   */
  @NonNull
  public static FragmentDailyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ids here mix naming styles, such as addMedicineName, group_moods and img_addDiary.
      // Each must match the layout exactly, or the lookup returns null and binding stops at that
      // step.
      id = R.id.addMedicineName;
      CustomLabelView addMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (addMedicineName == null) {
        break missingId;
      }

      id = R.id.group_moods;
      RelativeLayout groupMoods = ViewBindings.findChildViewById(rootView, id);
      if (groupMoods == null) {
        break missingId;
      }

      id = R.id.img_addDiary;
      ImageView imgAddDiary = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDiary == null) {
        break missingId;
      }

      id = R.id.img_addMedicine;
      ImageView imgAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMedicine == null) {
        break missingId;
      }

      id = R.id.img_book;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.img_bottle;
      ImageView imgBottle = ViewBindings.findChildViewById(rootView, id);
      if (imgBottle == null) {
        break missingId;
      }

      id = R.id.img_current_mood;
      ImageView imgCurrentMood = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentMood == null) {
        break missingId;
      }

      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_mood1;
      ImageView imgMood1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMood1 == null) {
        break missingId;
      }

      id = R.id.img_mood2;
      ImageView imgMood2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMood2 == null) {
        break missingId;
      }

      id = R.id.img_mood3;
      ImageView imgMood3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMood3 == null) {
        break missingId;
      }

      id = R.id.img_mood4;
      ImageView imgMood4 = ViewBindings.findChildViewById(rootView, id);
      if (imgMood4 == null) {
        break missingId;
      }

      id = R.id.img_mood5;
      ImageView imgMood5 = ViewBindings.findChildViewById(rootView, id);
      if (imgMood5 == null) {
        break missingId;
      }

      id = R.id.img_plan_list;
      ImageView imgPlanList = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanList == null) {
        break missingId;
      }

      id = R.id.img_right_arrow_white_bg;
      ImageView imgRightArrowWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowWhiteBg == null) {
        break missingId;
      }

      id = R.id.img_smile;
      ImageView imgSmile = ViewBindings.findChildViewById(rootView, id);
      if (imgSmile == null) {
        break missingId;
      }

      id = R.id.img_symptomRecord;
      ImageView imgSymptomRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgSymptomRecord == null) {
        break missingId;
      }

      id = R.id.layoutPlanList;
      ConstraintLayout layoutPlanList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanList == null) {
        break missingId;
      }

      id = R.id.myCalenderLayout;
      MyCalenderView myCalenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCalenderLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, between two lookups, instead of being looked up. If rootView is not
      // a SwipeRefreshLayout, this throws ClassCastException, but only after the first 20 lookups
      // have all succeeded. A tree also missing one of those views reports the missing id instead.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.symptomName;
      CustomLabelView symptomName = ViewBindings.findChildViewById(rootView, id);
      if (symptomName == null) {
        break missingId;
      }

      id = R.id.tv_dairy_title;
      TextView tvDairyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDairyTitle == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_plan_list;
      TextView tvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanList == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded above.
      return new FragmentDailyRecordBinding((SwipeRefreshLayout) rootView, addMedicineName,
          groupMoods, imgAddDiary, imgAddMedicine, imgBook, imgBottle, imgCurrentMood, imgFolder,
          imgMood1, imgMood2, imgMood3, imgMood4, imgMood5, imgPlanList, imgRightArrowWhiteBg,
          imgSmile, imgSymptomRecord, layoutPlanList, myCalenderLayout, recyclerView, refreshLayout,
          symptomName, tvDairyTitle, tvMood, tvPlanList);
    }
    // id still holds the value set just before the failed lookup. The root cast never touches id,
    // so it can never be the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
