package com.dalsatec.patient.im;

import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.base.BaseBindingActivity;
import com.dalsatec.patient.databinding.ActivityChatConversationPatientBinding;
import com.dalsatec.patient.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The patient's conversations as a screen of its own (opened from the new-message banner): the
 * message entries on top and ConversationPatientFragment below. Pulling down rebuilds the list.
 */
public class ConversationPatientActivity extends BaseBindingActivity<ActivityChatConversationPatientBinding> {

    @Override
    protected ActivityChatConversationPatientBinding getViewBinding() {
        return ActivityChatConversationPatientBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().llTongzhi.setOnClickListener(v -> openPage("/messageSystemPage", null));
        getBinding().llPinglun.setOnClickListener(v -> openPage("/messageCommentPage", null));
        getBinding().llGuanzhu.setOnClickListener(v -> openPage("/fansMessageList", null));
        getBinding().llTeam.setOnClickListener(v -> openPage("/patientCircleGroupPage", null));
        getBinding().ivTeam.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", 0);
            openPage("/messageAddGroupPage", map);
        });
        getBinding().refreshLayout.setOnRefreshListener(() -> {
            showList();
            getBinding().refreshLayout.setRefreshing(false);
        });
        showList();
    }

    private void showList() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ConversationPatientFragment())
                .commitAllowingStateLoss();
    }

    private void openPage(String key, Map<String, Object> params) {
        String route = MyFlutterBoostRouter.INSTANCE.getFlutterRouter(key);
        if (route != null) {
            MyFlutterBoostRouter.INSTANCE.openOptions(route, params);
        }
    }
}
