/*
 * Shows a bottom-anchored, full-width window where the user edits which health tabs are selected.
 * initView sets up the window and buttons, then calls initData. initData takes a ViewModel from
 * the application's ViewModelStore, asks it to load the "PatientHealthy" tabs and observes two
 * lists. Tapping a chip asks the ViewModel to add or delete a tab, and both rows are rebuilt only
 * when the observed lists change. Confirming saves through the ViewModel and closes once the save
 * result arrives.
 */
package com.dalsatec.patient.ui.health

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.databinding.ActivityTabMenuBinding
import com.dalsatec.patient.view.FlowItemView
import com.dalsatec.patient.viewModel.HealthyLifeViewModel

class TabMenuActivity : BaseBindingActivity<ActivityTabMenuBinding>() {

    /**
     * Assigned in initData, and the click handlers read it, so initData has to run before any tap
     * is handled.
     */
    lateinit var viewModel: HealthyLifeViewModel

    private fun initData() {
        //初始化数据，获取tab列表数据
        val app = DalsatecApplication.mApp
        // The store belongs to the application, so this ViewModel and its tab lists outlive the
        // activity and are shared with anything else that uses the same store.
        viewModel =
            ViewModelProvider(app.viewModelStore, ViewModelProvider.AndroidViewModelFactory(app)).get(
                HealthyLifeViewModel::class.java
            )
        viewModel.getAllTabItem("PatientHealthy")

        //tab列表变化时刷新视图
        viewModel.tabList.observe(this) {
            // Each emission clears the row and rebuilds it, so chips are never duplicated.
            binding.selectedTabRecycle.removeAllViews()
            it.forEach {
                val item = createDelTag(it)
                binding.selectedTabRecycle.addView(item)
            }
        }

        viewModel.getMoreTabList().observe(this) {
            binding.chipGroup.removeAllViews()
            it.forEach {
                binding.chipGroup.addView(createAddTag(it))
            }
            // INVISIBLE keeps the hint's space in the layout, so the sheet does not change height
            // when the list empties.
            if (it.isEmpty()) {
                binding.tvNoMore.visibility = View.VISIBLE
            } else {
                binding.tvNoMore.visibility = View.INVISIBLE
            }
        }
    }

    private fun createDelTag(tabItem: BaseColumn): FlowItemView {
        val item = FlowItemView(this)
        // columnId 0 marks a tab drawn plainly with no click listener, so it cannot be deleted
        // from here.
        if (tabItem.columnId == 0) {
            item.setBasicView(tabItem.columnName)
        } else {
            item.setContentView(tabItem.columnName, true)
            item.setOnClickListener {
                viewModel.delTabMenu(tabItem)
            }
        }
        return item
    }

    private fun createAddTag(tabItem: BaseColumn): FlowItemView {
        val item = FlowItemView(this)
        item.setBasicView(tabItem.columnName)
        item.setOnClickListener {
            viewModel.addTabMenu(tabItem)
        }
        return item
    }


    override fun getViewBinding(): ActivityTabMenuBinding {
        return ActivityTabMenuBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish(), so cancel, confirm and a touch outside all slide the window
        // down.
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
    }

    override fun initView() {
        setFinishOnTouchOutside(true)
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
        window.setGravity(Gravity.BOTTOM)
        val layoutParam: WindowManager.LayoutParams = window.getAttributes()
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setAttributes(layoutParam)
        binding.tvOk.setOnClickListener {
            //点击确认，保存更改
            viewModel.doSaveMyColumn().observe(this) {
                finish()
            }
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        //初始化顶部选中的列表和更多列表数据
        initData()
    }
}
