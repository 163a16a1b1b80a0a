/*
 * Lets the user tick labels for one patient and save them. The patient's labels are fetched on
 * every resume and whenever a 107 event arrives, then split into the two tab lists by each label's
 * default flag. The choice itself lives only in each TagBean's selected flag: every toggle,
 * whether from a checkbox, a cross or the selected-labels dialog, ends in refreshSelected, which
 * rebuilds listSelected from those flags and redraws. Saving sends the ids in listSelected and
 * closes the screen on success.
 */
package com.dalsatec.doctor.im;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.doctor.adapter.TagListAdapter;
import com.dalsatec.doctor.bean.ChangeLabel;
import com.dalsatec.doctor.bean.TagBean;
import com.dalsatec.doctor.widget.AddGroupDialog;
import com.dalsatec.doctor.widget.TagSelectedDialog;
import com.dalsatec.patient.R;
import com.dalsatec.patient.base.BaseBindingActivity;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.databinding.ActivityChooseTagBinding;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.MyToast;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.util.widgets.CustomBlackTabItemHelper;
import com.dalsatec.util.widgets.ICustomTabItem;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks the labels of a patient (extra "patientId"), the multi-choice twin of
 * ChooseGroupActivity: default and custom labels in two tabs, the chosen ones listed on top.
 */
public class ChooseTagActivity extends BaseBindingActivity<ActivityChooseTagBinding> {

    /**
     * listDefault and listSelf hold what the two tabs show; listSelected is only ever filled by
     * refreshSelected from their flags.
     */
    private final List<TagBean> listDefault = new ArrayList<>();
    private final List<TagBean> listSelf = new ArrayList<>();
    private final List<TagBean> listSelected = new ArrayList<>();
    private TagListAdapter tagListAdapterDefault;
    private TagListAdapter tagListAdapterSelf;
    private BaseQuickAdapter<TagBean, BaseViewHolder> selectedAdapter;
    private ICustomTabItem iCustomTabItem;
    private String patientId;
    /**
     * False until the first successful load; after that, reloads keep the user's unsaved choices
     * instead of taking the server's flags.
     */
    private boolean labelsLoaded;

