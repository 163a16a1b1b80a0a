/*
 * Renders a scale card message. bindData sizes the card to 250/375 of the screen width, sets the
 * title from the message's attachment JSON, and toggles the finish marker from its status field.
 * The binding used by bindData is created in addContainer, which therefore has to run before any
 * bind.
 */
package com.dalsatec.doctor.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageScaleViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class ScaleViewHolder extends ChatBaseMessageViewHolder {

    private final static String TAG = ScaleViewHolder.class.getSimpleName();

    /**
     * Set by addContainer and reused across binds as the holder is recycled.
     */
    private ChatMessageScaleViewHolderBinding binding;


    public ScaleViewHolder(ChatBaseMessageViewHolderBinding viewBinding, int msgViewType) {
        super(viewBinding, msgViewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding =
                ChatMessageScaleViewHolderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);

        // Card width is 250/375 of the screen width
        int screenWidth = ScreenUtil.getScreenWidth(getContainer().getContext());
        // For example, a 1440 px screen gives 1440 * 250 / 375 = 960 px.
        int baseWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(baseWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String extensionStr = message.getMessageData().getMessage().getAttachStr();

        JSONObject jsonObject = JSONObject.parseObject(extensionStr);

        String title = jsonObject.getString("title");

        binding.tvName.setText(title);
        // Only a status equal to "finish" shows the marker. Every other value, including a missing
        // key, hides it, so a recycled holder never keeps a marker from its previous message.
        // Exceptions are printed and leave the visibility as it was.
        try {
            String status = jsonObject.getString("status");
            if (status != null && TextUtils.equals(status, "finish")) {
                binding.layoutFinish.setVisibility(View.VISIBLE);
            } else {
                binding.layoutFinish.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
