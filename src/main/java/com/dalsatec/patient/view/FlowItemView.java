/*
 * Tag chip that inflates a layout holding a name, a delete icon and a background container, and
 * offers two looks. setContentView applies the accent style and shows the delete icon only for
 * custom items, while setBasicView applies the grey style and always hides it. Every constructor
 * leads into the three-argument one, so the binding is ready before either setter runs.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dalsatec.patient.R;
import com.dalsatec.patient.databinding.CustomFlowItemBinding;

public class FlowItemView extends FrameLayout {

    CustomFlowItemBinding binding;

    public FlowItemView(Context context) {
        this(context, null);
    }

    public FlowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.custom_flow_item, this);
        binding = CustomFlowItemBinding.bind(view);
    }

    /**
     * isCustom only controls the delete icon; the text and background colours are the same for
     * both values.
     */
    public void setContentView(String itemName, boolean isCustom) {
        binding.itemName.setText(itemName);
        binding.itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_05B68C));
        binding.imgDel.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        binding.layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1A05B68C));
    }

    public void setBasicView(String itemName) {
        binding.itemName.setText(itemName);
        binding.itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_757886));
        binding.imgDel.setVisibility(GONE);
        binding.layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F6F6F6));
    }

}
