/*
 * Builds styled text for a TextView through a fluent Builder that wraps one
 * SpannableStringBuilder. Each call appends text and adds spans in call order: it can color whole
 * pieces or matched substrings, attach tap callbacks to substrings, or put a toggling checkbox
 * image over the first character. into or clickInto then hands the text to a TextView, and only
 * clickInto makes the clickable spans respond. The checkbox state lives in the Builder, and
 * MyImageSpan draws the image centered on the text line.
 */
package com.dalsatec.patient.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsatec.patient.R;

public class TextUtil {

    public static TextUtil.Builder getBuilder() {
        return new TextUtil.Builder();
    }

    public static class Builder {

        private SpannableStringBuilder strBuilder;
        private boolean isChecked = false;

        private Builder() {
            strBuilder = new SpannableStringBuilder();
        }

        public Builder append(CharSequence text) {
            strBuilder.append(text);
            return this;
        }

        /**
         * Reads the length before and after appending so the color span covers exactly the new
         * text; SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from inheriting the color.
         */
        public Builder append(CharSequence text, int color) {
            int start = strBuilder.length();
            strBuilder.append(text);
            int end = strBuilder.length();
            strBuilder.setSpan(new ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Appends text, then colors only the first occurrence of each listed string, found with
         * indexOf in text; strings absent from text are skipped.
         */
        public Builder replace(CharSequence text, int color, String... replaceStr) {
            strBuilder.append(text);
            for (int i = 0; i < replaceStr.length; i++) {
                String s = replaceStr[i];
                int index = text.toString().indexOf(s);
                if (index < 0) continue;
                int end = index + s.length();
                strBuilder.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        /**
         * Works like replace, but each found string gets a ClickableSpan that reports its index in
         * clickStr, so a string that is not found still uses up its index: with "Terms", "Privacy"
         * and no "Terms" in text, tapping Privacy passes 1.
         */
        public Builder click(CharSequence text, int color, TextUtil.OnClickListener onClickListener, String... clickStr) {
            strBuilder.append(text);
            for (int i = 0; i < clickStr.length; i++) {
                String s = clickStr[i];
                int index = text.toString().indexOf(s);
                if (index < 0) continue;
                int end = index + s.length();
                int position = i;
                strBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (onClickListener != null) {
                            onClickListener.onClick(position);
                        }
                    }

                    // Keeps the given color for the link and drops the default underline.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        /**
         * Puts the unchecked image over character 0..1, so the builder must already hold at least
         * one character, and makes that character clickable. Each tap flips isChecked, sets the
         * matching image span, pushes the builder into tv again so the new image is drawn, then
         * calls onChecked or onUnChecked.
         */
        public Builder checkBox(Context context, TextView tv, OnImageClickListener onImageClickListener) {
            setImageSpan(context, strBuilder, R.mipmap.ic_select_16_sel_no);
            strBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    isChecked = !isChecked;
                    if (isChecked) {
                        setImageSpan(context, strBuilder, R.mipmap.ic_select_16_sel_yes);
                        tv.setText(strBuilder);
                        onImageClickListener.onChecked();
                    } else {
                        setImageSpan(context, strBuilder, R.mipmap.ic_select_16_sel_no);
                        tv.setText(strBuilder);
                        onImageClickListener.onUnChecked();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);
                    ds.setUnderlineText(false);
                }
            }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Required for any click or checkBox span: LinkMovementMethod routes taps to
         * ClickableSpans, and a transparent highlight hides the background flash on the tapped
         * span.
         */
        public Builder clickInto(TextView textView) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(strBuilder);
            return this;
        }

        /**
         * Sets the text without a movement method, so ClickableSpans do not react here.
         */
        public Builder into(TextView textView) {
            textView.setText(strBuilder);
            return this;
        }
    }

    /**
     * Covers 0..1 with a MyImageSpan so the drawable is shown in place of the first character.
     */
    private static void setImageSpan(Context context, SpannableStringBuilder strBuilder, int drawableId) {
        strBuilder.setSpan(new MyImageSpan(context, drawableId, DynamicDrawableSpan.ALIGN_CENTER),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public interface OnImageClickListener {
        void onChecked();

        void onUnChecked();
    }

    public static class MyImageSpan extends ImageSpan {
        public MyImageSpan(@NonNull Context context, final int resourceId, int verticalAlignment) {
            super(context, resourceId, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Starts from bottom alignment, reading bounds.bottom as the drawable height; baseline
            // alignment then lifts the drawable by the descent.
            int transY = bottom - b.getBounds().bottom;
            if (mVerticalAlignment == ALIGN_BASELINE) {
                transY -= fm.descent;
            } else if (mVerticalAlignment == ALIGN_CENTER) {
                // Centers on the text: the midpoint of baseline+descent and baseline+ascent, minus
                // half the height. With y=100, ascent=-30, descent=8 and a 24 px drawable,
                // (108+70)/2=89 and 89-12=77, so the drawable spans 77..101.
                transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            }
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
