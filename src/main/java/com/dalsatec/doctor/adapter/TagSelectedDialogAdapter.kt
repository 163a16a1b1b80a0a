/*
 * Lists each TagBean's labelName in an item_selected_tag_dialog row and shows img_title only when
 * isSelected is true, so a changed flag shows once that row is bound again.
 */
package com.dalsatec.doctor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.doctor.bean.TagBean
import com.dalsatec.patient.R

class TagSelectedDialogAdapter(data: List<TagBean>) :
    BaseQuickAdapter<TagBean, BaseViewHolder>(
        R.layout.item_selected_tag_dialog,
        data as MutableList<TagBean>
    ) {
    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.setText(R.id.item_name, item.labelName)
        holder.setVisible(R.id.img_title, item.isSelected)
    }
}
