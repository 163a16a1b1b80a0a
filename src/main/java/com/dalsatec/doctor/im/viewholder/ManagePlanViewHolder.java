/*
 * Renders a management-plan message as a fixed-width card showing a title, a task count and a
 * duration in days, all read from the attachment JSON. addContainer inflates the card into the
 * base holder's container and keeps its binding. bindData sizes the card and builds the two
 * labelled lines from string fields, so addContainer must have run before any bind.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageManagePlanViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/**
 * 管理方案消息卡片
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class ManagePlanViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "ManagePlanViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageManagePlanViewHolderBinding binding;

    public ManagePlanViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageManagePlanViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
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

        String title = jsonObject.getString("title");
        String taskNumber = jsonObject.getString("taskNumber");
        String taskTimes = jsonObject.getString("taskTimes");

        binding.tvName.setText(title);
        // Both counts are read as strings and wrapped in fixed text: taskNumber "5" and taskTimes
        // "30" show as "5个任务" and "时长30天".
        binding.tvTask.setText(taskNumber+"个任务");
        binding.tvDay.setText("时长"+taskTimes+"天");


    }
}
