/*
 * Binds each GroupBean to a row inflated from activity_choose_group_item. The row shows the group
 * name and a checkbox that mirrors the bean's isSelected flag.
 */
package com.dalsatec.doctor.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.doctor.bean.GroupBean;
import com.dalsatec.patient.R;

/**
 * 分组适配器
 */
public class GroupListAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    public GroupListAdapter() {
        super(R.layout.activity_choose_group_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupBean groupBean) {
        baseViewHolder.setText(R.id.tv_name,groupBean.getGroupName());
        CheckBox checkBox = baseViewHolder.findView(R.id.check_box);
        // Set on every bind so that a recycled row does not keep the previous item's check state.
        checkBox.setChecked(groupBean.isSelected());
    }
}
