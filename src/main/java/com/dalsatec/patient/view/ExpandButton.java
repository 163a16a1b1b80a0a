/*
 * Compound view that inflates a label beside an arrow icon and switches both between an expanded
 * and a collapsed look. The state lives in isExpand: setExpand sets it and changeExpand flips it,
 * and both redraw through changeState. Callers can drive the toggle and read the new state back
 * from changeExpand.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsatec.patient.R;

public class ExpandButton extends RelativeLayout {

    private TextView tvExpand;
    private ImageView imgArrow;

    /**
     * Starts false, but the label and icon are only set on the first setExpand or changeExpand
     * call.
     */
    private boolean isExpand = false;
    /**
     * Index 0 is shown while expanded and index 1 while collapsed; both are loaded once in init.
     */
    private Drawable[] arrowDrawables = new Drawable[2];

    public ExpandButton(Context context) {
        super(context);
        init(context);
    }

    public ExpandButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = View.inflate(context, R.layout.custom_expand_button, this);

        tvExpand = view.findViewById(R.id.tv_expand);
        imgArrow = view.findViewById(R.id.img_arrow);

        arrowDrawables[0] = ContextCompat.getDrawable(context,R.mipmap.ic_jiantou_12_grey_shang);
        arrowDrawables[1] = ContextCompat.getDrawable(context,R.mipmap.ic_jiantou_12_grey_xia);
    }

    public void setExpand(boolean isExpand){
        this.isExpand = isExpand;
        changeState();
    }

    private void changeState() {
        if (isExpand) {
            tvExpand.setText("收起");
            imgArrow.setImageDrawable(arrowDrawables[0]);
        } else {
            tvExpand.setText("展开");
            imgArrow.setImageDrawable(arrowDrawables[1]);
        }
    }

    /**
     * Returns the state after flipping, e.g. true when the view was collapsed before the call.
     */
    public boolean changeExpand(){
        isExpand = !isExpand;
        changeState();
        return isExpand;
    }
}
