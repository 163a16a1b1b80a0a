/*
 * Renders a chat message whose attachment JSON holds a patient message and a list of target ids as
 * a fixed-width card. addContainer inflates the card layout into the base holder's container and
 * keeps its binding, so it must run before bindData, which reads that binding. bindData sizes the
 * card, shows the message as the title and wires a detail popup for the ids. In the patient app
 * only, it also picks the button label from the attachment's flag or, failing that, from the
 * message's local extension.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.databinding.ChatMessageAddTargetHolderBinding;
import com.dalsatec.patient.util.UserTypeUtil;
import com.dalsatec.patient.view.TargetDetailDialog;
import com.lxj.xpopup.XPopup;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 添加健康目标的消息类型消息
 * <p>
 * 健康目标锦囊
 * 继承自 ChatBaseMessageViewHolder 。
 */
public class AddTargetViewHolder extends ChatBaseMessageViewHolder {

    private static final String TAG = "AddTargetViewHolder";
    /**
     * Card views; assigned only in addContainer, so null until that has run.
     */
    private ChatMessageAddTargetHolderBinding binding;

    public AddTargetViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        binding = ChatMessageAddTargetHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        super.bindData(data, preMessage);


        // The card width is 250/375 of the screen width, truncated by integer division: a 1080 px
        // screen gives 1080*250/375 = 720 px.
        int parentWidth = ScreenUtil.getScreenWidth(getContainer().getContext())*250/375;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(params);

        String attachStr = data.getMessageData().getMessage().getAttachStr();


        JSONObject jsonObject = JSONObject.parseObject(attachStr);

        String patientMsg = jsonObject.getString("patientMsg");

        JSONArray targetIds = jsonObject.getJSONArray("targetIds");

        binding.tvTitle.setText(patientMsg);

        // The listener captures this message's targetIds, and each bind replaces the previous
        // listener, so the popup always lists the ids of the message now bound.
        binding.tvTargetDetail.setOnClickListener(v -> {
            // The popup is wider than the card, at 287/375 of the screen: 1080*287/375 = 826.56,
            // truncated to 826 px.
            int width = ScreenUtil.getScreenWidth(getContainer().getContext())*287/375;
            List<Integer> ids = targetIds.toJavaList(Integer.class);

            new XPopup.Builder(parent.getContext())
                    .enableDrag(false)
                    .popupWidth(width)
                    .asCustom(new TargetDetailDialog(parent.getContext(),ids))
                    .show();
        });

        Boolean isAdded = false;

        // When the attachment lacks the key, the flag keeps its default of false.
        if(jsonObject.containsKey("isAdded")){
            isAdded = jsonObject.getBoolean("isAdded");
        }


        if (UserTypeUtil.INSTANCE.isPatientApp()) {
            binding.tvButton.setVisibility(View.VISIBLE);
            // The attachment flag takes priority; the local extension is read only when that flag
            // is false.
            if(isAdded){
                binding.tvButton.setText("去填写");
            }else{
                boolean added = false;
                // A missing extension or missing "Added" key leaves added false; a value that is
                // not a Boolean makes the cast throw, which is caught here and also leaves it
                // false.
                try {
                    Map<String, Object> localExtension = data.getMessageData().getMessage().getLocalExtension();
                    if(localExtension!=null){
                        if(localExtension.containsKey("Added")){
                            Object o = localExtension.get("Added");
                            added = (boolean) o;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (added) {
                    binding.tvButton.setText("去填写");
                } else {
                    binding.tvButton.setText("一键添加");
                }
            }
        } else {
            // Outside the patient app the button is hidden and neither flag is read.
            binding.tvButton.setVisibility(View.GONE);
        }
    }
}
