/*
 * Renders an appointment card from a message attachment JSON that holds patient details, visit
 * data, a status and cancel information. addContainer inflates the card into the base holder's
 * container and keeps its binding, which bindData needs, so addContainer must run first. bindData
 * fills the common text fields and then branches by app type. Both branches show the cancel reason
 * and who cancelled when the status is "cancel". Only the non-patient branch shows a cancel
 * button, for status "order", and that button opens a dialog carrying the appointment id.
 */
package com.dalsatec.doctor.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalsatec.doctor.im.team.CancelOrderDialog;
import com.dalsatec.patient.util.UserTypeUtil;
import com.lxj.xpopup.XPopup;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageOrderViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/**
 * 患者和医生预约使用的卡片
 * <p>
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class ChatOrderMessageViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "ChatOrderMessageViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageOrderViewHolderBinding binding;

    public ChatOrderMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageOrderViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        super.bindData(data, preMessage);

        // The card is 250/375 of the screen width, truncated: a 1080 px screen gives 720 px.
        int parentWidth = ScreenUtil.getScreenWidth(getContainer().getContext()) * 250 / 375;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(params);

        String attachStr = data.getMessageData().getMessage().getAttachStr();
        JSONObject jsonObject = JSONObject.parseObject(attachStr);

        String title = jsonObject.getString("title");
        String from = jsonObject.getString("from");
        int age = jsonObject.getIntValue("age");
        String type = jsonObject.getString("outpatientServiceType");
        String date = jsonObject.getString("visitDate");
        String orderNum = jsonObject.getString("appointmentCode");
        // Kept boxed; the only reader is the cancel dialog created by the button listener below.
        Integer appointmentId = jsonObject.getInteger("appointmentId");
        String reason = jsonObject.getString("reason");
        String cancelFrom = jsonObject.getString("cancelFrom");
        String gender = jsonObject.getString("gender");
        String status = jsonObject.getString("status");

        binding.tv1.setText(title);
        // Joins three fields with single spaces, so from "A", gender "男" and age 30 show as "A 男
        // 30".
        binding.tvName.setText(from + " " + gender + " " + age);
        binding.tvServiceType.setText(type);
        binding.tvTime.setText(date);
        binding.tvOrderNo.setText(orderNum);

        // 是否是患者端使用
        if(UserTypeUtil.INSTANCE.isPatientApp()){
            // Each bind first hides all four cancel-related views, so what shows depends only on
            // this message's status and not on what these views held after an earlier bind.
            binding.btnCancel.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            binding.tv6.setVisibility(View.GONE);
            binding.tvCancelReason.setVisibility(View.GONE);
            // Only "order" and "cancel" are handled. Any other status keeps tv6 and the reason
            // views hidden.
            if (TextUtils.equals(status, "order")) {
                binding.tv6.setVisibility(View.GONE);
                binding.tvCancelReason.setVisibility(View.GONE);
            } else if (TextUtils.equals(status, "cancel")) {
                binding.tv6.setVisibility(View.VISIBLE);
                binding.tvCancelReason.setVisibility(View.VISIBLE);
                binding.tvCancelReason.setText(reason);
                binding.btnCancel.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.VISIBLE);
                // Any cancelFrom other than "doctor", including a missing one, is labelled as
                // cancelled by the patient.
                if (TextUtils.equals(cancelFrom, "doctor")) {
                    binding.tvCancel.setText("医生已取消");
                } else {
                    binding.tvCancel.setText("患者已取消");
                }
            }
        }else{
            // Same reset of the four cancel-related views as in the patient branch, for the same
            // reason.
            binding.tvCancel.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.tv6.setVisibility(View.GONE);
            binding.tvCancelReason.setVisibility(View.GONE);
            if (TextUtils.equals(status, "order")) {
                binding.tv6.setVisibility(View.GONE);
                binding.tvCancelReason.setVisibility(View.GONE);
                // The cancel button appears only here: in the non-patient app, for status "order".
                binding.btnCancel.setVisibility(View.VISIBLE);
                binding.btnCancel.setText("取消预约");
                binding.btnCancel.setClickable(true);
                // The lambda captures this message's appointmentId, and each bind replaces the
                // listener, so the dialog always gets the id of the message now shown.
                binding.btnCancel.setOnClickListener(v -> {
                    CancelOrderDialog dialog = new CancelOrderDialog(binding.getRoot().getContext(), appointmentId);
                    new XPopup.Builder(binding.getRoot().getContext()).asCustom(dialog).show();
                });
            } else if (TextUtils.equals(status, "cancel")) {
                binding.tv6.setVisibility(View.VISIBLE);
                binding.tvCancelReason.setVisibility(View.VISIBLE);
                binding.tvCancelReason.setText(reason);
                binding.btnCancel.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.VISIBLE);
                if (TextUtils.equals(cancelFrom, "doctor")) {
                    binding.tvCancel.setText("医生已取消");
                } else {
                    binding.tvCancel.setText("患者已取消");
                }
            }
        }


    }
}
