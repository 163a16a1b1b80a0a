/*
 * Renders a pre-visit advice message as a fixed-width card with a fixed title. The summary first
 * shows the attachment's raw "content" string and is then replaced by the "date" inside it when
 * that content parses as a JSON object. addContainer inflates the shared advice-card layout into
 * the base holder's container and keeps its binding, so it must run before bindData.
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
 * 诊前建议
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class ManagerAdviceBeforeAdviceViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "ManagerAdviceBeforeAdviceViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageManagerAdviceHolderBinding binding;

    public ManagerAdviceBeforeAdviceViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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

        Log.d(TAG, "bindData: "+jsonObject);
        String content = jsonObject.getString("content");

        binding.tvTitle.setText("诊前建议");
        // The raw content is set before parsing, so it stays visible if anything in the block
        // below throws.
        binding.tvSummary.setText(content);
        // Any exception here, from parsing or from reading the parsed object, is caught and
        // printed, leaving the raw content in place; content {"date":"D"} instead ends with "D"
        // shown.
        try {
            JSONObject object = JSONObject.parseObject(content);

            String date = object.getString("date");
            binding.tvSummary.setText(date);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
