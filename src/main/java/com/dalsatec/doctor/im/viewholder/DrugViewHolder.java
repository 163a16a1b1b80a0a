/*
 * Renders a drug message as a fixed-width card whose title and summary come from the message
 * attachment JSON. addContainer inflates the card into the base holder's container and keeps its
 * binding. bindData later sizes and fills that binding, so the two must run in that order.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageDrugHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/**
 * 药品消息卡片
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class DrugViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "DrugViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageDrugHolderBinding binding;

    public DrugViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageDrugHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        super.bindData(data, preMessage);

        // The width is 250/375 of the screen, truncated by integer division: a 1080 px screen
        // gives 720 px.
        int parentWidth = ScreenUtil.getScreenWidth(getContainer().getContext())*250/375;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(params);

        String attachStr = data.getMessageData().getMessage().getAttachStr();


        JSONObject jsonObject = JSONObject.parseObject(attachStr);

        String title = jsonObject.getString("drugName");
        // The summary line shows the attachment's "company" value, shown as-is under the drug
        // name.
        String summary = jsonObject.getString("company");

        binding.tvTitle.setText(title);
        binding.tvSummary.setText(summary);


    }
}
