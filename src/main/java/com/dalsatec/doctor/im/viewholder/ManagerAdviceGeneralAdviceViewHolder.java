/*
 * Renders a general advice message as a fixed-width card with a fixed title. Its summary is the
 * "date" read from the attachment's "content" field, which is parsed as a second JSON object.
 * addContainer inflates the shared advice-card layout into the base holder's container and keeps
 * its binding, so it must run first. bindData sizes the card, parses both layers and sets the
 * texts.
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
 * 常规建议
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class ManagerAdviceGeneralAdviceViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "ManagerAdviceGeneralAdviceViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageManagerAdviceHolderBinding binding;

    public ManagerAdviceGeneralAdviceViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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
        // Starts null, so when content does not yield an object the summary gets null rather than
        // the raw string.
        String date = null;
        // Any exception from parsing is caught and logged as a warning, and the explicit null
        // check skips a parse that returns no object; content {"date":"D"} shows "D".
        try {
            JSONObject object = JSONObject.parseObject(content);
            if (object != null) {
                date = object.getString("date");
            }
        } catch (Exception e) {
            Log.w(TAG, "bindData: content is not a JSON object", e);
        }

        binding.tvTitle.setText("常规建议");
        binding.tvSummary.setText(date);


    }
}