    @Override
    protected ActivityChooseTagBinding getViewBinding() {
        return ActivityChooseTagBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so 107 events reach this screen for its
        // whole life, even while another screen covers it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        patientId = getIntent().getStringExtra("patientId");
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().tvAddLabel.setOnClickListener(v ->
                new XPopup.Builder(this).asCustom(new AddGroupDialog(this, "add_label")).show());

        iCustomTabItem = new CustomBlackTabItemHelper(this);
        TabLayout tabLayout = getBinding().tabLayout;
        tabLayout.addTab(tabLayout.newTab().setCustomView(iCustomTabItem.createTabView("默认")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(iCustomTabItem.createTabView("自定义")));
        // TabLayout selects the first tab added before this listener exists, so that tab's
        // selected look is set by hand.
        iCustomTabItem.changeTabStatus(tabLayout.getTabAt(0), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                iCustomTabItem.changeTabStatus(tab, true);
                // Position 0 (default) shows layoutGroup1 and position 1 (custom) shows
                // layoutGroup2, so exactly one group is visible.
                getBinding().layoutGroup1.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                getBinding().layoutGroup2.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                iCustomTabItem.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tagListAdapterDefault = initTagList(getBinding().recyclerViewDefault);
        tagListAdapterSelf = initTagList(getBinding().recyclerViewSelf);

        // The chosen labels; the cross takes one off again.
        selectedAdapter = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_selected_tag_item) {
            @Override
            protected void convert(BaseViewHolder holder, TagBean tagBean) {
                holder.setText(R.id.item_name, tagBean.getLabelName());
                holder.getView(R.id.img_close).setOnClickListener(v -> {
                    tagBean.setIsSelected(false);
                    refreshSelected();
                });
            }
        };
        getBinding().recyclerSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().recyclerSelected.setAdapter(selectedAdapter);
        getBinding().layoutSelectedTag.setOnClickListener(v -> {
            if (listSelected.isEmpty()) return;
            // The dialog gets a new list holding the same TagBean objects, so any flag it changes
            // is already on the tab lists; the list handed back is ignored and refreshSelected
            // rebuilds from the flags.
            new XPopup.Builder(this).asCustom(new TagSelectedDialog(this, new ArrayList<>(listSelected), tagBeans -> refreshSelected())).show();
        });

        getBinding().tvOk.setOnClickListener(v -> changePatientLabel());
    }

    /**
     * Both tabs share this setup; the handler reads the bean from the adapter that fired, so each
     * tap toggles the label in its own list.
     */
    private TagListAdapter initTagList(androidx.recyclerview.widget.RecyclerView recyclerView) {
        TagListAdapter adapter = new TagListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.check_box);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            TagBean tagBean = (TagBean) a.getData().get(position);
            // A missing flag counts as not chosen, so the first tap on such a label marks it
            // chosen.
            tagBean.setIsSelected(!Boolean.TRUE.equals(tagBean.getIsSelected()));
            refreshSelected();
        });
        return adapter;
    }

    /**
     * Rebuilds the chosen list from both label lists and redraws all three.
     */
    private void refreshSelected() {
        listSelected.clear();
        // Default labels come first, then custom ones, each in list order; this is also the order
        // of the ids sent on save.
        for (TagBean tagBean : listDefault) {
            if (Boolean.TRUE.equals(tagBean.getIsSelected())) listSelected.add(tagBean);
        }
        for (TagBean tagBean : listSelf) {
            if (Boolean.TRUE.equals(tagBean.getIsSelected())) listSelected.add(tagBean);
        }
        selectedAdapter.setList(listSelected);
        getBinding().tvSelectTitle.setText("已选择(" + listSelected.size() + ")");
        // Both tab adapters must redraw because a toggle changes a flag on an existing object
        // without changing any list's contents.
        tagListAdapterDefault.notifyDataSetChanged();
        tagListAdapterSelf.notifyDataSetChanged();
    }

    /**
     * 107: a label was added, so the lists are loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        if (eventMessage.getType() == 107) {
            querySelectedLabel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen; thanks to labelsLoaded, unsaved ticks survive this
        // reload.
        querySelectedLabel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces both tab lists with the server's labels for patientId, re-applying any local
     * choices once the first load is done.
     */
    private void querySelectedLabel() {
        HttpHelper.getInstance().getService(Api.class)
                .querySelectedLabel(patientId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<List<TagBean>>>() {
                    @Override
                    public void onSuccess(ResBody<List<TagBean>> result, String tag, String msg) {
                        // Ids are taken before the lists are cleared. Example: the user has ticked
                        // ids 3 and 7 without saving; the server returns 3 unflagged and 5
                        // flagged, so after the reload 3 is chosen, 5 is not, and 7 drops out if
                        // it is not returned.
                        List<Integer> chosenIds = new ArrayList<>();
                        for (TagBean tagBean : listSelected) chosenIds.add(tagBean.getLabelId());
                        listDefault.clear();
                        listSelf.clear();
                        if (result != null && !CollectionUtils.isEmpty(result.getBody())) {
                            for (TagBean item : result.getBody()) {
                                // TagListAdapter unboxes the flag, so a missing one counts as not chosen.
                                if (labelsLoaded) item.setIsSelected(chosenIds.contains(item.getLabelId()));
                                else if (item.getIsSelected() == null) item.setIsSelected(false);
                                // Only an explicit true goes to the default tab; a false or
                                // missing default flag sends the label to the custom tab.
                                if (Boolean.TRUE.equals(item.getIsDefault())) {
                                    listDefault.add(item);
                                } else {
                                    listSelf.add(item);
                                }
                            }
                        }
                        // Set even when the body is null or empty, in which case both lists end
                        // empty and both counters show 0.
                        labelsLoaded = true;
                        tagListAdapterDefault.setList(listDefault);
                        tagListAdapterSelf.setList(listSelf);
                        getBinding().tvDefaultGroup.setText("默认标签(" + listDefault.size() + ")");
                        getBinding().tvCustomGroup.setText("自定义标签(" + listSelf.size() + ")");
                        refreshSelected();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // String.valueOf turns a missing message into the text "null" instead of
                        // failing.
                        MyToast.INSTANCE.showToast4j(String.valueOf(e.getMessage()));
                    }
                });
    }

    private void changePatientLabel() {
        // With nothing chosen an empty id list is sent.
        List<Integer> labelIds = new ArrayList<>();
        for (TagBean tagBean : listSelected) {
            labelIds.add(tagBean.getLabelId());
        }
        ChangeLabel changeLabel = new ChangeLabel();
        changeLabel.setPatientId(patientId);
        changeLabel.setLabelIds(labelIds);
        HttpHelper.getInstance().getService(Api.class)
                .changePatientLabel(changeLabel)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody result, String tag, String msg) {
                        ToastUtil.showToast("修改成功");
                        // On error the screen stays open with the choices intact, so they can be
                        // sent again.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        MyToast.INSTANCE.showToast4j(String.valueOf(e.getMessage()));
                    }
                });
    }
}
