/*
 * Renders conversation search results with a name, a subtitle and an avatar. getInfo returns a
 * Triple of title, subtitle and placeholder image resource, chosen by the conversation's router
 * string. getAvatar picks the team icon for team chats and the user avatar otherwise. The
 * placeholder from getInfo is passed to the image loader along with that URL.
 */
package com.dalsatec.doctor.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.util.ImageLoaderUtils
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean

class ChatSearchAdapter : BaseQuickAdapter<ConversationBean, BaseViewHolder>(R.layout.item_chat_search) {
    override fun convert(holder: BaseViewHolder, item: ConversationBean) {
        val result = getInfo(item)
        holder.setText(R.id.tv_name,result.first)
        holder.setText(R.id.tv_title,result.second)
        ImageLoaderUtils.loadImage(context, getAvatar(item), holder.getView<ImageView>(R.id.img_avatar),result.third)
    }

    private fun getAvatar(item: ConversationBean) : String? {
        val infoData = item.infoData
        return if (TextUtils.equals(item.router, "imkit://chat/teamChat.page")) {
            infoData.teamInfo?.icon
        } else {
            infoData.avatar
        }
    }

    /**
     * The defaults are the conversation's name, an empty subtitle and the patient placeholder, and
     * any router other than the two handled below keeps them.
     */
    private fun getInfo(item: ConversationBean): Triple<String?, String, Int> {
        var first: String? = item.infoData.name
        var second = ""
        var third = R.mipmap.ic_avatar_patient
        val infoData = item.infoData
        // For one-to-one chats, userType in the user's extensionMap selects the fields. A missing
        // map, a missing userType or a userType other than 0, 1 or 2 keeps the defaults.
        if (TextUtils.equals(item.router, "imkit://chat/p2pChat.page")) {
            infoData.userInfo?.let { userInfo ->
                userInfo.extensionMap?.let { map ->
                    if (map["userType"] != null) {
                        // 0: 医生, 1: 患者, 2: 研究助理
                        when (map["userType"] as Int) {
                            0 -> {
                                // For a doctor, fullName replaces the name, rankInfo becomes the
                                // subtitle, and the doctor placeholder is used.
                                first = if (map["fullName"] != null) map["fullName"] as String else first
                                second = if (map["rankInfo"] != null) map["rankInfo"] as String else second
                                third = R.mipmap.ic_avatar_doctor
                            }
                            1 -> {
                                first = if (map["fullName"] != null) map["fullName"] as String else first
                                // For a patient, the subtitle is the nickname in parentheses.
                                // Without a nickname, it is the account name in parentheses when
                                // that differs from fullName. For example, fullName "A" with name
                                // "B" gives "(B)", and when both are equal the subtitle stays
                                // empty.
                                second = if (map["nickName"] != null) {
                                    "(${map["nickName"] as String})"
                                } else if (userInfo.name != map["fullName"]) {
                                    "(${userInfo.name})"
                                } else {
                                    second
                                }
                            }
                            2 -> {
                                first = if (map["fullName"] != null) map["fullName"] as String else first
                                second = "研究助理"
                                third = R.mipmap.ic_avatar_student
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(item.router, "imkit://chat/teamChat.page")) {
            infoData.teamInfo?.let {
                // Team chats show the team name followed by its member count, so a team "T" with
                // 12 members becomes "T(12)".
                first = "${it.name}(${it.memberCount})"
                third = R.mipmap.ic_avatar_group_chat
            }
        }
        return Triple(first, second, third)
    }
}
