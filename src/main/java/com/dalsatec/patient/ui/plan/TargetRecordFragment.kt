/*
 * Shows one day's health-target records in a grouped list under a calendar and lets the user edit
 * a record in a popup dialog. Calendar selection, pull-to-refresh and onResume ask TargetViewModel
 * to reload, and its LiveData observers rebuild the adapter, fill the calendar markers and stop
 * the refresh spinner. Dismissing an edit dialog reloads the current date, so saved values
 * reappear through the same dayRecords path. Adding a target and opening a record's detail hand
 * off to Flutter pages through MyFlutterBoostRouter, passing viewModel.currentDate.
 */
package com.dalsatec.patient.ui.plan

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.TargetRecordAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.bean.DayTargetRecordList
import com.dalsatec.patient.databinding.FragmentTargetRecordBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.patient.view.BinaryInputDialog
import com.dalsatec.patient.view.OneInputDialog
import com.dalsatec.patient.view.SleepDialog
import com.dalsatec.patient.view.TwoInputDialog
import com.dalsatec.patient.view.calender.MyCalenderView
import com.dalsatec.patient.viewModel.TargetViewModel
import com.dalsatec.util.extension.toColor
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("废弃⚠️")
class TargetRecordFragment: BaseBindingFragment<FragmentTargetRecordBinding>() {

    /**
     * Replaced with a new adapter on every dayRecords emission; initRecycler reads it, so it is
     * only called after that assignment.
     */
    private lateinit var targetRecordAdapter: TargetRecordAdapter
    /**
     * Assigned in initView; onResume calls into it, so initView must have run before the first
     * onResume.
     */
    lateinit var viewModel: TargetViewModel
    override fun onResume() {
        super.onResume()
        // A hidden fragment only logs and skips the data refresh, but the calendar is still moved
        // to today below.
        if (isHiddenFragment) {
            Log.d("TAG", "onResume: DailyRecordFragment onResume 不可见")
        } else {
            viewModel.refreshCall()
        }
        binding.myCalenderLayout.updateToday()
    }

