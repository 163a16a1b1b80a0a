/*
 * Holds direct references to the views of the fragment_consultation_room_patient layout, so
 * callers reach them through fields instead of repeated lookups. A binding is built by the static
 * inflate methods, which create the view tree and hand it to bind, or by calling bind on a tree
 * that already exists. bind looks up each required child by id in a fixed order. It then either
 * passes all of them to the private constructor or throws, naming the first id it could not find.
 * Once built, the instance only hands out the same view objects and never looks them up again.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the tree it
 * was bound to. Inflating again yields a new tree and a new binding rather than updating this one.
 */
public final class FragmentConsultationRoomPatientBinding implements ViewBinding {
  /**
   * The top of the view tree, kept private and exposed through getRoot. It is the same object
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in eight groups, each a ConstraintLayout container, an ImageView and a
   * TextView sharing a prefix such as addPatient. The one field outside these groups is
   * conversationContainerPatient.
   */
  @NonNull
  public final ConstraintLayout addPatientContainer;

  @NonNull
  public final ImageView addPatientImg;

  @NonNull
  public final TextView addPatientText;

  @NonNull
  public final ConstraintLayout allPatientContainer;

  @NonNull
  public final ImageView allPatientImg;

  @NonNull
  public final TextView allPatientText;

  /**
   * The only child field typed LinearLayout. Unlike the containers, it has no matching image and
   * text fields.
   */
  @NonNull
  public final LinearLayout conversationContainerPatient;

  @NonNull
  public final ConstraintLayout gaugeContainer;

  @NonNull
  public final ImageView gaugeImg;

  @NonNull
  public final TextView gaugeText;

  @NonNull
  public final ConstraintLayout investigationContainer;

  @NonNull
  public final ImageView investigationImg;

  @NonNull
  public final TextView investigationText;

  @NonNull
  public final ConstraintLayout knowledgeContainer;

  @NonNull
  public final ImageView knowledgeImg;

  @NonNull
  public final TextView knowledgeText;

  @NonNull
  public final ConstraintLayout managementPatientContainer;

  @NonNull
  public final ImageView managementPatientImg;

  @NonNull
  public final TextView managementPatientText;

  @NonNull
  public final ConstraintLayout massMessageContainer;

  @NonNull
  public final ImageView massMessageImg;

  @NonNull
  public final TextView massMessageText;

  @NonNull
  public final ConstraintLayout planContainer;

  @NonNull
  public final ImageView planImg;

