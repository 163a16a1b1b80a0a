/*
 * Shows Record items as rows with a title and an image: the disease text becomes the title, and
 * imgUrl is loaded through ImageLoaderUtils.
 */
package com.dalsatec.patient.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.Record;
import com.dalsatec.patient.util.ImageLoaderUtils;

import java.util.List;

public class KnowledgeSquareAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {
    public KnowledgeSquareAdapter(List<Record> mData) {
        super(R.layout.item_knowledge_square_recycle, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Record item) {
        holder.setText(R.id.item_title, item.getDisease());
        // A placeholder drawable is passed along with the URL. What shows while loading or on
        // failure is decided inside ImageLoaderUtils.
        ImageLoaderUtils.INSTANCE.loadImage(getContext(), item.getImgUrl(), (ImageView) holder.getView(R.id.item_image), R.drawable.ps_image_placeholder);
    }
}
