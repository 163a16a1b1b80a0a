/*
 * Binds each TagBean to a row inflated from activity_choose_tag_item. The row shows the label name
 * and a checkbox that mirrors the bean's selection flag.
 */
package com.dalsatec.doctor.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.doctor.bean.TagBean;
import com.dalsatec.patient.R;

/**
 * 标签适配器
 */
public class TagListAdapter  extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public TagListAdapter() {
        super(R.layout.activity_choose_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TagBean tagBean) {
        baseViewHolder.setText(R.id.tv_name,tagBean.getLabelName());
        CheckBox checkBox = baseViewHolder.findView(R.id.check_box);
        // getIsSelected returns a Boolean that is unboxed here, so a bean needs isSelected set
        // before it is shown.
        checkBox.setChecked(tagBean.getIsSelected());
    }
}
