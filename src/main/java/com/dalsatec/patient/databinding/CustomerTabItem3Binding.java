/*
 * Wraps customer_tab_item3: a root RelativeLayout exposed both through getRoot and as the field
 * layout, plus a required TextView, itemName. inflate builds the tree detached, optionally adds it
 * to parent, and hands it to bind. bind resolves itemName by ID and builds the holder, or throws a
 * NullPointerException naming the ID.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class CustomerTabItem3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout layout;

  private CustomerTabItem3Binding(@NonNull RelativeLayout rootView, @NonNull TextView itemName,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTabItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTabItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.customer_tab_item3, parent, false);
    if (attachToParent) {
      // This is the only attach step; it throws a NullPointerException when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTabItem3Binding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break jumps past the constructor to the throw, with id set to the ID that was
    // sought.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root doubles as layout; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new CustomerTabItem3Binding((RelativeLayout) rootView, itemName, layout);
    }
    // The resource name of the missing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
