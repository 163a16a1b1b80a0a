/*
 * Fixed-style chip that inflates its layout once through the constructor chain and, through
 * setTargetView, shows a name in the accent colour at a set text size. Every constructor delegates
 * to the three-argument one, so the binding exists before setTargetView is called.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dalsatec.patient.R;
import com.dalsatec.patient.databinding.CustomFlowTargetItemBinding;

public class FlowTargetItemView extends FrameLayout {

    CustomFlowTargetItemBinding binding;

    public FlowTargetItemView(Context context) {
        this(context, null);
    }

    public FlowTargetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTargetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.custom_flow_target_item, this);
        binding = CustomFlowTargetItemBinding.bind(view);
    }

    public void setTargetView(String itemName) {
        binding.itemName.setText(itemName);
        // setTextSize(float) works in scaled pixels, so 12 here means 12sp and follows the user's
        // font scale.
        binding.itemName.setTextSize(12);
        binding.itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_05B68C));
    }

}
