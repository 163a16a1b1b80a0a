/*
 * Shows a list of CommonWord phrases in which each row is either cut to one line or shown in full.
 * The expand flag is stored on each CommonWord item. The row's toggle flips that flag and then
 * rebinds the whole list, so convert sets the line limit and the label again from the flag.
 */
package com.dalsatec.patient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.CommonWord;

public class CommonWordListAdapter extends BaseQuickAdapter<CommonWord, BaseViewHolder> {

    private TextView tv_content;
    private TextView tv_edit;

    public CommonWordListAdapter() {
        super(R.layout.item_edit_common_word_dialog);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonWord item) {
        tv_content = holder.findView(R.id.tv_content);
        tv_edit = holder.findView(R.id.tv_edit);
        tv_content.setText(item.getContent());
        // A limit of 100 lines stands in for no limit. The label switches to the collapse text
        // "收起" when expanded and to the expand text "展开" when collapsed.
        if (item.isExpand()) {
            tv_content.setMaxLines(100);
            tv_edit.setText("收起");
        } else {
            tv_content.setMaxLines(1);
            tv_edit.setText("展开");
        }
        // Only content longer than 20 characters gets a toggle. For example, a 15-character phrase
        // has no toggle and stays on one line.
        if (item.getContent().length() > 20) {
            tv_edit.setVisibility(View.VISIBLE);
        } else {
            tv_edit.setVisibility(View.GONE);
        }
        tv_edit.setOnClickListener(v -> {
            if (item.isExpand()) {
                item.setExpand(false);
            } else {
                item.setExpand(true);
            }
            notifyDataSetChanged();
        });
    }

}
