/*
 * Binds the item_target_record_recycle layout: a title, a batch-record text and a nested
 * RecyclerView named recyclerViewChild, under a LinearLayout root. inflate creates the tree, and
 * bind resolves the three children in order before building the binding. The nested RecyclerView
 * is exposed as it is; this code sets no adapter or layout manager on it.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemTargetRecordRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final TextView tvBatchRecord;

  @NonNull
  public final TextView tvTitle;

  private ItemTargetRecordRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewChild, @NonNull TextView tvBatchRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewChild = recyclerViewChild;
    this.tvBatchRecord = tvBatchRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetRecordRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetRecordRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is an explicit addView after inflation, so attachToParent true with a null parent
    // cannot succeed.
    View root = inflater.inflate(R.layout.item_target_record_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetRecordRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout that lacks both this view and tv_title reports only
      // recyclerViewChild.
      id = R.id.recyclerViewChild;
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.tv_batch_record;
      TextView tvBatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTargetRecordRecycleBinding((LinearLayout) rootView, recyclerViewChild,
          tvBatchRecord, tvTitle);
    }
    // For example, with recyclerViewChild and tv_batch_record present but tv_title absent, the
    // message ends in tv_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
