/*
 * Shows a custom chat message as a card of fixed width whose title comes from the attachment's
 * title value. addContainer inflates the shared card layout into the base container. bindData,
 * which needs the binding set there, sizes the card and parses the attachment string as JSON.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageManagerAdviceHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class ManagerAdviceViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = ManagerAdviceViewHolder.class.getSimpleName();

    /**
     * Inflated by addContainer; only its title view is written by bindData.
     */
    private ChatMessageManagerAdviceHolderBinding binding;


    public ManagerAdviceViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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
        // Integer math, multiplied first: 1080 px * 250 / 375 = 720 px.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);
        // Only title is read; a missing key gives null and an empty title, and tvSummary is never
        // set by this class.
        String title = attachObject.getString("title");

        binding.tvTitle.setText(title);

    }

}