  @NonNull
  public final TextView planText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of the arguments is null. The parameter order must match the call in bind exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentConsultationRoomPatientBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addPatientContainer, @NonNull ImageView addPatientImg,
      @NonNull TextView addPatientText, @NonNull ConstraintLayout allPatientContainer,
      @NonNull ImageView allPatientImg, @NonNull TextView allPatientText,
      @NonNull LinearLayout conversationContainerPatient, @NonNull ConstraintLayout gaugeContainer,
      @NonNull ImageView gaugeImg, @NonNull TextView gaugeText,
      @NonNull ConstraintLayout investigationContainer, @NonNull ImageView investigationImg,
      @NonNull TextView investigationText, @NonNull ConstraintLayout knowledgeContainer,
      @NonNull ImageView knowledgeImg, @NonNull TextView knowledgeText,
      @NonNull ConstraintLayout managementPatientContainer,
      @NonNull ImageView managementPatientImg, @NonNull TextView managementPatientText,
      @NonNull ConstraintLayout massMessageContainer, @NonNull ImageView massMessageImg,
      @NonNull TextView massMessageText, @NonNull ConstraintLayout planContainer,
      @NonNull ImageView planImg, @NonNull TextView planText) {
    this.rootView = rootView;
    this.addPatientContainer = addPatientContainer;
    this.addPatientImg = addPatientImg;
    this.addPatientText = addPatientText;
    this.allPatientContainer = allPatientContainer;
    this.allPatientImg = allPatientImg;
    this.allPatientText = allPatientText;
    this.conversationContainerPatient = conversationContainerPatient;
    this.gaugeContainer = gaugeContainer;
    this.gaugeImg = gaugeImg;
    this.gaugeText = gaugeText;
    this.investigationContainer = investigationContainer;
    this.investigationImg = investigationImg;
    this.investigationText = investigationText;
    this.knowledgeContainer = knowledgeContainer;
    this.knowledgeImg = knowledgeImg;
    this.knowledgeText = knowledgeText;
    this.managementPatientContainer = managementPatientContainer;
    this.managementPatientImg = managementPatientImg;
    this.managementPatientText = managementPatientText;
    this.massMessageContainer = massMessageContainer;
    this.massMessageImg = massMessageImg;
    this.massMessageText = massMessageText;
    this.planContainer = planContainer;
    this.planImg = planImg;
    this.planText = planText;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast, for instance
   * when returning it from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container and the tree is attached nowhere.
   */
  @NonNull
  public static FragmentConsultationRoomPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationRoomPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would search the
    // wrong view. Passing parent still lets the root's layout parameters be built for that parent
    // type.
    View root = inflater.inflate(R.layout.fragment_consultation_room_patient, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. With a null
      // parent this call throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either all 25 looked-up views are present and a binding is returned, or an exception is
   * thrown. There is no partly filled binding. The root itself is not looked up but cast.
   */
  @NonNull
  public static FragmentConsultationRoomPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, which is alphabetical by id, so when several views are absent
      // the error names the earliest one in this sequence. For example, if both gauge_img and
      // plan_text were missing, the message would name gauge_img.
      id = R.id.add_patient_container;
      // Searches the views under rootView. The generic result is assigned to ConstraintLayout, so
      // a view with this id but of another type fails with ClassCastException here rather than at
      // a later use.
      ConstraintLayout addPatientContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPatientContainer == null) {
        break missingId;
      }

      id = R.id.add_patient_img;
      ImageView addPatientImg = ViewBindings.findChildViewById(rootView, id);
      if (addPatientImg == null) {
        break missingId;
      }

      id = R.id.add_patient_text;
      TextView addPatientText = ViewBindings.findChildViewById(rootView, id);
      if (addPatientText == null) {
        break missingId;
      }

      id = R.id.all_patient_container;
      ConstraintLayout allPatientContainer = ViewBindings.findChildViewById(rootView, id);
      if (allPatientContainer == null) {
        break missingId;
      }

      id = R.id.all_patient_img;
      ImageView allPatientImg = ViewBindings.findChildViewById(rootView, id);
      if (allPatientImg == null) {
        break missingId;
      }

      id = R.id.all_patient_text;
      TextView allPatientText = ViewBindings.findChildViewById(rootView, id);
      if (allPatientText == null) {
        break missingId;
      }

      id = R.id.conversation_container_patient;
      LinearLayout conversationContainerPatient = ViewBindings.findChildViewById(rootView, id);
      if (conversationContainerPatient == null) {
        break missingId;
      }

      id = R.id.gauge_container;
      ConstraintLayout gaugeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gaugeContainer == null) {
        break missingId;
      }

      id = R.id.gauge_img;
      ImageView gaugeImg = ViewBindings.findChildViewById(rootView, id);
      if (gaugeImg == null) {
        break missingId;
      }

      id = R.id.gauge_text;
      TextView gaugeText = ViewBindings.findChildViewById(rootView, id);
      if (gaugeText == null) {
        break missingId;
      }

      id = R.id.investigation_container;
      ConstraintLayout investigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (investigationContainer == null) {
        break missingId;
      }

      id = R.id.investigation_img;
      ImageView investigationImg = ViewBindings.findChildViewById(rootView, id);
      if (investigationImg == null) {
        break missingId;
      }

      id = R.id.investigation_text;
      TextView investigationText = ViewBindings.findChildViewById(rootView, id);
      if (investigationText == null) {
        break missingId;
      }

      id = R.id.knowledge_container;
      ConstraintLayout knowledgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeContainer == null) {
        break missingId;
      }

      id = R.id.knowledge_img;
      ImageView knowledgeImg = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImg == null) {
        break missingId;
      }

      id = R.id.knowledge_text;
      TextView knowledgeText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeText == null) {
        break missingId;
      }

      id = R.id.management_patient_container;
      ConstraintLayout managementPatientContainer = ViewBindings.findChildViewById(rootView, id);
      if (managementPatientContainer == null) {
        break missingId;
      }

      id = R.id.management_patient_img;
      ImageView managementPatientImg = ViewBindings.findChildViewById(rootView, id);
      if (managementPatientImg == null) {
        break missingId;
      }

      id = R.id.management_patient_text;
      TextView managementPatientText = ViewBindings.findChildViewById(rootView, id);
      if (managementPatientText == null) {
        break missingId;
      }

      id = R.id.mass_message_container;
      ConstraintLayout massMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (massMessageContainer == null) {
        break missingId;
      }

      id = R.id.mass_message_img;
      ImageView massMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (massMessageImg == null) {
        break missingId;
      }

      id = R.id.mass_message_text;
      TextView massMessageText = ViewBindings.findChildViewById(rootView, id);
      if (massMessageText == null) {
        break missingId;
      }

      id = R.id.plan_container;
      ConstraintLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.plan_img;
      ImageView planImg = ViewBindings.findChildViewById(rootView, id);
      if (planImg == null) {
        break missingId;
      }

      id = R.id.plan_text;
      TextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Casting rootView to LinearLayout throws
      // ClassCastException if bind is given a tree whose root is another type.
      return new FragmentConsultationRoomPatientBinding((LinearLayout) rootView, addPatientContainer,
          addPatientImg, addPatientText, allPatientContainer, allPatientImg, allPatientText,
          conversationContainerPatient, gaugeContainer, gaugeImg, gaugeText, investigationContainer,
          investigationImg, investigationText, knowledgeContainer, knowledgeImg, knowledgeText,
          managementPatientContainer, managementPatientImg, managementPatientText,
          massMessageContainer, massMessageImg, massMessageText, planContainer, planImg, planText);
    }
    // Only reached through a break, so id holds the id whose lookup returned null. Converting it
    // to its resource name, in the form package:id/name, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // that want to catch a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
