/*
 * Collects the eighteen views of the activity_chat_p2p_doctor layout under a ConstraintLayout
 * root. They include a QMUIRoundButton, a FrameLayout, five ImageViews, three LinearLayouts, five
 * RelativeLayouts, two TextViews and a bare View. inflate builds the tree and passes it to bind,
 * which looks up all eighteen ids in order and constructs the object only when all exist. The
 * fields are final, so a rebuilt view tree needs a fresh binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChatP2pDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSendMsg;

  @NonNull
  public final LinearLayout chatViewBodyTop;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayout llSendMsg;

  @NonNull
  public final RelativeLayout menuInfo;

  /**
   * menuLine is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View menuLine;

  @NonNull
  public final RelativeLayout menuRecord;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout tabMenu;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelfMsg;

  /**
   * The eighteen parameters follow the field order. Several share a type, such as the five
   * ImageViews, so swapping two arguments would still compile and bind the wrong views.
   */
  private ActivityChatP2pDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSendMsg, @NonNull LinearLayout chatViewBodyTop,
      @NonNull FrameLayout container, @NonNull ImageView img01, @NonNull ImageView img02,
      @NonNull ImageView imgArrow, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutTab, @NonNull LinearLayout llSendMsg,
      @NonNull RelativeLayout menuInfo, @NonNull View menuLine, @NonNull RelativeLayout menuRecord,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout tabMenu,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvName, @NonNull TextView tvSelfMsg) {
    this.rootView = rootView;
    this.btnSendMsg = btnSendMsg;
    this.chatViewBodyTop = chatViewBodyTop;
    this.container = container;
    this.img01 = img01;
    this.img02 = img02;
    this.imgArrow = imgArrow;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.layoutTab = layoutTab;
    this.llSendMsg = llSendMsg;
    this.menuInfo = menuInfo;
    this.menuLine = menuLine;
    this.menuRecord = menuRecord;
    this.rlTop = rlTop;
    this.tabMenu = tabMenu;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
    this.tvSelfMsg = tvSelfMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root itself, typed as ConstraintLayout, without looking anything up again.
    return rootView;
  }

  @NonNull
  public static ActivityChatP2pDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent; the caller must add getRoot to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatP2pDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout parameters here. false stops the inflater from
    // attaching, so attaching stays under the check below and happens at most once.
    View root = inflater.inflate(R.layout.activity_chat_p2p_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatP2pDoctorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // With eighteen lookups, the labelled block keeps one exit path: any break skips the
    // constructor and reaches the error code with id set to the failing value.
    missingId: {
      id = R.id.btn_send_msg;
      // The QMUIRoundButton type comes from this variable. A view with this id of another class
      // fails the implied cast with ClassCastException instead of returning null.
      QMUIRoundButton btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      LinearLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img02;
      ImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // layoutTab and tabMenu use camel case ids, so their R.id names match the field names
      // exactly, unlike the snake case ids around them.
      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.ll_send_msg;
      LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSendMsg == null) {
        break missingId;
      }

      id = R.id.menu_info;
      RelativeLayout menuInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuInfo == null) {
        break missingId;
      }

      id = R.id.menu_line;
      // A View target accepts any view class, so this lookup can fail only when the view is
      // absent, never because of its type.
      View menuLine = ViewBindings.findChildViewById(rootView, id);
      if (menuLine == null) {
        break missingId;
      }

      id = R.id.menu_record;
      RelativeLayout menuRecord = ViewBindings.findChildViewById(rootView, id);
      if (menuRecord == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabMenu;
      RelativeLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_self_msg;
      TextView tvSelfMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMsg == null) {
        break missingId;
      }

      // All eighteen values are non-null here, which upholds the @NonNull marks on the public
      // fields.
      return new ActivityChatP2pDoctorBinding((ConstraintLayout) rootView, btnSendMsg,
          chatViewBodyTop, container, img01, img02, imgArrow, ivBack, ivMore, layoutTab, llSendMsg,
          menuInfo, menuLine, menuRecord, rlTop, tabMenu, titleLayout, tvName, tvSelfMsg);
    }
    // If both img01 and tv_name are absent, img01 is tried first, so the message names id/img01
    // and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
