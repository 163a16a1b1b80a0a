package com.dalsatec.patient.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Restricts a name field: only Chinese characters, letters and digits are kept, the text is cut at
 * maxLength characters, and the current length is written to a counter view (whose "/max" tail is
 * a separate view of the layout).
 */
public class LimitInputTextWatcher implements TextWatcher {

    /** Default length limit of a name. */
    public static final int DEFAULT_MAX_LENGTH = 20;
    /** Everything that is not a CJK ideograph, a Latin letter or a digit. */
    private static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");

    private final EditText editText;
    private final TextView countView;
    private final int maxLength;

    public LimitInputTextWatcher(EditText editText, TextView countView) {
        this(editText, countView, DEFAULT_MAX_LENGTH);
    }

    public LimitInputTextWatcher(EditText editText, TextView countView, int maxLength) {
        this.editText = editText;
        this.countView = countView;
        this.maxLength = maxLength;
        updateCount(editText.getText() == null ? 0 : editText.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String cleaned = NOT_ALLOWED.matcher(text).replaceAll("");
        if (cleaned.length() > maxLength) {
            cleaned = cleaned.substring(0, maxLength);
        }
        if (!cleaned.equals(text)) {
            // Replacing the text calls this watcher again, which then finds nothing to change.
            editable.replace(0, editable.length(), cleaned);
            editText.setSelection(editable.length());
            return;
        }
        updateCount(editable.length());
    }

    private void updateCount(int length) {
        if (countView != null) {
            countView.setText(String.valueOf(length));
        }
    }
}
