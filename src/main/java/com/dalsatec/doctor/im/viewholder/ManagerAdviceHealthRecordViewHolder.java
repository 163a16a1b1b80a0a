/*
 * Shows one kind of custom chat message as a card of fixed width. addContainer inflates the card
 * layout into the base holder's container. bindData then sizes the card, parses the message's
 * attachment string as JSON and shows its content value under a fixed title. Only addContainer
 * assigns the binding, so it must run before bindData.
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

public class ManagerAdviceHealthRecordViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = ManagerAdviceHealthRecordViewHolder.class.getSimpleName();

    /**
     * Card views inflated into the container; null until addContainer runs, then used by every
     * later bindData call.
     */
    private ChatMessageManagerAdviceHolderBinding binding;


    public ManagerAdviceHealthRecordViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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
        // Sizes the bubble to 250/375 of the screen width; multiplying before dividing keeps
        // integer precision, e.g. 1080 px gives 270000 / 375 = 720 px, while 250 / 375 alone would
        // truncate to 0.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);

        Log.d(TAG,"bindData: " + attachObject);

        // A missing content key gives null, which TextView shows as empty text.
        String content = attachObject.getString("content");

        binding.tvTitle.setText("健康记录");
        binding.tvSummary.setText(content);

    }

}
