/*
 * Displays a custom chat message as a card of fixed width with a fixed title and the attachment's
 * content value as its summary. addContainer inflates the card layout into the base holder's
 * container. bindData later sizes the card from the screen width and fills it from the attachment
 * string, parsed as JSON. The binding is assigned only in addContainer, so that call must precede
 * bindData.
 */
package com.dalsatec.doctor.im.viewholder;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageManagerAdviceHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class ManagerAdviceManagerPlanViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = ManagerAdviceManagerPlanViewHolder.class.getSimpleName();

    /**
     * Card views kept from addContainer and written on each bind.
     */
    private ChatMessageManagerAdviceHolderBinding binding;

    public ManagerAdviceManagerPlanViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageManagerAdviceHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean messageData, ChatMessageBean preMessageData) {
        super.bindData(messageData, preMessageData);

        int screenWidth = ScreenUtil.getScreenWidth(getContainer().getContext());
        // Multiply then divide: 1080 px * 250 / 375 = 720 px; the reverse order would truncate 250
        // / 375 to 0.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);

        Log.d(TAG,"bindData: " + attachObject);

        // Shown as is; a missing content key yields null and an empty summary.
        String content = attachObject.getString("content");

        binding.tvTitle.setText("管理计划");
        binding.tvSummary.setText(content);

    }

}
