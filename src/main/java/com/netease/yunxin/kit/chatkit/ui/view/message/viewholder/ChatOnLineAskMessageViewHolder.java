/*
 * Renders an online-consultation card inside a chat row. addContainer inflates the card layout
 * into the base container. Each bind sizes the card to the screen, reads title, type, description,
 * sender and image URLs from the message's JSON attachment, and fills the text views and thumbnail
 * slots. addContainer must run before bindData, because bindData uses the binding it creates.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageOnlineAskViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.ImageActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/***
 * 线上问诊
 */
public class ChatOnLineAskMessageViewHolder extends ChatBaseMessageViewHolder {
  private static final String TAG = "ChatOnLineAskMessageViewHolder";
  /**
   * Set once in addContainer and reused each time this recycled holder is bound.
   */
  private ChatMessageOnlineAskViewHolderBinding binding;

  public ChatOnLineAskMessageViewHolder(ChatBaseMessageViewHolderBinding baseBinding, int viewType) {
    super(baseBinding, viewType);
  }

  @Override
  public void addContainer() {
    super.addContainer();
    // With attachToRoot set to true, the layout is added as a child of the base container instead
    // of being returned detached.
    binding =
        ChatMessageOnlineAskViewHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()), getContainer(), true);
  }

  @Override
  public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
    super.bindData(message, lastMessage);
    int width = ScreenUtil.getScreenWidth((getContainer().getContext()));
    // The card is 250/375 of the screen width in integer math, so a 1080 px screen gives
    // 1080*250/375 = 720 px.
    int rwidth = width * 250 / 375;

    FrameLayout.LayoutParams rparams = new FrameLayout.LayoutParams(rwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    binding.baseRoot.setLayoutParams(rparams);

    // Keys missing from the attachment come back as null from getString, and the text views below
    // then show empty text.
    JSONObject json = JSONObject.parseObject(message.getMessageData().getMessage().getAttachStr());
    String title = json.getString("title");
    String type = json.getString("type");
    String desc = json.getString("desc");
    String from = json.getString("from");
    List<String> imgUrls = new ArrayList<>();
    JSONArray imgUrlsArray = json.getJSONArray("imgUrls");
    // If the imgUrls key is absent, the list stays empty and every thumbnail slot is hidden below.
    if (imgUrlsArray != null) {
      for (int i = 0; i < imgUrlsArray.size() ; i ++) {
        imgUrls.add(imgUrlsArray.getString(i));
      }
    }

    binding.tv1.setText(title);
    binding.tvName.setText(from);
    binding.tvServiceType.setText(type);
    binding.tvDiseaseDescription.setText(desc);

    // The gap scales the same way: 10800/375 = 28.8, truncated to 28 px. Each square slot is
    // (720-56)/3 = 221 px, and every slot uses the gap as its right margin.
    int subW = 10 * width / 375;
    int whole = rwidth - subW - subW;
    int iWidth = whole / 3;
    LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(iWidth, iWidth);
    iparams.rightMargin = subW;
    binding.iv1.setLayoutParams(iparams);
    binding.iv2.setLayoutParams(iparams);
    binding.rlMore.setLayoutParams(iparams);

    // At most the first three URLs are loaded into thumbnails. The full list still goes to the
    // viewer on click. A recycled holder may carry the previous card's hidden slots.
    binding.iv1.setVisibility(View.VISIBLE);
    binding.iv2.setVisibility(View.VISIBLE);
    binding.rlMore.setVisibility(View.VISIBLE);
    if (imgUrls.size() == 0) {
      binding.iv1.setVisibility(View.GONE);
      binding.iv2.setVisibility(View.GONE);
      binding.rlMore.setVisibility(View.GONE);
    } else if (imgUrls.size() == 1) {
      Picasso.with(getContainer().getContext()).load(imgUrls.get(0)).into(binding.iv1);
      binding.iv2.setVisibility(View.GONE);
      binding.rlMore.setVisibility(View.GONE);
    } else if (imgUrls.size() == 2) {
      Picasso.with(getContainer().getContext()).load(imgUrls.get(0)).into(binding.iv1);
      Picasso.with(getContainer().getContext()).load(imgUrls.get(1)).into(binding.iv2);
      binding.rlMore.setVisibility(View.GONE);
    } else {
      Picasso.with(getContainer().getContext()).load(imgUrls.get(0)).into(binding.iv1);
      Picasso.with(getContainer().getContext()).load(imgUrls.get(1)).into(binding.iv2);
      Picasso.with(getContainer().getContext()).load(imgUrls.get(2)).into(binding.iv3);
    }

    // The listener is replaced on every bind and captures this bind's list, so a recycled row
    // opens its own images, starting at the first.
    binding.llImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ImageActivity.startActivity(getContainer().getContext(), (ArrayList<String>)imgUrls, 0);
      }
    });

  }
}
