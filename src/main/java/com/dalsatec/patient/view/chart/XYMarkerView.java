/*
 * Chart marker that labels the highlighted entry with its y value plus a unit suffix, and draws a
 * translucent green vertical band and a white-ringed green dot at that point. The chart library
 * calls refreshContent to set the text, getOffset to place the layout, and then draw, which paints
 * the band and dot before the layout.
 */
package com.dalsatec.patient.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalsatec.patient.R;

public class XYMarkerView extends MarkerView {

    private TextView tvContent;
    private String unit;
    /**
     * Half-width of the band in pixels. It also sets the dot radii (16 gives 14 and 6) and the gap
     * left above the point.
     */
    int rectWidth = 16;

    public XYMarkerView(Context context, String unitStr) {
        super(context, R.layout.custom_marker_view);
        tvContent = findViewById(R.id.tvContent);
        this.unit = unitStr;
    }

    // callbacks every time the MarkerView is redrawn, as the data changes
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(e.getY() + unit);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the label horizontally on the point and lifts it by its own height plus
        // rectWidth, so it sits clear of the dot.
        return new MPPointF(-(getWidth() / 2), -getHeight()-rectWidth);
    }

    //Draw custom MarkerView
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Paint mPaint = new Paint();
        //Draw a rectangular background color
        mPaint.setColor(0x4D40B082);
        float left = posX - rectWidth;
        canvas.drawRect(
                left,
                0,
                posX + rectWidth,
                posY + 1000,
                mPaint
        );
        //Draw circle
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(posX, posY, rectWidth - 2, mPaint);
        mPaint.setColor(0xFF40B082);
        canvas.drawCircle(posX, posY, rectWidth - 10, mPaint);

        //Call the original method to ensure that drawContent is called normally
        super.draw(canvas, posX, posY);
    }

}
