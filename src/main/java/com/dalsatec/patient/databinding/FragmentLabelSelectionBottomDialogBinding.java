/*
 * Gives typed, non-null references to the views of the fragment_label_selection_bottom_dialog
 * layout, whose root is a NestedScrollView. Both inflate methods inflate that layout and pass its
 * root to bind, which may also be called directly on an existing root. bind resolves nine child
 * IDs in a fixed order and calls the private constructor only when all of them are found, so a
 * returned binding never holds a null field.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.doctor.widget.FlowLayout;
import com.dalsatec.patient.R;

public final class FragmentLabelSelectionBottomDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlowLayout moreContainer;

  @NonNull
  public final TextView moreTip;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final FlowLayout myTopicContainer;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvOk;

  /**
   * Private so that bind is the only way in; bind passes a non-null view for every parameter.
   */
  private FragmentLabelSelectionBottomDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull FlowLayout moreContainer, @NonNull TextView moreTip, @NonNull TextView moreTitle,
      @NonNull FlowLayout myTopicContainer, @NonNull RelativeLayout relativeLayout4,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvNoMore,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.moreContainer = moreContainer;
    this.moreTip = moreTip;
    this.moreTitle = moreTitle;
    this.myTopicContainer = myTopicContainer;
    this.relativeLayout4 = relativeLayout4;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvNoMore = tvNoMore;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelSelectionBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not applied, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelSelectionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent instead of
    // the inflated view, and bind would then search and cast the wrong view. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_label_selection_bottom_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelSelectionBottomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id still holding the ID that was just looked up, which
    // skips the return and falls through to the throw below.
    missingId: {
      id = R.id.moreContainer;
      FlowLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.more_tip;
      TextView moreTip = ViewBindings.findChildViewById(rootView, id);
      if (moreTip == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.my_topic_Container;
      FlowLayout myTopicContainer = ViewBindings.findChildViewById(rootView, id);
      if (myTopicContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentLabelSelectionBottomDialogBinding((NestedScrollView) rootView,
          moreContainer, moreTip, moreTitle, myTopicContainer, relativeLayout4, title, tvCancel,
          tvNoMore, tvOk);
    }
    // For a missing tv_ok this yields com.dalsatec.patient:id/tv_ok, which ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
