/* Stand-in for MPAndroidChart's Legend, which no registry serves: one row of colour forms and series
 * labels, placed by the alignment settings. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, LINE }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, RIGHT }

    public enum LegendOrientation { HORIZONTAL }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;

    public void setForm(LegendForm form) { mForm = form; }

    public LegendForm getForm() { return mForm; }

    public void setVerticalAlignment(LegendVerticalAlignment a) { mVertical = a; }

    public LegendVerticalAlignment getVerticalAlignment() { return mVertical; }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) { mHorizontal = a; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontal; }

    public void setOrientation(LegendOrientation o) { mOrientation = o; }

    public LegendOrientation getOrientation() { return mOrientation; }

    /** Inside: drawn over the plot area instead of taking room beside it. */
    public void setDrawInside(boolean inside) { mDrawInside = inside; }

    public boolean isDrawInsideEnabled() { return mDrawInside; }
}
