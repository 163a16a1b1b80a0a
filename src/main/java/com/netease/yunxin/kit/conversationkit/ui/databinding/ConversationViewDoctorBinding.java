/*
 * Binds the conversation_view_doctor layout to typed fields: a LinearLayout root, the ImageView
 * imageView4, the ConstraintLayout layoutEmpty, the EditText searchEt, the ImageView searchImg and
 * a SwipeRecyclerView. bind looks up the five children by id in a fixed order and constructs the
 * binding only when all are found, so no field is null afterwards. Both inflate overloads end in
 * bind, and getRoot returns the LinearLayout for the caller to display.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ConversationViewDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ConversationViewDoctorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout layoutEmpty, @NonNull EditText searchEt, @NonNull ImageView searchImg,
      @NonNull SwipeRecyclerView swipeRecyclerView) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.layoutEmpty = layoutEmpty;
    this.searchEt = searchEt;
    this.searchImg = searchImg;
    this.swipeRecyclerView = swipeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationViewDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationViewDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; attachment is done by
    // the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_view_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationViewDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss, so if both search_et and search_img
    // are absent, the exception names only search_et, because id holds that value at the break.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ConversationViewDoctorBinding((LinearLayout) rootView, imageView4, layoutEmpty, searchEt, searchImg,
          swipeRecyclerView);
    }
    // getResourceName converts the int id left by the failed lookup into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
