/*
 * Gives typed, final references to the views in the layout R.layout.fragment_home, so callers need
 * no lookups of their own. The two inflate methods inflate that layout, optionally add it to a
 * parent, and hand the root to bind. bind looks up each required child id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names its resource.
 * If every lookup succeeds, bind passes the views by position to the private constructor. The root
 * passed to bind is cast to FrameLayout, so the layout's root element must be a FrameLayout.
 * Nothing is reassigned after construction, so a binding stays tied to the one view tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.dalsatec.patient.view.CustomSwipeRefreshLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Instances come only from inflate or bind, since the constructor is private. Every public field
 * is final and marked NonNull, and bind upholds that by refusing to construct when any lookup
 * returns null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, narrowed to FrameLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields appear in the same order as bind's lookups and the constructor's parameters; keeping
   * the three lists in step makes it easy to check that each view lands in the right field.
   */
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView appointmentImg;

  @NonNull
  public final TextView appointmentText;

  /**
   * This field and circleImageView are both ShapeableImageView, so shape and stroke settings from
   * the Material library apply to them directly, without a cast.
   */
  @NonNull
  public final ShapeableImageView avatar;

  /**
   * This is a QMUIConstraintLayout from the QMUI library, as are healthyManagerContainer and
   * layoutNewFiles. Other containers with similar names use plain ConstraintLayout or
   * RelativeLayout, so check the declared type before calling library-specific methods.
   */
  @NonNull
  public final QMUIConstraintLayout bodyHealthySchemeContainer;

  @NonNull
  public final TextView bodyHealthySubtitle;

  @NonNull
  public final TextView bodyHealthyTitle;

  @NonNull
  public final ShapeableImageView circleImageView;

  @NonNull
  public final ImageView consultImg;

  @NonNull
  public final TextView consultText;

  @NonNull
  public final TextView countDayTv;

  @NonNull
  public final TextView countTimeTv;

  @NonNull
  public final TextView countVisitCountTv;

  @NonNull
  public final TextView countVisitTv;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  /**
   * Declared as RelativeLayout and found under R.id.fab_add; only the RelativeLayout API is
   * available on it without a cast.
   */
  @NonNull
  public final RelativeLayout fabAdd;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final RelativeLayout findDoctorContainer;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final RelativeLayout healthLifeContainer;

  @NonNull
  public final RelativeLayout healthRecordContainer;

  @NonNull
  public final RelativeLayout healthTrendContainer;

  @NonNull
  public final QMUIConstraintLayout healthyManagerContainer;

  @NonNull
  public final TextView icHomeHealthManagerSubtitle;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageVote;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ImageView imgHealthManage;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgTrend;

  @NonNull
  public final ConstraintLayout indicatorContainer;

  @NonNull
  public final QMUIConstraintLayout layoutNewFiles;

  @NonNull
  public final ConstraintLayout medicationReminderContainer;

  @NonNull
  public final TextView medicationReminderTitle;

  @NonNull
  public final RelativeLayout mensesRecordContainer;

  @NonNull
  public final RelativeLayout menuMoreLayout;

  /**
   * Like recommendList and recyclerViewFunction, this is a bare RecyclerView. This class sets no
   * adapter or layout manager on it, so the caller must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView mornList;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout planContainer;

  @NonNull
  public final TextView planCountTv;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView planTv;

  /**
   * Typed RelativeLayout, like searchImage, although its name ends in Image; image methods such as
   * setImageResource do not exist on it.
   */
  @NonNull
  public final RelativeLayout qrImage;

  @NonNull
  public final ConstraintLayout recommendContainer;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendMoreTv;

  /**
   * Typed ImageView and found under R.id.recommend_tv; the same holds for voteTv under
   * R.id.vote_tv, so set image content on these, not text.
   */
  @NonNull
  public final ImageView recommendTv;

  @NonNull
  public final RecyclerView recyclerViewFunction;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final ConstraintLayout returnVisitReminderContainer;

  @NonNull
  public final TextView returnVisitReminderTitle;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final ConstraintLayout scoreTitleContainer;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RelativeLayout searchImage;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a RelativeLayout, not an androidx Toolbar, so it cannot be passed where a Toolbar is
   * required, such as setSupportActionBar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout topMenuLayout;

  @NonNull
  public final TextView tvNewTitle;

  /**
   * This class does not link the ViewPager2 to tabLayout; the caller must connect tabs to pages if
   * that is wanted.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ConstraintLayout voteContainer;

  @NonNull
  public final TextView voteTitle;

  @NonNull
  public final ImageView voteTv;

  /**
   * Takes one argument per field, in the order bind passes them. Many parameters share a type such
   * as TextView or ImageView, so swapping two of them in bind would still compile and bind the
   * wrong views. Keep the field list, the parameters and bind's call aligned when adding or
   * removing a view.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView ageTv,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView appointmentImg,
      @NonNull TextView appointmentText, @NonNull ShapeableImageView avatar,
      @NonNull QMUIConstraintLayout bodyHealthySchemeContainer,
      @NonNull TextView bodyHealthySubtitle, @NonNull TextView bodyHealthyTitle,
      @NonNull ShapeableImageView circleImageView, @NonNull ImageView consultImg,
      @NonNull TextView consultText, @NonNull TextView countDayTv, @NonNull TextView countTimeTv,
      @NonNull TextView countVisitCountTv, @NonNull TextView countVisitTv,
      @NonNull ImageView emptyImg, @NonNull TextView emptyText, @NonNull RelativeLayout fabAdd,
      @NonNull ImageView feedbackImg, @NonNull TextView feedbackText,
      @NonNull RelativeLayout findDoctorContainer, @NonNull ImageView headBg,
      @NonNull RelativeLayout healthLifeContainer, @NonNull RelativeLayout healthRecordContainer,
      @NonNull RelativeLayout healthTrendContainer,
      @NonNull QMUIConstraintLayout healthyManagerContainer,
      @NonNull TextView icHomeHealthManagerSubtitle, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageVote, @NonNull ImageView imgDoctor,
      @NonNull ImageView imgHealthManage, @NonNull ImageView imgPhone, @NonNull ImageView imgSearch,
      @NonNull ImageView imgTrend, @NonNull ConstraintLayout indicatorContainer,
      @NonNull QMUIConstraintLayout layoutNewFiles,
      @NonNull ConstraintLayout medicationReminderContainer,
      @NonNull TextView medicationReminderTitle, @NonNull RelativeLayout mensesRecordContainer,
      @NonNull RelativeLayout menuMoreLayout, @NonNull RecyclerView mornList,
      @NonNull TextView nameTv, @NonNull ConstraintLayout planContainer,
      @NonNull TextView planCountTv, @NonNull TextView planTitle, @NonNull TextView planTv,
      @NonNull RelativeLayout qrImage, @NonNull ConstraintLayout recommendContainer,
      @NonNull RecyclerView recommendList, @NonNull TextView recommendMoreTv,
      @NonNull ImageView recommendTv, @NonNull RecyclerView recyclerViewFunction,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull LinearLayout reminderLayout,
      @NonNull ConstraintLayout returnVisitReminderContainer,
      @NonNull TextView returnVisitReminderTitle, @NonNull TextView scoreTitle,
      @NonNull ConstraintLayout scoreTitleContainer, @NonNull TextView scoreTv,
      @NonNull RelativeLayout searchContainer, @NonNull RelativeLayout searchImage,
      @NonNull TextView searchText, @NonNull TabLayout tabLayout, @NonNull RelativeLayout toolbar,
      @NonNull LinearLayout topMenuLayout, @NonNull TextView tvNewTitle,
      @NonNull ViewPager2 viewPager2, @NonNull ConstraintLayout voteContainer,
      @NonNull TextView voteTitle, @NonNull ImageView voteTv) {
    // These are plain assignments with no null checks; the NonNull contract rests on bind having
    // rejected every null lookup first.
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.appBarLayout = appBarLayout;
    this.appointmentImg = appointmentImg;
    this.appointmentText = appointmentText;
    this.avatar = avatar;
    this.bodyHealthySchemeContainer = bodyHealthySchemeContainer;
    this.bodyHealthySubtitle = bodyHealthySubtitle;
    this.bodyHealthyTitle = bodyHealthyTitle;
    this.circleImageView = circleImageView;
    this.consultImg = consultImg;
    this.consultText = consultText;
    this.countDayTv = countDayTv;
    this.countTimeTv = countTimeTv;
    this.countVisitCountTv = countVisitCountTv;
    this.countVisitTv = countVisitTv;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.fabAdd = fabAdd;
    this.feedbackImg = feedbackImg;
    this.feedbackText = feedbackText;
    this.findDoctorContainer = findDoctorContainer;
    this.headBg = headBg;
    this.healthLifeContainer = healthLifeContainer;
    this.healthRecordContainer = healthRecordContainer;
    this.healthTrendContainer = healthTrendContainer;
    this.healthyManagerContainer = healthyManagerContainer;
    this.icHomeHealthManagerSubtitle = icHomeHealthManagerSubtitle;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageVote = imageVote;
    this.imgDoctor = imgDoctor;
    this.imgHealthManage = imgHealthManage;
    this.imgPhone = imgPhone;
    this.imgSearch = imgSearch;
    this.imgTrend = imgTrend;
    this.indicatorContainer = indicatorContainer;
    this.layoutNewFiles = layoutNewFiles;
    this.medicationReminderContainer = medicationReminderContainer;
    this.medicationReminderTitle = medicationReminderTitle;
    this.mensesRecordContainer = mensesRecordContainer;
    this.menuMoreLayout = menuMoreLayout;
    this.mornList = mornList;
    this.nameTv = nameTv;
    this.planContainer = planContainer;
    this.planCountTv = planCountTv;
    this.planTitle = planTitle;
    this.planTv = planTv;
    this.qrImage = qrImage;
    this.recommendContainer = recommendContainer;
    this.recommendList = recommendList;
    this.recommendMoreTv = recommendMoreTv;
    this.recommendTv = recommendTv;
    this.recyclerViewFunction = recyclerViewFunction;
    this.refreshLayout = refreshLayout;
    this.reminderLayout = reminderLayout;
    this.returnVisitReminderContainer = returnVisitReminderContainer;
    this.returnVisitReminderTitle = returnVisitReminderTitle;
    this.scoreTitle = scoreTitle;
    this.scoreTitleContainer = scoreTitleContainer;
    this.scoreTv = scoreTv;
    this.searchContainer = searchContainer;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topMenuLayout = topMenuLayout;
    this.tvNewTitle = tvNewTitle;
    this.viewPager2 = viewPager2;
    this.voteContainer = voteContainer;
    this.voteTitle = voteTitle;
    this.voteTv = voteTv;
  }

  /**
   * Returns the same FrameLayout on every call. The covariant return type lets callers use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent from which to build LayoutParams, and
   * the layout root's own layout_width and layout_height are dropped. Prefer the three-argument
   * form when a container is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. Passing a parent with attachToParent false still lets the inflated root
   * take LayoutParams from that parent without being added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
    // returns the parent rather than the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from bind passes out of inflate unchanged.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of a fragment_home hierarchy.
   * ViewBindings.findChildViewById returns a generic result that is cast to each local's declared
   * type. A view found under the right id but of another class therefore fails with a
   * ClassCastException at that assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block is the only way to reach the error path below it. The return at the end of
    // the block leaves the method on success, and every break missingId jumps past it with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in field-name order, starting here. Only the first absent id is reported: if
      // age_tv and vote_tv were both missing, the message would name age_tv and say nothing of
      // vote_tv until age_tv is restored.
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      // The R.id names mix styles, such as age_tv above and appBarLayout here. Each must match the
      // android:id in fragment_home exactly, while the Java names are camelCase in both cases.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appointment_img;
      ImageView appointmentImg = ViewBindings.findChildViewById(rootView, id);
      if (appointmentImg == null) {
        break missingId;
      }

      id = R.id.appointment_text;
      TextView appointmentText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Declared as QMUIConstraintLayout, so the view with this id must be that class or a
      // subclass. A plain ConstraintLayout there would fail with a ClassCastException, not a
      // missing-view error.
      id = R.id.body_healthy_scheme_container;
      QMUIConstraintLayout bodyHealthySchemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyHealthySchemeContainer == null) {
        break missingId;
      }

      id = R.id.body_healthy_subtitle;
      TextView bodyHealthySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyHealthySubtitle == null) {
        break missingId;
      }

      id = R.id.body_healthy_title;
      TextView bodyHealthyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyHealthyTitle == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      ShapeableImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.consult_img;
      ImageView consultImg = ViewBindings.findChildViewById(rootView, id);
      if (consultImg == null) {
        break missingId;
      }

      id = R.id.consult_text;
      TextView consultText = ViewBindings.findChildViewById(rootView, id);
      if (consultText == null) {
        break missingId;
      }

      id = R.id.count_day_tv;
      TextView countDayTv = ViewBindings.findChildViewById(rootView, id);
      if (countDayTv == null) {
        break missingId;
      }

      id = R.id.count_time_tv;
      TextView countTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (countTimeTv == null) {
        break missingId;
      }

      id = R.id.count_visit_count_tv;
      TextView countVisitCountTv = ViewBindings.findChildViewById(rootView, id);
      if (countVisitCountTv == null) {
        break missingId;
      }

      id = R.id.count_visit_tv;
      TextView countVisitTv = ViewBindings.findChildViewById(rootView, id);
      if (countVisitTv == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The id is fab_add but the expected class is RelativeLayout. Changing that element to
      // another widget type means changing this local, the field and the constructor parameter
      // together.
      id = R.id.fab_add;
      RelativeLayout fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.findDoctorContainer;
      RelativeLayout findDoctorContainer = ViewBindings.findChildViewById(rootView, id);
      if (findDoctorContainer == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.healthLifeContainer;
      RelativeLayout healthLifeContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthLifeContainer == null) {
        break missingId;
      }

      id = R.id.healthRecordContainer;
      RelativeLayout healthRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthRecordContainer == null) {
        break missingId;
      }

      id = R.id.healthTrendContainer;
      RelativeLayout healthTrendContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthTrendContainer == null) {
        break missingId;
      }

      id = R.id.healthy_manager_container;
      QMUIConstraintLayout healthyManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthyManagerContainer == null) {
        break missingId;
      }

      id = R.id.ic_home_health_manager_subtitle;
      TextView icHomeHealthManagerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (icHomeHealthManagerSubtitle == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.image_vote;
      ImageView imageVote = ViewBindings.findChildViewById(rootView, id);
      if (imageVote == null) {
        break missingId;
      }

      id = R.id.img_doctor;
      ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.img_health_manage;
      ImageView imgHealthManage = ViewBindings.findChildViewById(rootView, id);
      if (imgHealthManage == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_trend;
      ImageView imgTrend = ViewBindings.findChildViewById(rootView, id);
      if (imgTrend == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      ConstraintLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.layout_new_files;
      QMUIConstraintLayout layoutNewFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewFiles == null) {
        break missingId;
      }

      id = R.id.medication_reminder_container;
      ConstraintLayout medicationReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationReminderContainer == null) {
        break missingId;
      }

      id = R.id.medication_reminder_title;
      TextView medicationReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationReminderTitle == null) {
        break missingId;
      }

      id = R.id.mensesRecordContainer;
      RelativeLayout mensesRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (mensesRecordContainer == null) {
        break missingId;
      }

      id = R.id.menuMoreLayout;
      RelativeLayout menuMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreLayout == null) {
        break missingId;
      }

      id = R.id.mornList;
      RecyclerView mornList = ViewBindings.findChildViewById(rootView, id);
      if (mornList == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.plan_container;
      ConstraintLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.plan_count_tv;
      TextView planCountTv = ViewBindings.findChildViewById(rootView, id);
      if (planCountTv == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.plan_tv;
      TextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.qrImage;
      RelativeLayout qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.recommend_container;
      ConstraintLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommend_more_tv;
      TextView recommendMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendMoreTv == null) {
        break missingId;
      }

      id = R.id.recommend_tv;
      ImageView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.recyclerViewFunction;
      RecyclerView recyclerViewFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunction == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. This swipe layout, like every other looked-up view, must therefore be a descendant
      // of the FrameLayout root, not the root itself.
      id = R.id.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.return_visit_reminder_container;
      ConstraintLayout returnVisitReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnVisitReminderContainer == null) {
        break missingId;
      }

      id = R.id.return_visit_reminder_title;
      TextView returnVisitReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnVisitReminderTitle == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.scoreTitleContainer;
      ConstraintLayout scoreTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitleContainer == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchImage;
      RelativeLayout searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topMenuLayout;
      LinearLayout topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      // This class sets no adapter on the ViewPager2, and it displays no pages until one is set.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.vote_container;
      ConstraintLayout voteContainer = ViewBindings.findChildViewById(rootView, id);
      if (voteContainer == null) {
        break missingId;
      }

      id = R.id.vote_title;
      TextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id resolved to a
      // non-null view of its declared type.
      id = R.id.vote_tv;
      ImageView voteTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTv == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A layout whose root is not a
      // FrameLayout therefore passes all the lookups and then fails here with a
      // ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, ageTv, appBarLayout, appointmentImg,
          appointmentText, avatar, bodyHealthySchemeContainer, bodyHealthySubtitle, bodyHealthyTitle,
          circleImageView, consultImg, consultText, countDayTv, countTimeTv, countVisitCountTv,
          countVisitTv, emptyImg, emptyText, fabAdd, feedbackImg, feedbackText, findDoctorContainer,
          headBg, healthLifeContainer, healthRecordContainer, healthTrendContainer,
          healthyManagerContainer, icHomeHealthManagerSubtitle, imageView7, imageView8, imageVote,
          imgDoctor, imgHealthManage, imgPhone, imgSearch, imgTrend, indicatorContainer,
          layoutNewFiles, medicationReminderContainer, medicationReminderTitle,
          mensesRecordContainer, menuMoreLayout, mornList, nameTv, planContainer, planCountTv,
          planTitle, planTv, qrImage, recommendContainer, recommendList, recommendMoreTv,
          recommendTv, recyclerViewFunction, refreshLayout, reminderLayout,
          returnVisitReminderContainer, returnVisitReminderTitle, scoreTitle, scoreTitleContainer,
          scoreTv, searchContainer, searchImage, searchText, tabLayout, toolbar, topMenuLayout,
          tvNewTitle, viewPager2, voteContainer, voteTitle, voteTv);
    }
    // getResourceName turns the recorded int into a name of the form package:type/entry, ending in
    // id/age_tv when age_tv was the absent view. It throws Resources.NotFoundException instead if
    // id is not a resource known to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException. String.concat appends the resource
    // name to the fixed prefix, so the message reads "Missing required view with ID: " followed by
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
