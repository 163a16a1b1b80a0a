/*
 * Centered consent popup that asks the user to accept two documents. onCreate renders a sentence
 * with two clickable labels and opens the matching web page for whichever label is tapped. It
 * hands the cancel and confirm buttons to listeners supplied by the caller.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.view.View;

import com.flyjingfish.formattextview.BaseFormat;
import com.flyjingfish.formattextview.FormatText;
import com.flyjingfish.formattextview.FormatTextView;
import com.flyjingfish.formattextview.OnFormatClickListener;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.constant.H5Constants;
import com.lxj.xpopup.core.CenterPopupView;

public class ProtocolDialog extends CenterPopupView {
    /**
     * Caller-supplied handlers attached directly to the buttons; the dialog does not dismiss
     * itself on these clicks, so the listeners decide what happens next.
     */
    View.OnClickListener onCancelClickListener;
    View.OnClickListener onOkClickListener;

    public ProtocolDialog(Context context,View.OnClickListener onCancelClickListener,View.OnClickListener onOkClickListener) {
        super(context);
        this.onCancelClickListener = onCancelClickListener;
        this.onOkClickListener = onOkClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        FormatTextView textView=(FormatTextView) findViewById(R.id.text_view);
        // %1$s and %2$s are filled from the protocol2 and protocol3 string resources in that
        // order, which fixes the label positions the click handler relies on.
        textView.setFormatText("已经阅读并同意\n%1$s和%2$s",
                new BaseFormat[]{new FormatText().setResValue(R.string.protocol2).setTextColor(R.color.black),
                new FormatText().setResValue(R.string.protocol3).setTextColor(R.color.black)});
        textView.setOnFormatClickListener(new OnFormatClickListener() {
            @Override
            public void onLabelClick(int labelPos) {
                // Position 0 is the first label and opens the user page URL, position 1 opens the
                // agreement page; any other position does nothing.
                switch (labelPos){
                    case 0:
                        MyFlutterBoostRouter.INSTANCE.openScheme(H5Constants.INSTANCE.getH5User(),
                                null,false,false);
                        break;
                    case 1:
                        MyFlutterBoostRouter.INSTANCE.openScheme(H5Constants.INSTANCE.getH5Agreement(),
                                null,false,false);
                        break;
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(onCancelClickListener);

        findViewById(R.id.tv_ok).setOnClickListener(onOkClickListener);
    }
}
