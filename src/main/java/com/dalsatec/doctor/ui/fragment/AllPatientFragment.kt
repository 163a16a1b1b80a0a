/*
 * Shows a doctor's patients in two switchable views: a flat list with pull-to-refresh and paged
 * loading, and a grouped list. Both are fed by an activity-scoped AllPatientViewModel. initView
 * sets up the tab header, the navigation clicks and both adapters, then requests both datasets and
 * observes the LiveData results. User actions (refresh, load more, item click) go into the view
 * model, and its status LiveData come back to drive the load-more footer and the refresh spinner.
 */
package com.dalsatec.doctor.ui.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.adapter.AllPatientAdapter
import com.dalsatec.doctor.adapter.AllPatientGroupAdapter
import com.dalsatec.doctor.bean.PatientBean
import com.dalsatec.doctor.bean.PatientGroupBean
import com.dalsatec.doctor.viewmodel.AllPatientViewModel
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.base.RefreshStatus
import com.dalsatec.patient.databinding.FragmentAllPatientBinding
import com.dalsatec.util.widgets.CustomFirstLevelTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

class AllPatientFragment : BaseBindingFragment<FragmentAllPatientBinding>() {

    private lateinit var allPatientAdapter: AllPatientAdapter

    private lateinit var allGroupPatientAdapter: AllPatientGroupAdapter

