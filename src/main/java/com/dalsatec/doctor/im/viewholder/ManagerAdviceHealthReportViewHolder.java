/*
 * Shows a custom chat message as a card of fixed width with a fixed title, filling its summary
 * from the JSON attachment. The attachment's content value is itself parsed as JSON, and its date
 * replaces the raw text when that succeeds. addContainer stores the binding that bindData writes
 * to, so it has to be called first.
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

public class ManagerAdviceHealthReportViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = ManagerAdviceHealthReportViewHolder.class.getSimpleName();

    /**
     * Assigned only in addContainer; bindData dereferences it without a check.
     */
    private ChatMessageManagerAdviceHolderBinding binding;


    public ManagerAdviceHealthReportViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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
        // Integer math with the multiply first: a 1080 px screen gives 1080 * 250 / 375 = 720 px
        // of bubble width.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);

        Log.d(TAG,"bindData: " + attachObject);

        String content = attachObject.getString("content");

        binding.tvTitle.setText("健康报告");
        // The raw content is set first so it is what remains visible if the nested parse below
        // fails.
        binding.tvSummary.setText(content);

        // When content parses as an object, its date replaces the summary, and a missing date key
        // clears it; any exception while parsing or reading is caught and printed, leaving the raw
        // content in place.
        try {
            JSONObject contentObject = JSONObject.parseObject(content);
            String date = contentObject.getString("date");
            binding.tvSummary.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
