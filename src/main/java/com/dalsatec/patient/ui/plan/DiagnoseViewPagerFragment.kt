/*
 * Shows one of three record lists in a pull-to-refresh RecyclerView, chosen by the title string
 * passed in its arguments under ARG_OBJECT. initView creates the matching adapter and observes
 * that list's LiveData from a DiagnoseViewModel shared across the activity. It wires each item
 * click to either a Flutter route or an IM chat page. Both pull-to-refresh and EventBus messages
 * end in viewModel.refreshCall with a list index, and the spinner stops whenever refreshStatus
 * emits. The fragment registers with EventBus when its view is created and unregisters in
 * onDestroy.
 */
package com.dalsatec.patient.ui.plan

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.AppointmentRecordAdapter
import com.dalsatec.patient.adapter.ScanCodeAdapter
import com.dalsatec.patient.adapter.SelectOrderAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.AppointmentRecordItem
import com.dalsatec.patient.bean.ScanCodeItem
import com.dalsatec.patient.bean.SelectOrderItem
import com.dalsatec.patient.databinding.FragmentRefreshRecyclerBinding
import com.dalsatec.patient.viewModel.DiagnoseViewModel
import com.dalsatec.util.extension.toColor
import com.netease.yunxin.kit.corekit.route.XKitRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 诊疗 viewPage
 */
class DiagnoseViewPagerFragment : BaseBindingFragment<FragmentRefreshRecyclerBinding>() {

    companion object {
        /**
         * Argument key for the page title. Its value must equal one of the three titles matched in
         * initView, or no adapter is set.
         */
        const val ARG_OBJECT = "object"
    }

    /**
     * Obtained from the activity's ViewModelProvider, so every page in the same activity shares
     * one instance and its LiveData.
     */
    lateinit var viewModel: DiagnoseViewModel

    // 挂号预约 适配器
    var appointmentRecordAdapter: AppointmentRecordAdapter? = null

    // 我的报到 适配器
    var scanCodeAdapter: ScanCodeAdapter? = null

    // 在线咨询 适配器
    var selectOrderAdapter: SelectOrderAdapter? = null

    // 0 挂号预约 1 在线咨询，2我的报到
    private var index = 0

    /**
     * Registration is guarded because onCreateView can run again for the same fragment instance
     * when its view is recreated, and EventBus throws if the same subscriber registers twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRefreshRecyclerBinding {
        return FragmentRefreshRecyclerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // A missing or unmatched title falls through the when. The list then has no adapter, but
        // pull-to-refresh still calls refreshCall with the default index 0.
        val t = arguments!!.getString(ARG_OBJECT,"")
        context?.let { binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it)) }
        viewModel = ViewModelProvider(requireActivity())[DiagnoseViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        when(t) {
            "挂号预约" -> {
                index = 0
                appointmentRecordAdapter = AppointmentRecordAdapter(index)
                binding.recyclerView.adapter = appointmentRecordAdapter
                appointmentRecordAdapter?.setEmptyView(R.layout.empty_view_diagnose)
                // Requests page 1 with 20 items. The click listener is set again on every
                // emission, so its closure always indexes the newest list by position.
                viewModel.getAppointmentRecord(1,20).observe(viewLifecycleOwner) {
                    appointmentRecordAdapter?.setNewInstance(it as MutableList<AppointmentRecordItem>)
                    appointmentRecordAdapter?.setOnItemClickListener { _, _, position ->
                        MyFlutterBoostRouter.getFlutterRouter("/registrationInfo")?.let { it1 ->
                            MyFlutterBoostRouter.openOptions(it1,mapOf("id" to it[position].id))
                        }
                    }
                }
            }
            "我的报到" -> {
                index = 2
                scanCodeAdapter = ScanCodeAdapter()
                binding.recyclerView.adapter = scanCodeAdapter
                scanCodeAdapter?.setEmptyView(R.layout.empty_view_diagnose)
                viewModel.getPageScanCodeList(1,20).observe(viewLifecycleOwner) {
                    scanCodeAdapter?.setNewInstance(it as MutableList<ScanCodeItem>)
                    // A tapped row opens the IM peer chat for that row's imAccId with is_doctor
                    // set. It navigates with the application context, not the fragment's.
                    scanCodeAdapter?.setOnItemClickListener { _, _, position ->
                        val options = XKitRouter.withKey("imkit://chat/p2pChat.page")
                            .withParam("account_id", it[position].imAccId)
                            .withParam("is_doctor", true)
                            .withContext(DalsatecApplication.context)
                        options.navigate()
                    }
                }
            }
            "在线咨询" -> {
                index = 1
                selectOrderAdapter = SelectOrderAdapter()
                binding.recyclerView.adapter = selectOrderAdapter
                selectOrderAdapter?.setEmptyView(R.layout.empty_view_diagnose)
                viewModel.getSelectOrderList(1,20).observe(viewLifecycleOwner) {
                    selectOrderAdapter?.setNewInstance(it as MutableList<SelectOrderItem>)
                    // A tapped row opens the order detail route, passing that row's id as orderId.
                    selectOrderAdapter?.setOnItemClickListener { adapter, view, position ->
                        MyFlutterBoostRouter.getFlutterRouter("/orderDetail")?.let {flutter ->
                            MyFlutterBoostRouter.openOptions(flutter,mapOf("orderId" to it[position].id))
                        }
                    }
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // Uses the index set in the when above to tell the view model which list to reload.
            viewModel.refreshCall(index)
        }
        // Any emission stops the spinner; the emitted value itself is never read.
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Delivered on the main thread. Every live page is registered, so each message reaches all of
     * them, and each page calls refreshCall with the same index on the shared view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        event.run {
            Log.d("TAG", "onMessageEvent: " + this.message)
            this.message?.let { message ->
                if(message == "patient/updateAppointList") {
                    viewModel.refreshCall(0)
                }else if(message == "patient/updateOrderList") {
                    viewModel.refreshCall(1)
                }
            }
        }
    }

    /**
     * Paired with the register in onCreateView. Because unregistering happens only here, the
     * subscription survives view recreation, which is why that registration is guarded.
     */
    override fun onDestroy() {
        // 反注册
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
