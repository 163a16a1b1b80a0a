/*
 * Bottom popup that loads today's follow-up visit plans for the current user and shows one tab per
 * plan, titled by plan name, with that plan's reminders listed below. onCreate wires the list and
 * the confirm button, starts the request, then attaches the tab listener. The response stores the
 * plans in list, adds a tab for each and selects the first; onTabSelected then swaps the adapter
 * data for the plan at the tab's position. An empty or failed response closes the popup with a
 * toast.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.dalsatec.patient.adapter.DialogFurtherPlanAdapter;
import com.dalsatec.patient.bean.FurtherPlan;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class FurtherConsultationDialog extends BottomPopupView {
    DialogFurtherPlanAdapter adapter = new DialogFurtherPlanAdapter();
    RecyclerView recyclerView;
    TabLayout tabLayout;
    /**
     * Plans in response order; tab i shows list.get(i), so tabs and entries are added together in
     * one loop and must stay in the same order.
     */
    List<FurtherPlan> list;

    public FurtherConsultationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        QMUIRoundButton btnOk = findViewById(R.id.btn_ok);
        tabLayout = findViewById(R.id.tabLayout);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        btnOk.setOnClickListener(v -> {
            dismiss();
        });
        // The request starts before the tab listener below is added; tabs and their selection are
        // only created in the response callback.
        getTodayFurtherPlan();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getContext().getColor(R.color.color_05B68C));
                textView.setBackgroundResource(R.drawable.dialog_drug_plan_indicator_selected);

                // Replaces the whole list with the selected plan's reminders; no item click
                // handling is set up in this dialog.
                adapter.setList(list.get(tab.getPosition()).getReferralReminds());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getContext().getColor(R.color.color_9094A6));
                textView.setBackgroundResource(R.drawable.dialog_drug_plan_indicator_unselected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_further_consultation;
    }

    private void getTodayFurtherPlan(){
        String userId = AccountManager.getInstance().getUserId();
        HttpHelper.getInstance().getService(Api.class).getTodayFurtherPlan(userId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<List<FurtherPlan>>>() {
                    @Override
                    public void onSuccess(ResBody<List<FurtherPlan>> body, String message, String code) {
                        // A null body or a null or empty plan list is treated like an error: the
                        // popup closes with a toast and no tabs are added.
                        if (body == null || CollectionUtils.isEmpty(body.getBody())) {
                            dismiss();
                            ToastUtil.showToast("未查询到复诊提醒");
                        } else {
                            list = body.getBody();
                            for (FurtherPlan furtherPlan : list) {
                                TabLayout.Tab tab = tabLayout.newTab();
                                // Reuses the drug-plan tab item layout, so both dialogs share one
                                // tab look; the cast relies on that layout's root being a
                                // TextView.
                                TextView textView = (TextView) View.inflate(getContext(), R.layout.dialog_drug_plan_tab_item, null);
                                textView.setText(furtherPlan.getPlanName());
                                tab.setCustomView(textView);
                                tabLayout.addTab(tab);
                            }
                            // Shows the first plan: with three plans returned, for example, the
                            // reminders of list.get(0) appear.
                            tabLayout.selectTab(tabLayout.getTabAt(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        dismiss();
                        ToastUtil.showToast("未查询到复诊提醒");
                    }
                });
    }
}
