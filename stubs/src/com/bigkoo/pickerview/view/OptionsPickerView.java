/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a bottom dialog
 * with a title bar (cancel, title, confirm) and one or two linked NumberPicker wheels; the second
 * wheel lists the children of the row chosen in the first. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with a title bar and two NumberPicker wheels, built on the first show() and
 * reused after that. setPicker refills the wheels at once if the dialog already exists. Moving the
 * first wheel reloads the second with that row's children, and each refill selects the first row.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleBgColor, cancelColor, submitColor;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private Dialog dialog;
    private NumberPicker wheel1, wheel2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int titleBgColor, int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.titleBgColor = titleBgColor;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    /** Sets the first column and, per first-column row, the rows of the second column. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items == null ? Collections.emptyList() : options1Items;
        options2 = options2Items;
        if (dialog != null) fillWheels();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
            fillWheels();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", cancelColor, pad);
        cancel.setOnClickListener(v -> d.dismiss());
        TextView titleView = barText(title, Color.BLACK, pad);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", submitColor, pad);
        submit.setOnClickListener(v -> {
            d.dismiss();
            if (listener != null && !options1.isEmpty()) {
                // Only two wheels exist, so the third index passed is always 0, whereas
                // Android-PickerView reports the row chosen on its third wheel.
                listener.onOptionsSelect(wheel1.getValue(), wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0, 0, v);
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel(wheel2, children(newVal)));
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView barText(String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private void fillWheels() {
        fillWheel(wheel1, options1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fillWheel(wheel2, children(wheel1.getValue()));
    }

    private List<T> children(int row) {
        if (options2 == null || row < 0 || row >= options2.size() || options2.get(row) == null) {
            return Collections.emptyList();
        }
        return options2.get(row);
    }

    /** Shows items on the wheel, with the first row selected. */
    private void fillWheel(NumberPicker wheel, List<T> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
