/*
 * Renders a question card message. bindData sizes the card to a fixed share of the screen width,
 * reads title and status from the message's attachment JSON, and shows the finish marker only when
 * status is "finish". bindData uses the binding set in addContainer, so addContainer must run
 * first.
 */
package com.dalsatec.doctor.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageQuestionViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class QuestionViewHolder extends ChatBaseMessageViewHolder {

    private final static String TAG = QuestionViewHolder.class.getSimpleName();

    private ChatMessageQuestionViewHolderBinding binding;


    public QuestionViewHolder(ChatBaseMessageViewHolderBinding viewBinding, int msgViewType) {
        super(viewBinding, msgViewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        // Attached to the base container, so this layout becomes part of the holder's view and
        // only its binding is kept.
        binding =
                ChatMessageQuestionViewHolderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);

        // Card width is 250/375 of the screen width
        int screenWidth = ScreenUtil.getScreenWidth(getContainer().getContext());
        // For example, a 720 px screen gives 720 * 250 / 375 = 480 px, and fractions are dropped
        // by integer division.
        int baseWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(baseWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String extensionStr = message.getMessageData().getMessage().getAttachStr();

        JSONObject jsonObject = JSONObject.parseObject(extensionStr);

        String title = jsonObject.getString("title");

        binding.tvName.setText(title);
        // Visibility is set in both branches because a reused holder may still show the marker
        // from an earlier finished card. A missing status counts as not finished, and an exception
        // here is only printed.
        try {
            String status = jsonObject.getString("status");
            if (status != null && TextUtils.equals(status, "finish")) {
                binding.layoutFinish.setVisibility(View.VISIBLE);
            }else {
                binding.layoutFinish.setVisibility(View.GONE);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
