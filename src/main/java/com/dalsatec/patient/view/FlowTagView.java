/*
 * Selectable tag chip that keeps its own selected flag and recolours its text and border whenever
 * that flag changes. setContentView sets the name and the initial state, changeSelected flips it,
 * and getSelected reads it back. Every write goes through showSelected, so the colours always
 * match the flag.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dalsatec.patient.R;
import com.dalsatec.patient.databinding.CustomTagItemBinding;

public class FlowTagView extends RelativeLayout {

    CustomTagItemBinding binding;
    /**
     * Private and separate from View's own selection state, so isSelected() and setSelected()
     * neither see nor change it; read it through getSelected.
     */
    private boolean selected = false;

    public FlowTagView(Context context) {
        this(context, null);
    }

    public FlowTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.custom_tag_item, this);
        binding = CustomTagItemBinding.bind(view);
    }

    public void setContentView(String itemName, boolean selected) {
        binding.itemName.setText(itemName);
        this.selected = selected;
        showSelected();
    }

    public void changeSelected() {
        selected = !selected;
        showSelected();
    }

    public boolean getSelected() {
        return selected;
    }

    private void showSelected() {
        if (selected) {
            binding.itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_05B68C));
            // When selected, the border uses the same colour as the text.
            binding.layout.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_05B68C));
        } else {
            binding.itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9094A6));
            binding.layout.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_e4e7ed));
        }
    }
}
