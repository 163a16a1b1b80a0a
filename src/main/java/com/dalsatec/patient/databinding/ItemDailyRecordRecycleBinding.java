/*
 * Gives typed access to the item_daily_record_recycle layout, a LinearLayout root holding a
 * QMUIRoundButton, an ImageView, a ProgressBar, a nested RecyclerView and two TextViews. inflate
 * builds the tree and defers to bind. bind looks up the six children by id and either returns a
 * full binding or throws, naming the first missing one.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 日常记录-列表项
 */
public final class ItemDailyRecordRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final QMUIRoundButton buttonDetail;
  //图标
  @NonNull
  public final ImageView imgMark;
  /**
   * Held like the other children; bind only requires the view to exist and sets no visibility or
   * progress on it.
   */
  @NonNull
  public final ProgressBar progressbar;
  //列表子项
  @NonNull
  public final RecyclerView recycler;
  //次标题
  @NonNull
  public final TextView tvSubtitle;
  //标题
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place a binding is created, and every argument has been
   * null-checked by then.
   */
  private ItemDailyRecordRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton buttonDetail, @NonNull ImageView imgMark,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recycler, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.imgMark = imgMark;
    this.progressbar = progressbar;
    this.recycler = recycler;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRecordRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the new root, so the
    // root is inflated detached and added below.
    View root = inflater.inflate(R.layout.item_daily_record_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRecordRecycleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_detail;
      QMUIRoundButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      // findChildViewById searches under rootView, so these ids must belong to descendants of the
      // root, not to the root itself.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemDailyRecordRecycleBinding((LinearLayout) rootView, buttonDetail, imgMark,
          progressbar, recycler, tvSubtitle, tvTitle);
    }
    // id keeps the value set just before the failed lookup, for example R.id.progressbar when
    // button_detail and img_mark were found but progressbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
