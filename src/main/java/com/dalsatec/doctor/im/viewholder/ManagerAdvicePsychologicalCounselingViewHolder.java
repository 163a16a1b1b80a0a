/*
 * Renders a custom chat message as a card of fixed width with a fixed title. Its summary shows
 * only a date taken from JSON nested inside the attachment's content value. addContainer inflates
 * the card into the base container and stores the binding, so it has to be called before bindData.
 * Parse failures in the nested step are logged as warnings rather than thrown, so the card still
 * binds.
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

public class ManagerAdvicePsychologicalCounselingViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = ManagerAdvicePsychologicalCounselingViewHolder.class.getSimpleName();

    /**
     * Null until addContainer inflates the card; bindData uses it without a check.
     */
    private ChatMessageManagerAdviceHolderBinding binding;


    public ManagerAdvicePsychologicalCounselingViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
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
        // 250/375 of the screen width, multiplied first so integer division keeps precision: 1080
        // px gives 720 px.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);

        Log.d(TAG,"bindData: " + attachObject);

        String content = attachObject.getString("content");

        // content should itself be a JSON object string. A missing content or one that is not
        // an object leaves the date empty, as in the health-report holder.
        String date = null;
        try {
            JSONObject contentObject = JSONObject.parseObject(content);
            // The null check keeps a null parse result out of the catch path, so that case binds
            // quietly with no warning.
            if (contentObject != null) {
                date = contentObject.getString("date");
            }
        } catch (Exception e) {
            // The stack trace goes to the log; binding continues with date still null.
            Log.w(TAG, "bindData: content is not a JSON object", e);
        }

        binding.tvTitle.setText("心理疏导");
        // Unlike the health-report card, the raw content is never shown here: only the date, or
        // empty text when date stayed null.
        binding.tvSummary.setText(date);

    }

}
