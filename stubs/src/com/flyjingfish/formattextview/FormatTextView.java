/* Stand-in for FormatTextView (com.flyjingfish.formattextview), which no registry serves: a TextView
 * that fills the %s / %n$s placeholders of a format string with coloured, tappable labels. */
package com.flyjingfish.formattextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatTextView extends TextView {
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");
    private OnFormatClickListener onFormatClickListener;

    public FormatTextView(Context context) {
        super(context);
    }

    public FormatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormatText(String format, BaseFormat... formats) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher m = PLACEHOLDER.matcher(format);
        int last = 0;
        int next = 0;
        while (m.find()) {
            out.append(format, last, m.start());
            last = m.end();
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index < 0 || index >= formats.length) continue;
            int start = out.length();
            out.append(formats[index].getText(getContext()));
            Integer color = formats[index].getColor(getContext());
            if (color != null) {
                out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final int labelPos = index;
            out.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onFormatClickListener != null) onFormatClickListener.onLabelClick(labelPos);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keep the label's own colour, without the default link underline.
                }
            }, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        out.append(format, last, format.length());
        setText(out);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    public void setOnFormatClickListener(OnFormatClickListener listener) {
        this.onFormatClickListener = listener;
    }
}
