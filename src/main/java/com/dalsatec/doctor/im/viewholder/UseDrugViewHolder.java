/*
 * Renders a drug-use card message. bindData sizes the card root to 250/375 of the screen width and
 * fills the title and summary from the message's attachment JSON. The binding is inflated into the
 * base container by addContainer, which has to have run before bindData uses it.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageUseDrugHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class UseDrugViewHolder extends ChatBaseMessageViewHolder {

    private final static String TAG = UseDrugViewHolder.class.getSimpleName();

    private ChatMessageUseDrugHolderBinding binding;

    public UseDrugViewHolder(ChatBaseMessageViewHolderBinding viewBinding, int msgViewType) {
        super(viewBinding, msgViewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding =
                ChatMessageUseDrugHolderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);

        // Card width is 250/375 of the screen width
        int screenWidth = ScreenUtil.getScreenWidth(getContainer().getContext());
        // For example, a 1080 px screen gives 1080 * 250 / 375 = 720 px.
        int baseWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(baseWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String extensionStr = message.getMessageData().getMessage().getAttachStr();

        // This holder has no try block, so a parsing error here propagates out of bindData.
        JSONObject jsonObject = JSONObject.parseObject(extensionStr);

        String title = jsonObject.getString("title");
        String summary = jsonObject.getString("summary");

        binding.tvTitle.setText(title);
        binding.tvSummary.setText(summary);
    }
}
