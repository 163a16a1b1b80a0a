/*
 * Renders a custom chat message as a card of fixed width whose title is fixed and whose summary is
 * the attachment's content value. addContainer inflates the card into the base container and keeps
 * its binding. bindData, which depends on that binding, sizes the card, parses the attachment
 * string as JSON, logs it and fills the two text views.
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

public class ManagerAdviceInputTargetViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = ManagerAdviceInputTargetViewHolder.class.getSimpleName();

    /**
     * Holds the inflated card; it stays null until addContainer runs.
     */
    private ChatMessageManagerAdviceHolderBinding binding;


    public ManagerAdviceInputTargetViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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
        // Bubble width is screen * 250 / 375 in integer math; a 1080 px screen gives 720 px, and
        // dividing first would give 0.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);

        Log.d(TAG,"bindData: " + attachObject);

        // Read as a string and shown unchanged; an absent key leaves the summary blank.
        String content = attachObject.getString("content");

        binding.tvTitle.setText("指标填写");
        binding.tvSummary.setText(content);

    }

}
