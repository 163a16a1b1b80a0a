/*
 * Shows each user folder's name and item count, so a count of 3 shows 3项. It hides the edit icon
 * for the default folder, so only non-default folders show it.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.UserFolder

class FileFolderAdapter : BaseQuickAdapter<UserFolder, BaseViewHolder>(
    R.layout.item_file_folder,
    null
) {

    override fun convert(holder: BaseViewHolder, item: UserFolder) {
        holder.run {
            setText(R.id.tv_name, item.folderName)
                .setText(R.id.tv_count, "${item.count}项")
            setGone(R.id.img_edit, item.isDefaultFolder)
        }
    }
}
