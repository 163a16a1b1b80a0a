/*
 * Bottom popup that loads the current user's medication plan, shows one tab per time slot of the
 * first returned plan, and lists that slot's items below. onCreate wires the views and the tab
 * listener, then calls getDrugPlan; the response callback builds the tabs and selects the first,
 * and onTabSelected fills the adapter from mDrugPlanToday. Tapping an item's status icon completes
 * or reverts that item, and the finish button completes the whole day. Each of these requests
 * dismisses the popup when it returns, on success and on error alike.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.dalsatec.patient.adapter.DialogDrugPlanAdapter;
import com.dalsatec.patient.bean.DrugPlan;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.DateUtil;
import com.dalsatec.patient.util.MyToast;
import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class DrugPlanDialog extends BottomPopupView {
    /**
     * Shared by every tab: each selection replaces its whole data set rather than adding to it.
     */
    DialogDrugPlanAdapter adapter = new DialogDrugPlanAdapter();
    RecyclerView recyclerView;
    TabLayout tabLayout;
    /**
     * Set only when the first returned plan has a non-empty slot list; onTabSelected reads it by
     * tab position, so tab i always shows getHourVOS().get(i).
     */
    DrugPlan mDrugPlanToday;

    public DrugPlanDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        QMUIRoundButton btnFinish = findViewById(R.id.btn_finish);
        QMUIRoundButton btnOk = findViewById(R.id.btn_ok);
        tabLayout = findViewById(R.id.tabLayout);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Confirm only closes the popup and sends no request.
        btnOk.setOnClickListener(v -> {
            dismiss();
        });
        btnFinish.setOnClickListener(v -> {
            // Passing null makes completeDrugPlan send the whole-day type with no item id.
            completeDrugPlan(null);
        });
        // Registered before getDrugPlan runs, so the tab selection made when the response adds
        // tabs reaches this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on every tab carrying the TextView custom view that getDrugPlan
                // attaches.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getContext().getColor(R.color.color_05B68C));
                textView.setBackgroundResource(R.drawable.dialog_drug_plan_indicator_selected);
                // Captured for this selection; the click listener below closes over it, so a click
                // position always indexes the slot currently shown.
                List<DrugPlan.HourVOSDTO.VosDTO> itemList = mDrugPlanToday.getHourVOS().get(tab.getPosition()).getVos();
                adapter.setList(itemList);
                // The child-click registration and listener are set again on every selection,
                // replacing the previous listener so clicks resolve against the last selected
                // slot.
                adapter.addChildClickViewIds(R.id.iv_is_drug);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (view.getId() == R.id.iv_is_drug) {
                            // An item whose status equals the completed literal is reverted; any
                            // other status is completed with the Single type.
                            if (itemList.get(position).getStatus().equals("已完成")) {
                                unCompleteDrugPlan(itemList.get(position).getId().longValue());
                            } else {
                                completeDrugPlan(itemList.get(position).getId().longValue());
                            }
                        }
                    }
                });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected colour and background so only the current tab looks
                // highlighted.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getContext().getColor(R.color.color_9094A6));
                textView.setBackgroundResource(R.drawable.dialog_drug_plan_indicator_unselected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Started last, once the list and tab listener are ready to receive the result.
        getDrugPlan();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_drug_plan;
    }

    private void getDrugPlan() {
        String userId = AccountManager.getInstance().getUserId();
        HttpHelper.getInstance().getService(Api.class).getDrugPlan(userId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<List<DrugPlan>>>() {
                    @Override
                    public void onSuccess(ResBody<List<DrugPlan>> body, String message, String code) {
                        // Only the first plan in the list is used; a null body, null list or empty
                        // list closes the popup with a toast instead.
                        if (body != null && body.getBody() != null && body.getBody().size() > 0) {
                            DrugPlan drugPlan = body.getBody().get(0);
                            // An empty slot list leaves mDrugPlanToday unset and adds no tabs.
                            if (!CollectionUtils.isEmpty(drugPlan.getHourVOS())) {
                                mDrugPlanToday = drugPlan;
                                for (DrugPlan.HourVOSDTO hourVOSDTO : drugPlan.getHourVOS()) {
                                    TabLayout.Tab tab = tabLayout.newTab();
                                    // Inflated with no parent so it can be attached as the tab's
                                    // custom view; its text is the slot's time.
                                    TextView textView = (TextView) View.inflate(getContext(), R.layout.dialog_drug_plan_tab_item, null);
                                    textView.setText(hourVOSDTO.getTime());
                                    tab.setCustomView(textView);
                                    tabLayout.addTab(tab);
                                }
                            }
                            // Tabs were added in response order, so index 0 shows the first time
                            // slot.
                            tabLayout.selectTab(tabLayout.getTabAt(0));
                        } else {
                            dismiss();
                            MyToast.INSTANCE.showToast4j("未查询到用药计划");
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        // A failed request is handled like an empty one: close and show the same
                        // toast.
                        dismiss();
                        MyToast.INSTANCE.showToast4j("未查询到用药计划");
                    }
                });
    }

    /**
     * Sends a completion request stamped with the device's current time formatted as yyyy-MM-dd
     * HH:mm:ss; the id goes through unchanged, so it is null in the whole-day case.
     */
    private void completeDrugPlan(Long id) {
        // no id means the whole day's plan is completed
        String type;
        // For example, the finish button passes null and yields type AllDay, while a tapped item
        // with id 42 yields Single with id 42.
        if (id == null) {
            type = "AllDay";
        } else {
            type = "Single";
        }
        String userId = AccountManager.getInstance().getUserId();
        String time = DateUtil.INSTANCE.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        HttpHelper.getInstance().getService(Api.class).completeDrugPlan(userId, time, id, type)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody body, String message, String code) {
                        Log.d("TAG", "onSuccess: " + body.toString());
                        // The popup closes whatever the outcome, so the list is never refreshed in
                        // place after a change; reopening the dialog loads fresh data.
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        Log.d("TAG", "onError: " + errorMsg);
                        dismiss();
                    }
                });
    }

    /**
     * Reverts one item's completion using only its id and the user id, with no type or timestamp,
     * and closes the popup like completeDrugPlan.
     */
    private void unCompleteDrugPlan(Long id) {
        HttpHelper.getInstance().getService(Api.class).unCompleteDrugPlan(id, AccountManager.getInstance().getUserId())
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody body, String message, String code) {
                        Log.d("TAG", "onSuccess: " + body.toString());
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        Log.d("TAG", "onError: " + errorMsg);
                        dismiss();
                    }
                });
    }
}
