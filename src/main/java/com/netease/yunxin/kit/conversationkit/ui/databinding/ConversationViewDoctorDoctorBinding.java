/*
 * Binds the conversation_view_doctor_doctor layout to typed fields: a LinearLayout root plus seven
 * children, namely the AppCompatButton buttonCreate, the ImageView imageView4, the
 * ConstraintLayout layoutEmpty, the EditText searchEt, the ImageView searchImg, a
 * SwipeRecyclerView and the TextView textView. bind looks each child up by id in declaration order
 * and builds the binding only when all seven resolve, so every field is non-null after
 * construction. Either inflate overload inflates the layout and hands its root to bind; getRoot
 * returns the LinearLayout to display.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ConversationViewDoctorDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCreate;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  @NonNull
  public final TextView textView;

  private ConversationViewDoctorDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonCreate, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout layoutEmpty, @NonNull EditText searchEt, @NonNull ImageView searchImg,
      @NonNull SwipeRecyclerView swipeRecyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonCreate = buttonCreate;
    this.imageView4 = imageView4;
    this.layoutEmpty = layoutEmpty;
    this.searchEt = searchEt;
    this.searchImg = searchImg;
    this.swipeRecyclerView = swipeRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationViewDoctorDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationViewDoctorDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching is done separately, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.conversation_view_doctor_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationViewDoctorDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing child;
    // with textView and buttonCreate both absent, the message names button_create, since it is
    // checked first.
    missingId: {
      id = R.id.button_create;
      AppCompatButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      SwipeRecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown before any binding exists.
      return new ConversationViewDoctorDoctorBinding((LinearLayout) rootView, buttonCreate, imageView4,
          layoutEmpty, searchEt, searchImg, swipeRecyclerView, textView);
    }
    // Turns the missing int id into its resource name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
