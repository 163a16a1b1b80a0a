/*
 * Binds the one required LinearLayout, conversation_container_doctor, of layout
 * fragment_consultation_room_doctor. The inflate overloads end in bind, which finds that child
 * beneath the root or throws a NullPointerException naming its id.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout fragment_consultation_room_doctor. The root must be a LinearLayout.
 */
public final class FragmentConsultationRoomDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a LinearLayout, so callers can add or remove children in it directly.
   */
  @NonNull
  public final LinearLayout conversationContainerDoctor;

  private FragmentConsultationRoomDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conversationContainerDoctor) {
    this.rootView = rootView;
    this.conversationContainerDoctor = conversationContainerDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationRoomDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationRoomDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; addView below attaches, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consultation_room_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationRoomDoctorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.conversation_container_doctor;
      // With a single lookup, id can only hold this value when the block is left.
      LinearLayout conversationContainerDoctor = ViewBindings.findChildViewById(rootView, id);
      if (conversationContainerDoctor == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new FragmentConsultationRoomDoctorBinding((LinearLayout) rootView,
          conversationContainerDoctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
