/*
 * Lists saved CommonWord phrases with an edit control on each row. Tapping it opens
 * AddCommonWordActivity and passes the phrase's text and id as the "content" and "id" extras.
 */
package com.dalsatec.patient.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.ui.AddCommonWordActivity;

public class EditCommonWordListAdapter extends BaseQuickAdapter<CommonWord, BaseViewHolder> {
    public EditCommonWordListAdapter() {
        super(R.layout.item_edit_common_word);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonWord item) {
        holder.setText(R.id.tv_content, item.getContent());
        //编辑
        holder.findView(R.id.tv_edit).setOnClickListener(v -> {
            // The listener captures the item bound at this moment. When a recycled row is bound
            // again, it gets a new listener with its new item.
            Intent intent = new Intent(getContext(), AddCommonWordActivity.class);
            intent.putExtra("content",item.getContent());
            intent.putExtra("id",item.getId());
            getContext().startActivity(intent);
        });

    }
}
