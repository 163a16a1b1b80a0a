/*
 * Renders a shared-patients card. bindData sets the title and content text from the message's
 * attachment JSON, collects each patient's avatarUrl in array order, and hands the list to
 * showAvatarList. showAvatarList fills up to four avatar slots, img01 to img04, from the front of
 * the list and hides the unused ones. Both methods read the binding set in addContainer, so
 * addContainer must run before bindData.
 */
package com.dalsatec.doctor.im.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsatec.patient.R;
import com.dalsatec.patient.databinding.ChatMessageSharePatientHolderBinding;
import com.dalsatec.patient.util.ImageLoaderUtils;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SharePatientViewHolder extends ChatBaseMessageViewHolder {

    private final static String TAG = SharePatientViewHolder.class.getSimpleName();

    /**
     * Holds the title, summary and four avatar image views; null until addContainer has run.
     */
    private ChatMessageSharePatientHolderBinding binding;


    public SharePatientViewHolder(ChatBaseMessageViewHolderBinding viewBinding, int msgViewType) {
        super(viewBinding, msgViewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        // Inflated straight into the base container with attachToRoot true.
        binding =
                ChatMessageSharePatientHolderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);

        // Card width is 250/375 of the screen width
        int screenWidth = ScreenUtil.getScreenWidth(getContainer().getContext());
        // For example, a 1080 px screen gives 720 px, and a 1000 px screen truncates to 666 px.
        int baseWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(baseWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String extensionStr = message.getMessageData().getMessage().getAttachStr();

        JSONObject jsonObject = JSONObject.parseObject(extensionStr);

        String title = jsonObject.getString("title");
        // The summary line is read from the content key.
        String summary = jsonObject.getString("content");

        binding.tvTitle.setText(title);
        binding.tvSummary.setText(summary);

        List<String> avatarUrls = new ArrayList<>();

        // If patients is missing or an entry cannot be read, the exception is printed and
        // showAvatarList is not called. The avatar slots then keep whatever the previous bind set.
        try {
            JSONArray patients = jsonObject.getJSONArray("patients");
            for (int i=0;i<patients.size();i++) {
                JSONObject patient = patients.getJSONObject(i);
                String avatarUrl = patient.getString("avatarUrl");
                // fastjson's getString yields null for an entry without avatarUrl, and that null
                // is still added, so list positions stay aligned with patient order.
                avatarUrls.add(avatarUrl);
            }
            showAvatarList(avatarUrls);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Shows min(size, 4) avatars, with slot k taking list element k, and sets every slot beyond
     * the count to GONE so a reused holder shows no leftover avatars. For example, 2 URLs fill
     * img01 and img02 and hide img03 and img04, while 6 URLs fill all four slots with the first
     * four and drop the last two.
     */
    private void showAvatarList(List<String> list) {
        // A null or empty list hides all four slots and loads nothing.
        if (list == null || list.size() ==0) {
            binding.img01.setVisibility(View.GONE);
            binding.img02.setVisibility(View.GONE);
            binding.img03.setVisibility(View.GONE);
            binding.img04.setVisibility(View.GONE);
            return;
        }
        // Each branch loads exactly as many images as it makes visible, with
        // R.mipmap.ic_avatar_patient passed as the loader's resource argument for every slot.
        if (list.size() == 1) {
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(0),
                    binding.img01,
                    R.mipmap.ic_avatar_patient
            );
            binding.img01.setVisibility(View.VISIBLE);
            binding.img02.setVisibility(View.GONE);
            binding.img03.setVisibility(View.GONE);
            binding.img04.setVisibility(View.GONE);
        }else if (list.size() == 2) {
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(0),
                    binding.img01,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(1),
                    binding.img02,
                    R.mipmap.ic_avatar_patient
            );
            binding.img01.setVisibility(View.VISIBLE);
            binding.img02.setVisibility(View.VISIBLE);
            binding.img03.setVisibility(View.GONE);
            binding.img04.setVisibility(View.GONE);
        }else if (list.size() == 3) {
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(0),
                    binding.img01,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(1),
                    binding.img02,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(2),
                    binding.img03,
                    R.mipmap.ic_avatar_patient
            );
            binding.img01.setVisibility(View.VISIBLE);
            binding.img02.setVisibility(View.VISIBLE);
            binding.img03.setVisibility(View.VISIBLE);
            binding.img04.setVisibility(View.GONE);
        }else if (list.size() == 4) {
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(0),
                    binding.img01,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(1),
                    binding.img02,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(2),
                    binding.img03,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(3),
                    binding.img04,
                    R.mipmap.ic_avatar_patient
            );
            binding.img01.setVisibility(View.VISIBLE);
            binding.img02.setVisibility(View.VISIBLE);
            binding.img03.setVisibility(View.VISIBLE);
            binding.img04.setVisibility(View.VISIBLE);
        }else if (list.size() > 4) {
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(0),
                    binding.img01,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(1),
                    binding.img02,
                    R.mipmap.ic_avatar_patient
            );
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(2),
                    binding.img03,
                    R.mipmap.ic_avatar_patient
            );
            binding.img01.setVisibility(View.VISIBLE);
            binding.img02.setVisibility(View.VISIBLE);
            binding.img03.setVisibility(View.VISIBLE);
            ImageLoaderUtils.INSTANCE.loadImage(
                    parent.getContext(),
                    list.get(3),
                    binding.img04,
                    R.mipmap.ic_avatar_patient
            );
            binding.img04.setVisibility(View.VISIBLE);
        }
    }


}
