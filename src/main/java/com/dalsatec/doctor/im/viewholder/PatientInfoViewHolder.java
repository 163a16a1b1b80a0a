/*
 * Renders a patient card message in the chat list. bindData parses the message's attachment string
 * as JSON and fills the name, a gender/age/phone summary line and the avatar. It then rebuilds the
 * row list under the card: one optional visit-record row built from bizTime and bizType by
 * createBizItemView, and one row per entry of the advices array built by createItemView. Tapping
 * the avatar or the info area goes through openPatientHomePage, while each advice row's detail
 * view opens a route chosen by its adviceType. The binding field is set in addContainer and read
 * by every later bind, so addContainer has to have run before bindData.
 */
package com.dalsatec.doctor.im.viewholder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.databinding.ChatMessagePatientInfoHolderBinding;
import com.dalsatec.patient.util.ImageLoaderUtils;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import java.util.HashMap;
import java.util.Map;

public class PatientInfoViewHolder extends ChatBaseMessageViewHolder {

    private final static String TAG = PatientInfoViewHolder.class.getSimpleName();

    /**
     * Views of the inflated card layout; null until addContainer has run.
     */
    private ChatMessagePatientInfoHolderBinding binding;


    public PatientInfoViewHolder(ChatBaseMessageViewHolderBinding viewBinding, int msgViewType) {
        super(viewBinding, msgViewType);
    }

    @Override
    public void addContainer() {
        super.addContainer();
        // Inflated with attachToRoot true, so the card layout becomes a child of the base holder's
        // container and only the generated binding is kept.
        binding =
                ChatMessagePatientInfoHolderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);

