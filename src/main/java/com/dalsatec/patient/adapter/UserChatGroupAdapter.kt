/*
 * Binds chat groups to rows with the group icon, name, a chatting count, a join button and up to
 * four member avatars. The adapter is created with null data, so the owner supplies rows later.
 * Implementing LoadMoreModule turns on the library's load-more support for paging.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.UserChatGroupBean
import com.dalsatec.patient.util.ImageLoaderUtils

class UserChatGroupAdapter: BaseQuickAdapter<UserChatGroupBean, BaseViewHolder>(R.layout.item_user_chat_group,
    null
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserChatGroupBean) {
        ImageLoaderUtils.loadImage(context, item.icon, holder.getView(R.id.imageView), R.mipmap.ic_image_placeholder)
        holder.setText(R.id.tv_name, item.tname)
        // The count comes from item.size, not from the member list. For example, size 12 with four
        // members shows "12人正在聊天" next to four avatars.
        holder.setText(R.id.tv_count, "${item.size}人正在聊天")
        
        // setGone with true hides the add button for groups already joined. With false the button
        // is shown again on a recycled row.
        holder.setGone(R.id.button_add, item.alreadyGrouped)

        // 添加前四个用户头像
        val memberList = item.userChatGroupMembers
        // Each branch loads the first N avatars and hides the remaining slots, so a recycled row
        // drops avatars from its previous group. Lists over 4 show the first four; an empty list hides all slots.
        if (memberList.size >= 4) {
            // A member with null custom2 passes a null icon. ic_avatar_patient is given as the
            // last argument.
            ImageLoaderUtils.loadImage(context, memberList[0].custom2?.icon, holder.getView(R.id.img01), R.mipmap.ic_avatar_patient)
            ImageLoaderUtils.loadImage(context, memberList[1].custom2?.icon, holder.getView(R.id.img02), R.mipmap.ic_avatar_patient)
            ImageLoaderUtils.loadImage(context, memberList[2].custom2?.icon, holder.getView(R.id.img03), R.mipmap.ic_avatar_patient)
            ImageLoaderUtils.loadImage(context, memberList[3].custom2?.icon, holder.getView(R.id.img04), R.mipmap.ic_avatar_patient)

            // These explicit visible calls are needed because an earlier bind of this holder may
            // have hidden slots.
            holder.setVisible(R.id.img01,true)
            holder.setVisible(R.id.img02,true)
            holder.setVisible(R.id.img03,true)
            holder.setVisible(R.id.img04,true)
        } else if (memberList.size == 3) {
            ImageLoaderUtils.loadImage(context, memberList[0].custom2?.icon, holder.getView(R.id.img01), R.mipmap.ic_avatar_patient)
            ImageLoaderUtils.loadImage(context, memberList[1].custom2?.icon, holder.getView(R.id.img02), R.mipmap.ic_avatar_patient)
            ImageLoaderUtils.loadImage(context, memberList[2].custom2?.icon, holder.getView(R.id.img03), R.mipmap.ic_avatar_patient)

            holder.setVisible(R.id.img01,true)
            holder.setVisible(R.id.img02,true)
            holder.setVisible(R.id.img03,true)
            // GONE rather than INVISIBLE, so unused slots take no space.
            holder.setGone(R.id.img04,true)
        }else if (memberList.size == 2) {
            ImageLoaderUtils.loadImage(context, memberList[0].custom2?.icon, holder.getView(R.id.img01), R.mipmap.ic_avatar_patient)
            ImageLoaderUtils.loadImage(context, memberList[1].custom2?.icon, holder.getView(R.id.img02), R.mipmap.ic_avatar_patient)

            holder.setVisible(R.id.img01,true)
            holder.setVisible(R.id.img02,true)
            holder.setGone(R.id.img03,true)
            holder.setGone(R.id.img04,true)
        }else if (memberList.size == 1) {
            ImageLoaderUtils.loadImage(context, memberList[0].custom2?.icon, holder.getView(R.id.img01), R.mipmap.ic_avatar_patient)

            holder.setVisible(R.id.img01,true)
            holder.setGone(R.id.img02,true)
            holder.setGone(R.id.img03,true)
            holder.setGone(R.id.img04,true)
        } else {
            // Reached only for an empty member list.
            holder.setGone(R.id.img01,true)
            holder.setGone(R.id.img02,true)
            holder.setGone(R.id.img03,true)
            holder.setGone(R.id.img04,true)
        }

    }
}
