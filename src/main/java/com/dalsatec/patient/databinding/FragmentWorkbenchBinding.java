/*
 * Holds typed references to the views of the fragment_workbench layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each of the
 * 48 child views by id in a fixed order and builds the instance only when every one is found; the
 * first missing id aborts with a NullPointerException naming that id. Once built, the object does
 * not change: every field is final and getRoot returns the same root view that was bound.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot without knowing this concrete class.
 */
public final class FragmentWorkbenchBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and handed out only by getRoot. Its type comes from the
   * cast in bind, so a root that is not a FrameLayout fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field refers to one view under the root, found by the id used for it in bind. None
   * can be null, because bind throws before constructing when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout activePatientCountLayout;

  @NonNull
  public final TextView activePatientCountTotalTip;

  @NonNull
  public final TextView activeTotalPatientCount;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout authLayout;

  @NonNull
  public final QMUILinearLayout authenticationContent;

  @NonNull
  public final TextView authenticationTip;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * divide1, divide2 and view2 are typed as plain View, so bind accepts any view class under those
   * ids. The other fields fail with ClassCastException in bind if the view carrying their id is of
   * an incompatible class.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ConstraintLayout layoutAddPatient;

  @NonNull
  public final LinearLayout layoutAllPatient;

  @NonNull
  public final ConstraintLayout layoutDoctorTeam;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutTeamAndPatient;

  @NonNull
  public final TextView managerTag;

  @NonNull
  public final RecyclerView menuFunction;

  @NonNull
  public final ImageView message;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final CardView otherToolCard;

  @NonNull
  public final TextView patientCountTip;

  @NonNull
  public final TextView patientCountTotalTip;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final QMUIConstraintLayout searchContainer;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final FrameLayout subTitleLayout;

  @NonNull
  public final RelativeLayout switcherLayout;

  @NonNull
  public final TextView switcherTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView todayPatientCount;

  @NonNull
  public final ConstraintLayout todayPatientCountLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPatientCount;

  @NonNull
  public final ConstraintLayout totalPatientCountLayout;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so only bind creates instances. It does no checks of its own; the non-null guarantee
   * comes from bind, which passes the views in this parameter order.
   */
  private FragmentWorkbenchBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout activePatientCountLayout,
      @NonNull TextView activePatientCountTotalTip, @NonNull TextView activeTotalPatientCount,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout authLayout,
      @NonNull QMUILinearLayout authenticationContent, @NonNull TextView authenticationTip,
      @NonNull ShapeableImageView avatar, @NonNull View divide1, @NonNull View divide2,
      @NonNull Guideline guideline, @NonNull ImageView imageView2, @NonNull ImageView imgQrcode,
      @NonNull ConstraintLayout layoutAddPatient, @NonNull LinearLayout layoutAllPatient,
      @NonNull ConstraintLayout layoutDoctorTeam, @NonNull LinearLayout layoutInfo,
      @NonNull ConstraintLayout layoutTeamAndPatient, @NonNull TextView managerTag,
      @NonNull RecyclerView menuFunction, @NonNull ImageView message,
      @NonNull RelativeLayout messageContainer, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull CardView otherToolCard,
      @NonNull TextView patientCountTip, @NonNull TextView patientCountTotalTip,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView searchBtn,
      @NonNull QMUIConstraintLayout searchContainer, @NonNull TextView searchText,
      @NonNull FrameLayout subTitleLayout, @NonNull RelativeLayout switcherLayout,
      @NonNull TextView switcherTip, @NonNull TabLayout tabLayout, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull RelativeLayout titleLayout,
      @NonNull TextView todayPatientCount, @NonNull ConstraintLayout todayPatientCountLayout,
      @NonNull Toolbar toolbar, @NonNull TextView totalPatientCount,
      @NonNull ConstraintLayout totalPatientCountLayout, @NonNull TextView tvDepartmentName,
      @NonNull TextView tvHospitalName, @NonNull TextView tvRankName, @NonNull View view2,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.activePatientCountLayout = activePatientCountLayout;
    this.activePatientCountTotalTip = activePatientCountTotalTip;
    this.activeTotalPatientCount = activeTotalPatientCount;
    this.appBarLayout = appBarLayout;
    this.authLayout = authLayout;
    this.authenticationContent = authenticationContent;
    this.authenticationTip = authenticationTip;
    this.avatar = avatar;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.imgQrcode = imgQrcode;
    this.layoutAddPatient = layoutAddPatient;
    this.layoutAllPatient = layoutAllPatient;
    this.layoutDoctorTeam = layoutDoctorTeam;
    this.layoutInfo = layoutInfo;
    this.layoutTeamAndPatient = layoutTeamAndPatient;
    this.managerTag = managerTag;
    this.menuFunction = menuFunction;
    this.message = message;
    this.messageContainer = messageContainer;
    this.name = name;
    this.nameLayout = nameLayout;
    this.otherToolCard = otherToolCard;
    this.patientCountTip = patientCountTip;
    this.patientCountTotalTip = patientCountTotalTip;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchContainer = searchContainer;
    this.searchText = searchText;
    this.subTitleLayout = subTitleLayout;
    this.switcherLayout = switcherLayout;
    this.switcherTip = switcherTip;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.titleLayout = titleLayout;
    this.todayPatientCount = todayPatientCount;
    this.todayPatientCountLayout = todayPatientCountLayout;
    this.toolbar = toolbar;
    this.totalPatientCount = totalPatientCount;
    this.totalPatientCountLayout = totalPatientCountLayout;
    this.tvDepartmentName = tvDepartmentName;
    this.tvHospitalName = tvHospitalName;
    this.tvRankName = tvRankName;
    this.view2 = view2;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the same FrameLayout on every call. Narrowing the return type from View lets callers
   * use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so LayoutInflater builds no layout params for the root from its layout_
   * attributes, and nothing is attached.
   */
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. A non-null parent still supplies layout params
    // for the root, and the later addView does the attaching. This way the value inflate returns
    // is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root and finds its children by id; it does not inflate anything
   * itself.
   */
  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as the single exit for failures. Every lookup that returns null breaks
    // out of it, skipping the return at its end, and id still holds the id that failed. Java keeps
    // labels apart from variable names, so the String missingId declared after the block does not
    // clash with this label.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first missing view
      // is reported even if several are absent. Example: if the layout had no view with id avatar,
      // the seven lookups before it succeed and avatar returns null. id is left at R.id.avatar,
      // and the message ends in id/avatar.
      id = R.id.active_patient_count_layout;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared type at this assignment.
      ConstraintLayout activePatientCountLayout = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under rootView carries this id; the same test follows every
      // lookup below.
      if (activePatientCountLayout == null) {
        break missingId;
      }

      id = R.id.active_patient_count_total_tip;
      TextView activePatientCountTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (activePatientCountTotalTip == null) {
        break missingId;
      }

      id = R.id.active_total_patient_count;
      TextView activeTotalPatientCount = ViewBindings.findChildViewById(rootView, id);
      if (activeTotalPatientCount == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.auth_layout;
      RelativeLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.authentication_content;
      QMUILinearLayout authenticationContent = ViewBindings.findChildViewById(rootView, id);
      if (authenticationContent == null) {
        break missingId;
      }

      id = R.id.authentication_tip;
      TextView authenticationTip = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTip == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.layout_add_patient;
      ConstraintLayout layoutAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPatient == null) {
        break missingId;
      }

      id = R.id.layout_all_patient;
      LinearLayout layoutAllPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllPatient == null) {
        break missingId;
      }

      id = R.id.layout_doctor_team;
      ConstraintLayout layoutDoctorTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoctorTeam == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_team_and_patient;
      ConstraintLayout layoutTeamAndPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamAndPatient == null) {
        break missingId;
      }

      id = R.id.manager_tag;
      TextView managerTag = ViewBindings.findChildViewById(rootView, id);
      if (managerTag == null) {
        break missingId;
      }

      id = R.id.menu_function;
      RecyclerView menuFunction = ViewBindings.findChildViewById(rootView, id);
      if (menuFunction == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.other_tool_card;
      CardView otherToolCard = ViewBindings.findChildViewById(rootView, id);
      if (otherToolCard == null) {
        break missingId;
      }

      id = R.id.patient_count_tip;
      TextView patientCountTip = ViewBindings.findChildViewById(rootView, id);
      if (patientCountTip == null) {
        break missingId;
      }

      id = R.id.patient_count_total_tip;
      TextView patientCountTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (patientCountTotalTip == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_container;
      QMUIConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.subTitleLayout;
      FrameLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.switcher_layout;
      RelativeLayout switcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherLayout == null) {
        break missingId;
      }

      id = R.id.switcher_tip;
      TextView switcherTip = ViewBindings.findChildViewById(rootView, id);
      if (switcherTip == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.today_patient_count;
      TextView todayPatientCount = ViewBindings.findChildViewById(rootView, id);
      if (todayPatientCount == null) {
        break missingId;
      }

      id = R.id.today_patient_count_layout;
      ConstraintLayout todayPatientCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayPatientCountLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_patient_count;
      TextView totalPatientCount = ViewBindings.findChildViewById(rootView, id);
      if (totalPatientCount == null) {
        break missingId;
      }

      id = R.id.total_patient_count_layout;
      ConstraintLayout totalPatientCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPatientCountLayout == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tvRankName;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Final lookup. Passing it means all ids were found, so control reaches the constructor call
      // below instead of leaving the block.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all 48 lookups found a view. The arguments follow the constructor's
      // parameter order, and the cast fails with ClassCastException if rootView is not a
      // FrameLayout.
      return new FragmentWorkbenchBinding((FrameLayout) rootView, activePatientCountLayout,
          activePatientCountTotalTip, activeTotalPatientCount, appBarLayout, authLayout,
          authenticationContent, authenticationTip, avatar, divide1, divide2, guideline, imageView2,
          imgQrcode, layoutAddPatient, layoutAllPatient, layoutDoctorTeam, layoutInfo,
          layoutTeamAndPatient, managerTag, menuFunction, message, messageContainer, name,
          nameLayout, otherToolCard, patientCountTip, patientCountTotalTip, refreshLayout,
          searchBtn, searchContainer, searchText, subTitleLayout, switcherLayout, switcherTip,
          tabLayout, textView, textView1, titleLayout, todayPatientCount, todayPatientCountLayout,
          toolbar, totalPatientCount, totalPatientCountLayout, tvDepartmentName, tvHospitalName,
          tvRankName, view2, viewPager2);
    }
    // Turns the numeric id left by the break into its resource name, of the form package:id/entry,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate methods
    // get an exception rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
