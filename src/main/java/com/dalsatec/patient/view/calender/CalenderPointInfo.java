/*
 * A RelativeLayout that inflates a label and a colored dot and fills them from the
 * MyPointInfoStyle XML attributes. Only the two-argument constructor, the one the layout inflater
 * calls for XML, builds the children and reads the attributes.
 */
package com.dalsatec.patient.view.calender;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsatec.patient.R;
import com.dalsatec.patient.view.DotView;

public class CalenderPointInfo extends RelativeLayout {
    private TextView tvText;
    private DotView imgDot;
    private int mColor;
    private String mText = "";

    public CalenderPointInfo(Context context) {
        super(context);
    }

    public CalenderPointInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyPointInfoStyle);
        // Index 0 of the styleable array is read as the dot color and index 1 as the text; the
        // color falls back to gray when the attribute is unset.
        mColor = obtainStyledAttributes.getColor(0, Color.GRAY);
        mText = obtainStyledAttributes.getString(1);
        // The attributes are recycled right after reading, so every attribute read has to happen
        // above this line.
        obtainStyledAttributes.recycle();
        View inflate = View.inflate(context, R.layout.custom_point_info, this);
        tvText = inflate.findViewById(R.id.tv_text);
        imgDot = inflate.findViewById(R.id.img_dot);
        tvText.setText(mText);
        imgDot.setColor(mColor);
    }

    public CalenderPointInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
