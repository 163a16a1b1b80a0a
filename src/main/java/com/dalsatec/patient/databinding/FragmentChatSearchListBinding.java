/*
 * Binds the five views of layout fragment_chat_search_list to final fields: an ImageView, a
 * LinearLayout, a RecyclerView, an EditText and a TextView. The inflate overloads turn the layout
 * into a root and pass it to bind, which checks the children in order and throws on the first
 * missing one, so a returned binding never has a null field.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout fragment_chat_search_list. The root must be a LinearLayout.
 */
public final class FragmentChatSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView tvCancel;

  private FragmentChatSearchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImg,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEt, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller then has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView below needs it
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSearchListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clear_img;
      // Checked first, so when clear_img is absent the exception names it even if later views are
      // missing too.
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et;
      // A view with id search_et that is not an EditText fails this typed assignment with
      // ClassCastException rather than reaching the null check.
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All five types differ, so an argument swap here would not compile; the root cast still
      // requires a LinearLayout.
      return new FragmentChatSearchListBinding((LinearLayout) rootView, clearImg, layoutEmpty,
          recyclerView, searchEt, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
