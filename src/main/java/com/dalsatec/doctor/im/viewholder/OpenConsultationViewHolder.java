/*
 * Shows a custom chat message as a card of fixed width with an action button. The card's text
 * comes from the attachment's summary value. The button is hidden in the patient app and visible
 * otherwise, and tapping it opens a fixed route through the router, with doctor authorization
 * going by the method name. addContainer must run before bindData, because it stores the binding.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.databinding.ChatMessageOpenConsultationHolderBinding;
import com.dalsatec.patient.util.UserTypeUtil;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class OpenConsultationViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = OpenConsultationViewHolder.class.getSimpleName();

    /**
     * Uses its own card layout, which has a button; it is assigned only in addContainer.
     */
    private ChatMessageOpenConsultationHolderBinding binding;

    public OpenConsultationViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageOpenConsultationHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean messageData, ChatMessageBean preMessageData) {
        super.bindData(messageData, preMessageData);

        int screenWidth = ScreenUtil.getScreenWidth(getContainer().getContext());
        // 250/375 of the screen width in integer math, multiplied first; 1080 px gives 720 px.
        int chatBubbleWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chatBubbleWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String attachStr = messageData.getMessageData().getMessage().getAttachStr();

        JSONObject attachObject = JSONObject.parseObject(attachStr);
        // The summary value is shown in the title view; a missing key leaves it empty.
        String summary = attachObject.getString("summary");
        binding.tvTitle.setText(summary);

        // Both branches set visibility explicitly, so the result never depends on the layout
        // default or on an earlier bind.
        if (UserTypeUtil.INSTANCE.isPatientApp()) {
            binding.tvButton.setVisibility(View.GONE);
        } else {
            binding.tvButton.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind and doesn't use the message, so each card opens
        // the same page with null arguments. In the patient app the button is GONE and can't be
        // tapped.
        binding.tvButton.setOnClickListener(v -> {
            MyFlutterBoostRouter.INSTANCE.openOptionsWithDoctorAuth("doctor/online_consultation_page", null,false);
        });

    }

}