    /**
     * Scoped to the host activity, so any fragment of that activity asking the same provider gets
     * this instance and its data.
     */
    val viewModel: AllPatientViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AllPatientViewModel::class.java)
    }

    private var iCustomTabItem: ICustomTabItem? = null
    /**
     * Labels for the two tabs, indexed by tab position; initTab reads only indexes 0 and 1.
     */
    private val tabList: List<String> = arrayListOf("按时间", "按分组")


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAllPatientBinding {
        return FragmentAllPatientBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        initTab()
        initClickEvent()
        // Both adapters must exist before the observers below run, because the observers call the
        // lateinit adapters and would throw if they were still unset.
        initRecyclerViewAll()
        initRecyclerViewGroup()
        viewModel.getAllPatient()
        viewModel.getGroupPatient()
        // Each emission replaces all adapter data; an empty list hides the RecyclerView and shows
        // the empty placeholder, and any other size reverses that.
        viewModel.allPatientList.observe(viewLifecycleOwner) {
            allPatientAdapter.setNewInstance(it as MutableList<PatientBean>)
            Log.d("TAG", "initView: ${it.size}")
            if (it.isEmpty()) {
                binding.recyclerViewAll.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
            } else {
                binding.recyclerViewAll.visibility = View.VISIBLE
                binding.layoutEmpty.visibility = View.GONE
            }
        }

        viewModel.allGroupPatientList.observe(viewLifecycleOwner) { list ->
            allGroupPatientAdapter.setNewInstance(list as MutableList<PatientGroupBean>)
        }


        // This only asks the view model to refresh; the spinner is stopped later by the
        // refreshStatus observer set up in initRecyclerViewAll.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
        }
    }

    private fun initTab() {
        iCustomTabItem = CustomFirstLevelTabItemHelper(requireContext())
        // Expects the layout to already hold at least two tabs; if a position is missing, getTabAt
        // returns null and that tab is skipped.
        binding.tabLayout.getTabAt(0)?.customView =
            (iCustomTabItem as CustomFirstLevelTabItemHelper).createTabView(tabList[0])
        binding.tabLayout.getTabAt(1)?.customView =
            (iCustomTabItem as CustomFirstLevelTabItemHelper).createTabView(tabList[1])

        // The first tab is styled as selected by hand, because the listener is attached afterwards
        // and never sees the initial selection.
        binding.tabLayout.getTabAt(0)?.let {
            (iCustomTabItem as CustomFirstLevelTabItemHelper).changeTabStatus(it, true)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (iCustomTabItem as CustomFirstLevelTabItemHelper).changeTabStatus(tab, true)
                // Position 0 shows the flat list container and position 1 the group container; any
                // other position changes nothing.
                when (tab.position) {
                    0 -> {
                        binding.layoutAllPatient.visibility = View.VISIBLE
                        binding.layoutGroupPatient.visibility = View.GONE
                    }
                    1 -> {
                        binding.layoutAllPatient.visibility = View.GONE
                        binding.layoutGroupPatient.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (iCustomTabItem as CustomFirstLevelTabItemHelper).changeTabStatus(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun initRecyclerViewAll() {
        allPatientAdapter = AllPatientAdapter().also { adapter ->
            adapter.loadMoreModule.setOnLoadMoreListener {
                viewModel.loadMore()
            }
            // Maps each paging result to the adapter's load-more footer state; any other status
            // value leaves the footer as it is.
            viewModel.loadMoreStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    LoadMoreStatus.FINISHED -> adapter.loadMoreModule.loadMoreComplete()
                    LoadMoreStatus.ERROR -> adapter.loadMoreModule.loadMoreFail()
                    LoadMoreStatus.NO_MORE -> adapter.loadMoreModule.loadMoreEnd()
                    else -> {}
                }
            }

            // Any emission, whatever its value, stops the pull-to-refresh spinner, so a failed
            // refresh also ends the gesture.
            viewModel.refreshStatus.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = false
            }

            // Only the adapter position reaches the view model, so the view model must index into
            // data in the same order the adapter shows it.
            adapter.setOnItemClickListener { _, _, position ->
                viewModel.itemClicked(position)
            }
        }

        binding.recyclerViewAll.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewAll.adapter = allPatientAdapter
    }

    private fun initRecyclerViewGroup() {
        // The grouped list gets no paging, click or empty-state handling; it only shows what
        // allGroupPatientList delivers.
        allGroupPatientAdapter = AllPatientGroupAdapter()
        binding.recyclerViewGroup.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewGroup.adapter = allGroupPatientAdapter
    }

    private fun initClickEvent() {
        // Each click opens a Flutter page by its route path through the router's doctor-auth call.
        binding.searchContainer.setOnClickListener {
            val flutterPagePath: String = "doctor/patient_search_page"
            MyFlutterBoostRouter.openOptionsWithDoctorAuth(flutterPagePath)
        }
        binding.layoutGroupManger.setOnClickListener {
            val flutterPagePath: String = "doctor/patient_group_manager_page"
            MyFlutterBoostRouter.openOptionsWithDoctorAuth(flutterPagePath)
        }
        binding.layoutTargetManger.setOnClickListener {
            val flutterPagePath: String = "doctor/patient_tag_manager_page"
            MyFlutterBoostRouter.openOptionsWithDoctorAuth(flutterPagePath)
        }
        binding.layoutSyncPatient.setOnClickListener {
            // Sync and export open the same page; the isSync flag, true here and false below, is
            // the only thing telling them apart.
            val map = mapOf<String, Boolean>("isSync" to true)
            val flutterPagePath: String = "doctor/sync_choose_patient_page"
            MyFlutterBoostRouter.openOptionsWithDoctorAuth(flutterPagePath, map)
        }
        binding.layoutExportPatient.setOnClickListener {
            val map = mapOf<String, Boolean>("isSync" to false)
            val flutterPagePath: String = "doctor/sync_choose_patient_page"
            MyFlutterBoostRouter.openOptionsWithDoctorAuth(flutterPagePath, map)
        }
        binding.layoutExportRecord.setOnClickListener {
            val flutterPagePath: String = "doctor/export_data_record_page"
            MyFlutterBoostRouter.openOptionsWithDoctorAuth(flutterPagePath)
        }
    }

    /**
     * Re-requests both datasets outside initView; results reach the lists only through the
     * observers registered there, so this has a visible effect only after initView has run.
     */
    fun onVisible() {
        //调接口
        viewModel.getAllPatient()
        viewModel.getGroupPatient()
    }
}
