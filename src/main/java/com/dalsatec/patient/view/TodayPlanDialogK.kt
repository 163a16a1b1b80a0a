/*
 * Shows today's plans in a bottom popup: it asks DailyViewModel for the plan list of the current
 * date, adds one custom tab per plan, and lists the selected plan's items in the recycler through
 * DailyRecordChildAdapter. The dialog owns its ViewModelStore, so the view model is scoped to this
 * dialog and released when dismiss clears the store. Each completion action (whole task, item or
 * sub-item) goes through the view model, and the dialog closes only when the returned LiveData
 * emits. An empty plan list closes the dialog with a toast.
 */
package com.dalsatec.patient.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.DailyRecordChildAdapter
import com.dalsatec.patient.adapter.PlanItemCompleteCallback
import com.dalsatec.patient.bean.ReqCompleteSubTask
import com.dalsatec.patient.bean.TodayPlan
import com.dalsatec.patient.util.MyToast
import com.dalsatec.patient.viewModel.DailyViewModel
import com.dalsatec.util.extension.addZero
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Calendar

/**
 * 今日计划弹窗
 */
class TodayPlanDialogK(context: Context) : BottomPopupView(context),
    ViewModelStoreOwner {
    private lateinit var recyclerView: RecyclerView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewModel: DailyViewModel

    /**
     * Plans in tab order: tab position n shows mTodayPlanList[n], so the list and the tabs must
     * keep the same order and length.
     */
    var mTodayPlanList: MutableList<TodayPlan> = mutableListOf()
    /**
     * This store scopes DailyViewModel to this dialog rather than to the host activity; dismiss
     * clears it.
     */
    override val viewModelStore = ViewModelStore()
    override fun onCreate() {
        super.onCreate()
        tabLayout = findViewById(R.id.tabLayout)
        recyclerView = findViewById(R.id.recyclerView)
        // The dialog closes only after the view model's LiveData for the completion emits, not on
        // the click itself.
        findViewById<QMUIRoundButton>(R.id.btn_finish).setOnClickListener {
            //标记完成
            viewModel.completeTask("已完成").observe(this) {
                dismiss()
            }
        }
        findViewById<QMUIRoundButton>(R.id.btn_ok).setOnClickListener {
            dismiss()
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabTv = tab?.customView as TextView?
                tabTv?.setTextColor(context.getColor(R.color.color_05B68C))
                tabTv?.setBackgroundResource(R.drawable.dialog_drug_plan_indicator_selected)
                // A position past the end of mTodayPlanList is ignored, so a tab with no matching
                // plan leaves the list unchanged.
                if (tab != null && tab.position < mTodayPlanList.size) {
                    @SuppressLint("InflateParams") val view = inflate(
                        context,
                        R.layout.item_daily_record_recycle, null
                    )
                    setRecyclerData(view, mTodayPlanList[tab.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTv = tab?.customView as TextView?
                tabTv?.setTextColor(context.getColor(R.color.color_9094A6))
                tabTv?.setBackgroundResource(R.drawable.dialog_drug_plan_indicator_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        )
        // Taken from this dialog's own store, so after a dismiss has cleared the store, a newly
        // created dialog gets a fresh DailyViewModel.
        viewModel = ViewModelProvider(this)[DailyViewModel::class.java]
        val todayPlan = viewModel.getTodayPlan(getCurrentDate())
        todayPlan.observe(this) {
            if (it.isNotEmpty()) {
                mTodayPlanList.clear()
                mTodayPlanList.addAll(it)
                // Tabs are built only on the first non-empty emission. Later emissions refresh
                // mTodayPlanList but keep the existing tabs and titles.
                if (tabLayout.tabCount == 0) {
                    // The second component of each TodayPlan becomes the tab title.
                    for ((_, tabTitle) in mTodayPlanList) {
                        val newTab = tabLayout.newTab()
                        @SuppressLint("InflateParams") val tabView = inflate(
                            context, R.layout.dialog_drug_plan_tab_item, null
                        ) as TextView
                        tabView.text = tabTitle
                        newTab.customView = tabView
                        tabLayout.addTab(newTab)
                    }
                    // Makes sure the first tab is the selected one; the first plan's items are
                    // loaded through onTabSelected.
                    tabLayout.selectTab(tabLayout.getTabAt(0))
                }
            } else {
                // An empty result closes the dialog and shows a toast instead of leaving an empty
                // popup open.
                dismiss()
                MyToast.showToast("未查询到今日计划")
            }

        }

    }

    /**
     * Builds a fresh adapter for the plan's items and attaches it with a vertical layout manager.
     * A plan whose items are null leaves the previous list on screen.
     */
    private fun setRecyclerData(view: View, todayPlan: TodayPlan) {
        val itemBeans = todayPlan.items
        if (itemBeans != null) {
            val adapter = DailyRecordChildAdapter(
                itemBeans,
                true,
                todayPlan.doctorId,
                object : PlanItemCompleteCallback {
                    // Each callback waits for the view model's LiveData to emit before dismissing,
                    // so the dialog stays open until the request reports back.
                    override fun planItemComplete(id: Long) {
                        viewModel.recordCompleteTaskId(id).observe(this@TodayPlanDialogK) {
                            dismiss()
                        }
                    }

                    override fun planSubItemComplete(req: ReqCompleteSubTask) {
                        viewModel.recordCompleteSubTask(req).observe(this@TodayPlanDialogK) {
                            dismiss()
                        }
                    }

                    override fun closeDialog() {
                        dismiss()
                    }
                })
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL, false
            )
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    /**
     * The store is cleared after the popup's own dismiss, which releases DailyViewModel and stops
     * the observers tied to it.
     */
    override fun dismiss() {
        super.dismiss()
        viewModelStore.clear()
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1. Month and day go through addZero before being
     * joined with dashes, which gives the year-month-day string used for the plan query.
     */
    fun getCurrentDate(): String {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DATE]
        return "$year-${month.addZero()}-${day.addZero()}"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_today_plan
    }
}