    override fun initView() {
        context?.let {
            binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it))
        }
        viewModel = ViewModelProvider(this).get(TargetViewModel::class.java)
        // Observers are registered here, right after the view model exists, so the first
        // getCurrentDateTime and later emissions reach the view.
        observeViewModel()
        binding.fabAdd.setOnClickListener {
            // If the route lookup returns null, nothing opens.
            MyFlutterBoostRouter.getFlutterRouter("/planIndexAddPage")?.let { router ->
                MyFlutterBoostRouter.openOptions(router, mapOf("dateTime" to viewModel.currentDate))
            }
        }
        binding.myCalenderLayout.setOnCalendarSelectListener(object :
            MyCalenderView.OnCalendarSelectListener {
            override fun onCalendarSelect(date: String) {
                Log.d("TAG", "onCalendarSelect: $date")
                viewModel.getDayRecord(date)
            }

            override fun onMonthChange(year: Int, month: Int) {
                // Zero-pads the month for the yyyyMMdd strings: month 3 becomes "03", so startDate
                // is the year followed by "0301", and endDate takes the day string from
                // DateUtil.getLastDayOfMonth in place of "01".
                val strMonth = if (month < 10) "0$month" else "$month"
                val startDate = year.toString() + strMonth + "01"
                val endDate =
                    year.toString() + strMonth + DateUtil.getLastDayOfMonth(startDate, "yyyyMMdd")
                viewModel.getCalendarPoints(
                    startDate, endDate
                )
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
        }
    }

    private fun observeViewModel() {
        viewModel.getCurrentDateTime()
        // These observers use the fragment's view lifecycle as lifecycle owner.
        viewModel.dayRecords.observe(viewLifecycleOwner) { itemList ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Builds at most two groups; an empty itemList matches neither branch and yields
                // an empty adapter.
                val list = mutableListOf<DayTargetRecordList>()
                when {
                    // With 9 items, entries 0 to 5 form the first group and entries 6 to 8 the
                    // second; subList returns views backed by itemList rather than copies.
                    itemList.size > 6 -> { // 前6个为基础指标，其余为自定义指标
                        val baseList = itemList.subList(0, 6)
                        val userList = itemList.subList(6, itemList.size)
                        list.add(DayTargetRecordList("基础指标", baseList))
                        list.add(DayTargetRecordList("自定义指标", userList))
                    }
                    itemList.size > 0 -> { // <=6
                        val baseList = itemList.subList(0, itemList.size)
                        list.add(DayTargetRecordList("基础指标", baseList))
                    }
                }

                // A fresh adapter is created and attached for each emission instead of updating
                // the old one.
                targetRecordAdapter = TargetRecordAdapter(list, mOnItemChildClickListener, mOnItemClickListener)
                initRecycler()
            }
        }
        viewModel.calendarRecordPoints.observe(viewLifecycleOwner) { list ->
            binding.myCalenderLayout.setTargetSchemeDate(list)
        }
        // Any emission ends the pull-to-refresh spinner, whatever value it carries.
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Resets the layout manager and adapter on each call, and requireContext throws if the
     * fragment is detached.
     */
    private fun initRecycler() {
        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = targetRecordAdapter
    }

    /**
     * Looks up the record by the clicked position in the view model's current day list and opens
     * the detail page with the user id, current date and that record's targetId.
     */
    private val mOnItemClickListener = OnItemClickListener { adapter, view, i ->
        viewModel.dayRecords.value?.get(i)?.let { data ->
            MyFlutterBoostRouter.getFlutterRouter("/healthIndexDetailPage")?.let { router ->
                MyFlutterBoostRouter.openOptions(router, mapOf("userId" to AccountManager.getInstance().userIdInt, "date" to viewModel.currentDate,
                    "targetId" to data.targetId))
            }
        }
    }
    private val mOnItemChildClickListener = OnItemChildClickListener { adapter, view, i ->
        viewModel.dayRecords.value?.get(i)?.let { data ->
            val targetId = data.targetId
            val screenWidth = ScreenUtil.getScreenWidth(requireContext())
            // Only the edit icon is handled; clicks on other child views do nothing.
            when (view.id) {
                R.id.img_edit -> {
                    showDialog(targetId, data, screenWidth)
                }
            }
        }
    }


    private fun showDialog(targetId: Int,  data: DayTargetRecordItem, screenWidth: Int) {
        // Targets 1, 11 and 12 read their two prefilled values from subList entries 0 and 1; a
        // missing entry or a null subList prefills "".
        val dialog = when (targetId) {
            // 这几项指标需要两个输入值
            1,
            11, 12-> {
                val data1 = data.subList?.getOrNull(0)?.targetValue ?: ""
                val data2 = data.subList?.getOrNull(1)?.targetValue ?: ""
                TwoInputDialog(
                    requireContext(),
                    targetId.toString(),
                    viewModel.currentDate,
                    data1,
                    data2,
                    false
                )
            }
            // The sleep dialog gets only whether a value is already recorded, not the value
            // itself.
            9 -> {
                // Null and empty are both treated as no value, so isNotEmpty below is false for
                // either.
                val targetValue = if (data.targetValue.isNullOrEmpty()) "" else data.targetValue!!
                SleepDialog(requireContext(), "9", viewModel.currentDate, targetValue.isNotEmpty(), false)
            }
            else -> {
                // Targets other than 1, 9, 11 and 12 get a binary or single-value dialog depending
                // on the record, prefilled with its value or "".
                if (data.isBinary()) {
                    BinaryInputDialog(
                        requireContext(),
                        data.targetName,
                        targetId.toString(),
                        viewModel.currentDate,
                        data.targetValue ?: ""
                    )
                } else {
                    OneInputDialog(
                        requireContext(),
                        data.targetName,
                        targetId.toString(),
                        viewModel.currentDate,
                        data.targetValue ?: "",
                        false
                    )
                }
            }
        }
        XPopup.Builder(requireContext())
            .enableDrag(false)
            .maxWidth(screenWidth)
            .popupWidth(screenWidth * 9 / 10)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Reloads the date the dialog was opened for, whether or not the user saved
                    // anything.
                    viewModel.getDayRecord(viewModel.currentDate)

                }
            })
            .asCustom(dialog)
            .show()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTargetRecordBinding {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container.
        return FragmentTargetRecordBinding.inflate(inflater, container, false)
    }

}
