/*
 * Renders an add-medication advice message as a fixed-width card with a fixed title and a summary
 * taken from the attachment's "content" field. addContainer inflates the shared advice-card layout
 * into the base holder's container and keeps its binding. bindData sizes the card, logs the parsed
 * attachment and fills both texts, so addContainer must run first.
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

/**
 * 添加用药
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class ManagerAdviceAddDrugViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "ManagerAdviceAddDrugViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageManagerAdviceHolderBinding binding;

    public ManagerAdviceAddDrugViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageManagerAdviceHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        super.bindData(data, preMessage);

        // The width is 250/375 of the screen, truncated by integer division: 1080 px gives 720 px.
        int parentWidth = ScreenUtil.getScreenWidth(getContainer().getContext())*250/375;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(params);

        String attachStr = data.getMessageData().getMessage().getAttachStr();


        JSONObject jsonObject = JSONObject.parseObject(attachStr);

        // Logs the whole parsed attachment at debug level.
        Log.d(TAG, "bindData: "+jsonObject);
        String content = jsonObject.getString("content");

        binding.tvTitle.setText("添加用药");
        // Here the content is shown as-is; the other advice holders in this package instead parse
        // it as JSON and show its "date".
        binding.tvSummary.setText(content);


    }
}