        // Card width is 250/375 of the screen width
        int screenWidth = ScreenUtil.getScreenWidth(getContainer().getContext());
        // Integer math truncates. A 1080 px screen gives 1080 * 250 / 375 = 720 px, and a 1000 px
        // screen gives 250000 / 375 = 666 px.
        int baseWidth = screenWidth * 250 / 375;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(baseWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.baseRoot.setLayoutParams(layoutParams);

        String extensionStr = message.getMessageData().getMessage().getAttachStr();

        JSONObject jsonObject = JSONObject.parseObject(extensionStr);
        Log.d(TAG, "bindData: " + jsonObject);

        String patientName = jsonObject.getString("patientName");
        // patientId and doctorId are read as Integer and unboxed to int, so both keys must be
        // present for the bind to get past this point.
        int patientId = jsonObject.getInteger("patientId");
        int doctorId = jsonObject.getInteger("doctorId");
        String patientPhone = jsonObject.getString("patientPhone");
        String gender = jsonObject.getString("patientGender");
        String age = jsonObject.getString("patientAge");
        String patientAvatarUrl = jsonObject.getString("patientAvatarUrl");
        JSONArray advices = jsonObject.getJSONArray("advices");

        // Any gender other than exactly "male" is shown as 女. For example, male with age "30"
        // gives "男 | 30岁 | " followed by the phone string.
        String summary = (gender.equals("male") ? "男" : "女") + " | " + age + "岁" + " | " + patientPhone;

        binding.tvName.setText(patientName);
        binding.tvSummary.setText(summary);

        ImageLoaderUtils.INSTANCE.loadImage(
                getContainer().getContext(),
                patientAvatarUrl,
                binding.avatar,
                R.mipmap.ic_avatar_patient
        );

        // setOnClickListener replaces the listener from the previous bind, so a reused holder
        // opens the patient of the message it currently shows.
        binding.infoLayout.setOnClickListener(v -> {
            openPatientHomePage(patientId);
        });
        binding.avatar.setOnClickListener(v -> {
            openPatientHomePage(patientId);
        });

        // A reused holder still shows the rows of its previous message, so they are dropped first.
        binding.layoutGroup.removeAllViews();
        // The visit-record row is optional and is added only when the bizTime key exists. Any
        // exception while building it is printed and swallowed, so the advice rows below still
        // render.
        try {
            if (jsonObject.containsKey("bizTime")) {
                String bizTime = jsonObject.getString("bizTime");
                String bizType = jsonObject.getString("bizType");
                View bizTimeView = createBizItemView(bizTime, bizType);
                binding.layoutGroup.addView(bizTimeView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // advices must be present in the JSON. Each entry becomes one row in array order, placed
        // after the visit-record row when there is one.
        if (advices.size() >0) {
            for (int i=0;i<advices.size();i++) {
                JSONObject advice = advices.getJSONObject(i);
                View view = createItemView(advice, patientId, doctorId);
                binding.layoutGroup.addView(view);
            }
        }
    }


    /**
     * Resolves the home page route through MyFlutterBoostRouter first and does nothing when no
     * route comes back. The patient id is passed under the key userId.
     */
    private void openPatientHomePage(int patientId) {
        String uri = MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter("/homePageIndexPage");
        if (uri != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", patientId);
            MyFlutterBoostRouter.INSTANCE.openOptions(uri, params);
        }
    }

    /**
     * Builds the single visit-record row from the same row layout as the advice rows, with the
     * detail view hidden because this row has no detail page.
     */
    private View createBizItemView(String bizTime, String bizType) {
        // Inflated with a null parent, so the layout's root params are not applied. The params set
        // below give the row full width and the 10dp top and 2dp bottom margins.
        View view = LayoutInflater.from(getContainer().getContext()).inflate(R.layout.chat_message_patient_info_holder_item, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = SizeUtils.dp2px(10);
        lp.bottomMargin = SizeUtils.dp2px(2);

        TextView tvTitle = view.findViewById(R.id.info_title);
        TextView tvContent = view.findViewById(R.id.info_content);
        TextView tvDetail = view.findViewById(R.id.info_detail);

        tvDetail.setVisibility(View.GONE);
        view.setLayoutParams(lp);

        tvTitle.setText("挂号咨询记录");
        // Only scancode, online and appoint set the content line, each as a label followed by
        // bizTime; bizType online with bizTime T gives 在线咨询:T. Any other bizType leaves the
        // content as the freshly inflated layout has it.
        if ("scancode".equals(bizType)) {
            String summary = "扫码报道:" + bizTime;
            tvContent.setText(summary);

        }else if ("online".equals(bizType)) {
            String summary = "在线咨询:" + bizTime;
            tvContent.setText(summary);
        }else if ("appoint".equals(bizType)) {
            String summary = "预约挂号:" + bizTime;
            tvContent.setText(summary);
        }
        return view;
    }

    /**
     * Builds one advice row. The content line shows recordTime, and adviceType picks both the
     * title and the route opened when the detail view is tapped.
     */
    private View createItemView(JSONObject advice, int patientId, int doctorId) {
        String adviceType = advice.getString("adviceType");
        // adviceId is unboxed to int, so every advice entry must carry it.
        int adviceId = advice.getInteger("adviceId");
        String recordTime = advice.getString("recordTime");

        View view = LayoutInflater.from(getContainer().getContext()).inflate(R.layout.chat_message_patient_info_holder_item, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = SizeUtils.dp2px(10);
        lp.bottomMargin = SizeUtils.dp2px(2);

        TextView tvTitle = view.findViewById(R.id.info_title);
        TextView tvContent = view.findViewById(R.id.info_content);
        TextView tvDetail = view.findViewById(R.id.info_detail);

        tvContent.setText(recordTime);
        view.setLayoutParams(lp);

        // Each branch sends patientId and adviceId to its route, and the psychological_counseling
        // and routine_advice routes also receive doctorId as managerId. These routes go to
        // openOptions as literal paths, without the lookup used by openPatientHomePage. An
        // adviceType outside these five keeps the layout's default title and leaves no listener on
        // the detail view.
        if ("after_treatment".equals(adviceType)) {
            tvTitle.setText("诊后建议");

            tvDetail.setOnClickListener(v -> {
                Map<String, Object> params = new HashMap<>();
                params.put("patientId", patientId);
                params.put("adviceId", adviceId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/after_advice_readonly_page", params);
            });

        }else if ("before_treatment".equals(adviceType)) {
            tvTitle.setText("诊前建议");

            tvDetail.setOnClickListener(v -> {
                Map<String, Object> params = new HashMap<>();
                params.put("patientId", patientId);
                params.put("adviceId", adviceId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/before_advice_detail_page", params);
            });

        }else if ("health_report".equals(adviceType)) {
            tvTitle.setText("健康报告");

            tvDetail.setOnClickListener(v -> {
                Map<String, Object> params = new HashMap<>();
                params.put("patientId", patientId);
                params.put("adviceId", adviceId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/health_report_readonly_page", params);
            });

        }else if ("psychological_counseling".equals(adviceType)) {
            tvTitle.setText("心理疏导");

            tvDetail.setOnClickListener(v -> {
                Map<String, Object> params = new HashMap<>();
                params.put("patientId", patientId);
                params.put("adviceId", adviceId);
                params.put("managerId", doctorId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/psychological_counseling_detail_page", params);
            });

        }else if ("routine_advice".equals(adviceType)) {
            tvTitle.setText("常规建议");

            tvDetail.setOnClickListener(v -> {
                Map<String, Object> params = new HashMap<>();
                params.put("patientId", patientId);
                params.put("adviceId", adviceId);
                params.put("managerId", doctorId);
                MyFlutterBoostRouter.INSTANCE.openOptions("doctor/general_advice_detail_page", params);
            });

        }
        return view;
    }
}
