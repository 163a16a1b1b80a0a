/*
 * Renders a patient sign-in card in a chat row. addContainer inflates the card layout into the
 * base container. bindData sets the card to 250/375 of the screen width, reads title, disease
 * name, disease description and sender from the message's JSON attachment, and fills the text
 * views. The description row appears only when a description is present.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessagePatientSignInViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.utils.StringUtils;

/**
 * 患者签到信息界面
 */
public class ChatPatientSignInMessageViewHolder extends ChatBaseMessageViewHolder {
  private static final String TAG = "ChatPatientSignInMessageViewHolder";
  /**
   * Created in addContainer; bindData depends on it.
   */
  private ChatMessagePatientSignInViewHolderBinding binding;

  public ChatPatientSignInMessageViewHolder(ChatBaseMessageViewHolderBinding baseBinding, int viewType) {
    super(baseBinding, viewType);
  }

  @Override
  public void addContainer() {
    super.addContainer();
    binding =
            ChatMessagePatientSignInViewHolderBinding.inflate(
                    LayoutInflater.from(parent.getContext()), getContainer(), true);
  }

  @Override
  public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
    super.bindData(message, lastMessage);
    int width = ScreenUtil.getScreenWidth((getContainer().getContext()));
    int rwidth = width * 250 / 375;

    FrameLayout.LayoutParams rparams = new FrameLayout.LayoutParams(rwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    binding.baseRoot.setLayoutParams(rparams);

    // Missing keys give null strings, which the views below show as empty text.
    JSONObject json = JSONObject.parseObject(message.getMessageData().getMessage().getAttachStr());
    String title = json.getString("title");
    String diseaseName = json.getString("diseaseName");
    String diseaseDesc = json.getString("diseaseDesc");
    String from = json.getString("from");

    binding.tv1.setText(title);
    binding.tvName.setText(from);
    binding.tvServiceType.setText(diseaseName);

    // An empty or absent description hides both its label and its text. The else branch makes both
    // visible again, because a recycled holder may still have them hidden from an earlier card.
    if (StringUtils.isEmpty(diseaseDesc) == true) {
      binding.tvDiseaseTitle.setVisibility(View.GONE);
      binding.tvDiseaseDescription.setVisibility(View.GONE);
    } else {
      binding.tvDiseaseTitle.setVisibility(View.VISIBLE);
      binding.tvDiseaseDescription.setVisibility(View.VISIBLE);
      binding.tvDiseaseDescription.setText(diseaseDesc);
    }

  }
}
