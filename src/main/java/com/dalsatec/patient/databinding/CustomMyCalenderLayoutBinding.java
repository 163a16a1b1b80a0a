/*
 * Binds custom_my_calender_layout, whose root is a LinearLayout, to six children: a CalendarLayout
 * and a CalendarView from the com.haibin calendar library, an ExpandButton, two RelativeLayouts
 * and a month TextView. inflate builds the tree detached, attaches it to parent only when asked,
 * and passes it to bind. bind resolves each child by ID in declaration order and constructs the
 * holder only after all six are found. All fields are final, so a binding keeps referring to the
 * views found when bind ran.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dalsatec.patient.R;
import com.dalsatec.patient.view.ExpandButton;

public final class CustomMyCalenderLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ExpandButton expandButton;

  @NonNull
  public final RelativeLayout layoutMonth;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvMonth;

  private CustomMyCalenderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ExpandButton expandButton, @NonNull RelativeLayout layoutMonth,
      @NonNull RelativeLayout title, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.expandButton = expandButton;
    this.layoutMonth = layoutMonth;
    this.title = title;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own LinearLayout root, not
    // parent.
    View root = inflater.inflate(R.layout.custom_my_calender_layout, parent, false);
    if (attachToParent) {
      // The view is attached by hand only on request; if parent is null here, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyCalenderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and on a miss it breaks out of this block.
    // The code after the block therefore reports the first ID not found.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // findChildViewById returns null when the ID is absent or has no match, so each R.id
      // constant must match an id declared in the layout.
      id = R.id.expand_button;
      ExpandButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.layout_month;
      RelativeLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // This runs only once all six children are non-null; the cast requires the root to be a
      // LinearLayout.
      return new CustomMyCalenderLayoutBinding((LinearLayout) rootView, calendarLayout,
          calendarView, expandButton, layoutMonth, title, tvMonth);
    }
    // The failing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
