/*
 * Binds a custom chat message into a card of fixed width under a fixed title. addContainer
 * inflates the card layout into the base holder's container. bindData sizes that card to a share
 * of the screen width, reads the attachment string as JSON and puts its content value in the
 * summary line. bindData needs the binding that addContainer stores.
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

public class ManagerAdviceInputFileViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = ManagerAdviceInputFileViewHolder.class.getSimpleName();

    /**
     * Set once by addContainer; every bindData call on this holder writes into these views.
     */
    private ChatMessageManagerAdviceHolderBinding binding;

    public ManagerAdviceInputFileViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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
        // 250/375 of the screen width, multiplied first so integer division doesn't drop to zero;
        // e.g. 1080 px becomes 720 px.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);

        Log.d(TAG,"bindData: " + attachObject);

        // The content value is shown as plain text; if the key is absent, the summary ends up
        // empty.
        String content = attachObject.getString("content");

        binding.tvTitle.setText("完善档案");
        binding.tvSummary.setText(content);

    }

}
