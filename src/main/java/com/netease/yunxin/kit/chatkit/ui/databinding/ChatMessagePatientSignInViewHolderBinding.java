/*
 * Binds the layout chat_message_patient_sign_in_view_holder to typed fields so callers avoid
 * repeated findViewById calls. inflate builds the view tree, attaches it to a parent if asked, and
 * then hands the root to bind. bind looks up eight child views under that root in a fixed order.
 * If all eight are found, it builds the binding through the private constructor; otherwise it
 * throws, naming the first ID it could not find. The root view also serves as the baseRoot field.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatMessagePatientSignInViewHolderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). bind sets it to the same object as baseRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root itself, so baseRoot and getRoot() refer to
   * one ConstraintLayout.
   */
  @NonNull public final ConstraintLayout baseRoot;

  @NonNull public final View line;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv2;

  @NonNull public final TextView tv3;

  @NonNull public final TextView tvDiseaseDescription;

  @NonNull public final TextView tvDiseaseTitle;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvServiceType;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * built binding is null.
   */
  private ChatMessagePatientSignInViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseRoot, @NonNull View line, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvDiseaseDescription,
      @NonNull TextView tvDiseaseTitle, @NonNull TextView tvName, @NonNull TextView tvServiceType) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.line = line;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDiseaseDescription = tvDiseaseDescription;
    this.tvDiseaseTitle = tvDiseaseTitle;
    this.tvName = tvName;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessagePatientSignInViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessagePatientSignInViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the parent is used only to
    // generate the root's layout params; attaching is done by addView below. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_message_patient_sign_in_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessagePatientSignInViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view report.
      ConstraintLayout baseRoot = (ConstraintLayout) rootView;

      id = R.id.line;
      // findChildViewById searches below rootView. Its generic result is cast to the variable's
      // type, so a view with this ID but a different class throws ClassCastException.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_disease_description;
      TextView tvDiseaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseDescription == null) {
        break missingId;
      }

      id = R.id.tv_disease_title;
      TextView tvDiseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      return new ChatMessagePatientSignInViewHolderBinding((ConstraintLayout) rootView, baseRoot,
          line, tv1, tv2, tv3, tvDiseaseDescription, tvDiseaseTitle, tvName, tvServiceType);
    }
    // id still holds the ID of the lookup that failed. For example, if tv2 is absent, line and tv1
    // are found, id is R.id.tv2, and the message ends with tv2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
