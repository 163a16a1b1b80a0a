/*
 * Renders a clinical recruitment message as a fixed-width card with one title line taken from the
 * attachment JSON. addContainer inflates the card into the base holder's container and keeps its
 * binding. bindData then sizes the card and sets the title, so addContainer must have run before
 * any bind.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageClinicalRecruitmentHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/**
 * 临床招募消息卡片
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class ClinicalRecruitmentViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "ClinicalRecruitmentViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageClinicalRecruitmentHolderBinding binding;

    public ClinicalRecruitmentViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageClinicalRecruitmentHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        super.bindData(data, preMessage);

        // The width is 250/375 of the screen, truncated by integer division: 1080 px gives
        // 1080*250/375 = 720 px.
        int parentWidth = ScreenUtil.getScreenWidth(getContainer().getContext())*250/375;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(params);

        String attachStr = data.getMessageData().getMessage().getAttachStr();


        JSONObject jsonObject = JSONObject.parseObject(attachStr);

        // The title comes from the attachment's "drugName" key.
        String title = jsonObject.getString("drugName");

        binding.tvTitle.setText(title);


    }
}
