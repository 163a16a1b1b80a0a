/*
 * Lets the user pick one group for a patient and saves that choice to the server. Each onResume
 * clears both lists and runs querySelectedGroup, which splits the server's groups into a default
 * tab and a custom tab by isDefault and restores which group is selected. selectedGroupId holds
 * the chosen group id across both lists, with -1 for none; checkbox taps change it through
 * checkData. tvOk sends it with the patientId from the intent to changePatientGroup, which closes
 * the screen on success. A sticky EventBus message of type 107 reloads the groups.
 */
package com.dalsatec.doctor.im;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.doctor.adapter.GroupListAdapter;
import com.dalsatec.doctor.bean.ChangeGroup;
import com.dalsatec.doctor.bean.GroupBean;
import com.dalsatec.doctor.widget.AddGroupDialog;
import com.dalsatec.patient.R;
import com.dalsatec.patient.base.BaseBindingActivity;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.databinding.ActivityChooseGroupBinding;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.MyToast;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.patient.view.MyDividerItemDecoration;
import com.dalsatec.util.widgets.CustomBlackTabItemHelper;
import com.dalsatec.util.widgets.ICustomTabItem;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择标签页面
 */
public class ChooseGroupActivity extends BaseBindingActivity<ActivityChooseGroupBinding> {

    private final static String TAG = ChooseGroupActivity.class.getSimpleName();
    List<GroupBean> listDefault = new ArrayList<>();
    List<GroupBean> listSelf = new ArrayList<>();
    GroupListAdapter groupListAdapterDefault;
    GroupListAdapter groupListAdapterSelf;

    /**
     * Id of the chosen group across both tabs; -1 means none, and tvOk refuses to save in that
     * state.
     */
    int selectedGroupId = -1;
    /**
     * False until the first non-empty load. After that, reloads keep the user's current choice
     * instead of the server's selected flags.
     */
    private boolean groupsLoaded;
    /**
     * Read from the "patientId" intent extra; it is null if the caller did not set that extra.
     */
    String patientId;

    private ICustomTabItem iCustomTabItem;
    private List<String> tabList;

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        iCustomTabItem = new CustomBlackTabItemHelper(this);
        tabList = new ArrayList<>();
        tabList.add("默认");
        tabList.add("自定义");
        patientId = getIntent().getStringExtra("patientId");
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().tvAddGroup.setOnClickListener(v -> {
            AddGroupDialog addGroupDialog = new AddGroupDialog(ChooseGroupActivity.this, "add_group");
            new XPopup.Builder(ChooseGroupActivity.this)
                    .asCustom(addGroupDialog).show();
        });

        // One divider decoration, drawn with custom_divider, is added to both recycler views
        // below.
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        // The layout must already hold two tabs, since getTabAt(0) and getTabAt(1) are used
        // directly. Tab 0 is styled as selected by hand because the listener is only added
        // afterwards.
        getBinding().tabLayout.getTabAt(0).setCustomView(iCustomTabItem.createTabView(tabList.get(0)));
        getBinding().tabLayout.getTabAt(1).setCustomView(iCustomTabItem.createTabView(tabList.get(1)));
        iCustomTabItem.changeTabStatus(getBinding().tabLayout.getTabAt(0), true);
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                iCustomTabItem.changeTabStatus(tab, true);
                Log.d(TAG, "onTabSelected: " + tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        getBinding().layoutGroup1.setVisibility(View.VISIBLE);
                        getBinding().layoutGroup2.setVisibility(View.GONE);
                        break;
                    case 1:
                        getBinding().layoutGroup1.setVisibility(View.GONE);
                        getBinding().layoutGroup2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                iCustomTabItem.changeTabStatus(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getBinding().recyclerViewDefault.addItemDecoration(myDividerItemDecoration);
        getBinding().recyclerViewDefault.setLayoutManager(new LinearLayoutManager(this));
        groupListAdapterDefault = new GroupListAdapter();
        getBinding().recyclerViewDefault.setAdapter(groupListAdapterDefault);
        groupListAdapterDefault.addChildClickViewIds(R.id.check_box);
        // Tapping the checkbox of the selected group clears the choice. Tapping any other group
        // moves the selection to it through checkData, even if the old choice is in the other tab.
        groupListAdapterDefault.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.check_box) {
                GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                if (groupBean.isSelected()) {
                    ((GroupBean) adapter.getData().get(position)).setSelected(false);
                    selectedGroupId = -1;
                } else {
                    checkData(selectedGroupId, groupBean.getId());
                }
            }
        });


        getBinding().recyclerViewSelf.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerViewSelf.addItemDecoration(myDividerItemDecoration);
        groupListAdapterSelf = new GroupListAdapter();
        getBinding().recyclerViewSelf.setAdapter(groupListAdapterSelf);


        groupListAdapterSelf.addChildClickViewIds(R.id.check_box);
        // Same handling as the default list, sharing selectedGroupId with it.
        groupListAdapterSelf.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.check_box) {
                GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                if (groupBean.isSelected()) {
                    ((GroupBean) adapter.getData().get(position)).setSelected(false);
                    selectedGroupId = -1;
                } else {
                    checkData(selectedGroupId, groupBean.getId());
                }
            }
        });

        // Saving needs a chosen group; otherwise a toast is shown and no request is sent.
        getBinding().tvOk.setOnClickListener(v -> {
            if (selectedGroupId == -1) {
                ToastUtil.showToast("没有选择标签");
                return;
            }
            changePatientGroup(patientId, selectedGroupId);
        });

    }


    /**
     * previousPosition and currentPosition are group ids, compared with getId(). The old id is
     * cleared and the new one set in both lists, because either group can sit in either tab; then
     * both adapters are refreshed. Example: with group 5 chosen, tapping group 8 unselects 5,
     * selects 8 and sets selectedGroupId to 8.
     */
    private void checkData(int previousPosition, int currentPosition) {
        listDefault.forEach(groupBean -> {
            if (groupBean.getId() == previousPosition) {
                groupBean.setSelected(false);
            }
            if (groupBean.getId() == currentPosition) {
                groupBean.setSelected(true);
            }
        });
        listSelf.forEach(groupBean -> {
            if (groupBean.getId() == previousPosition) {
                groupBean.setSelected(false);
            }
            if (groupBean.getId() == currentPosition) {
                groupBean.setSelected(true);
            }
        });
        selectedGroupId = currentPosition;
        groupListAdapterSelf.notifyDataSetChanged();
        groupListAdapterDefault.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts as long as the
        // activity. Because it is sticky, a type 107 message posted before this point is still
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Type 107 runs onResume again, which clears both lists and queries
     * the groups anew; other types are ignored.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        switch (eventMessage.getType()) {
            case 107:
                onResume();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are reset before each query; the user's unsaved choice is kept.
        listDefault.clear();
        listSelf.clear();
        querySelectedGroup(patientId);
    }

    @Override
    protected ActivityChooseGroupBinding getViewBinding() {
        return ActivityChooseGroupBinding.inflate(getLayoutInflater());
    }


    /**
     * A null or empty body returns early, leaving the adapters, the header counts and
     * selectedGroupId as they were.
     */
    public void querySelectedGroup(String patientId) {
        HttpHelper.getInstance().getService(Api.class)
                .querySelectedGroup(patientId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<List<GroupBean>>>() {
                    @Override
                    public void onSuccess(ResBody<List<GroupBean>> result, String tag, String msg) {
                        if (CollectionUtils.isEmpty(result.getBody())) {
                            return;
                        }
                        // Groups are split by isDefault. If the server marks several groups as
                        // selected, the last one wins; after the first load the user's choice wins.
                        // The lists are cleared first so overlapping queries don't append
                        // duplicate groups.
                        int chosenId = selectedGroupId;
                        // Worked case: the first load marks group 3 selected, so selectedGroupId
                        // becomes 3. The user then picks 7. On reload chosenId is 7, each group is
                        // marked selected only if its id is 7, and selectedGroupId ends as 7, or
                        // -1 if group 7 is no longer returned.
                        selectedGroupId = -1;
                        listDefault.clear();
                        listSelf.clear();
                        result.getBody().forEach(item -> {
                            if (groupsLoaded) item.setSelected(item.getId() == chosenId);
                            if (item.isDefault()) {
                                listDefault.add(item);
                            } else {
                                listSelf.add(item);
                            }
                            if (item.isSelected()) {
                                selectedGroupId = item.getId();
                            }
                        });
                        groupsLoaded = true;
                        // The headers count the groups in each tab; for example, three custom
                        // groups end the custom header with "(3)".
                        groupListAdapterDefault.setList(listDefault);
                        groupListAdapterSelf.setList(listSelf);
                        getBinding().tvDefaultGroup.setText("默认分组(" + listDefault.size() + ")");
                        getBinding().tvCustomGroup.setText("自定义分组(" + listSelf.size() + ")");
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // When the error carries no message, its description is shown instead.
                        MyToast.INSTANCE.showToast4j(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                });
    }


    /**
     * Sends the patient id and the chosen group id as one ChangeGroup body. Success shows a toast
     * and closes the activity, while failure shows the error message and leaves the screen open.
     */
    public void changePatientGroup(String patientId, int groupId) {
        ChangeGroup changeGroup = new ChangeGroup();
        changeGroup.setPatientId(patientId);
        changeGroup.setGroupId(groupId);
        HttpHelper.getInstance().getService(Api.class)
                .changePatientGroup(changeGroup)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody result, String tag, String msg) {
                        ToastUtil.showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        MyToast.INSTANCE.showToast4j(Objects.requireNonNull(e.getMessage()));
                    }
                });
    }
}
