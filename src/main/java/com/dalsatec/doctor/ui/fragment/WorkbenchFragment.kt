/*
 * Builds the doctor workbench from two activity-scoped view models. WorkbenchViewModel supplies
 * the profile, today's counts, the menu grid and the authorized accounts; MainViewModel, shared
 * with the host activity, receives the app bar state and tab requests. The lower part pages two
 * article feeds through DoctorHomeViewPagerAdapter, and pull-to-refresh reloads them together with
 * the header. Fixed shortcuts open Flutter pages, several through openOptionsWithDoctorAuth. The
 * host's scroll-top button calls scrollToTop.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.adapter.DoctorHomeViewPagerAdapter
import com.dalsatec.doctor.adapter.DoctorMenuFunctionAdapter
import com.dalsatec.doctor.viewmodel.MainViewModel
import com.dalsatec.doctor.viewmodel.WorkbenchViewModel
import com.dalsatec.doctor.widget.AppBarStateChangeListener
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.databinding.FragmentWorkbenchBinding
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.toColor

/**
 * 工作台: doctor profile and auth state, today's patients / consultations, the server menu, the
 * authorized-account switcher, and the 推荐 / 关注 article feeds (DoctorHomeViewPagerFragment).
 */
class WorkbenchFragment : BaseBindingFragment<FragmentWorkbenchBinding>() {

    private val viewModel by lazy { ViewModelProvider(requireActivity())[WorkbenchViewModel::class.java] }
    /**
     * Scoped to the activity, so this is the same MainViewModel instance that DoctorMainActivity
     * uses.
     */
    private val mainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    private val tabList = listOf("推荐", "关注")
    /**
     * Set at the start of initView, so refreshing and scrollToTop both rely on initView having
     * run.
     */
    private lateinit var pagerAdapter: DoctorHomeViewPagerAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWorkbenchBinding {
        return FragmentWorkbenchBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        pagerAdapter = DoctorHomeViewPagerAdapter(this, tabList)
        binding.viewPager2.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position -> tab.text = tabList[position] }.attach()

        context?.let { binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it)) }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
            // One gesture reloads both the header data and the article pages. The spinner stops on
            // the next refreshStatus emission, whatever its value.
            pagerAdapter.refreshFragment()
        }
        viewModel.refreshStatus.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = false }
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState?) {
                when (state) {
                    // Only the fully expanded and fully collapsed states change the flag; in
                    // between, the last value stays. A collapsed bar while the workbench tab is
                    // selected makes the host show its scroll-top button.
                    AppBarState.EXPANDED -> mainViewModel.updateScrollTopStatus(false)
                    AppBarState.COLLAPSED -> mainViewModel.updateScrollTopStatus(true)
                    else -> {}
                }
            }

            override fun onMyOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses.
                // Pull-to-refresh therefore works only at the top and does not take scroll
                // gestures from the collapsed list.
                binding.refreshLayout.isEnabled = verticalOffset >= 0
            }
        })

        viewModel.doctorLiveData.observe(viewLifecycleOwner) { showDoctor(it) }
        viewModel.todayPatientAndAdmissions.observe(viewLifecycleOwner) {
            binding.todayPatientCount.text = it.todayPatient.toString()
            // allAdmissions fills the total count view, next to today's patient count.
            binding.totalPatientCount.text = it.allAdmissions.toString()
        }
        viewModel.menuFunction.observe(viewLifecycleOwner) { list ->
            val adapter = DoctorMenuFunctionAdapter(list)
            // Each emission builds a new adapter in a four-column grid, and a tap opens the router
            // string of the item at that position.
            adapter.setOnItemClickListener { _, _, position ->
                MyFlutterBoostRouter.openScheme(list[position].router, null, true)
            }
            binding.menuFunction.layoutManager = GridLayoutManager(requireContext(), 4)
            binding.menuFunction.adapter = adapter
        }
        // 有授权账号时显示切换入口
        viewModel.authUserLiveData.observe(viewLifecycleOwner) {
            // A null list and an empty list both hide the switcher.
            binding.switcherLayout.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.switcherLayout.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.settingChangeAuthLogin) }
        binding.authLayout.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.doctorAuthIndex) }
        binding.searchContainer.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.searchIndexPage) }
        binding.messageContainer.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.messageCenterPage) }
        binding.todayPatientCountLayout.setOnClickListener { MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.doctorCalendarIndexPage) }
        binding.activePatientCountLayout.setOnClickListener { MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.activePatientPage) }
        binding.layoutAddPatient.setOnClickListener { MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.addPatientPage) }
        binding.layoutDoctorTeam.setOnClickListener { MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.messageMyGroupPage) }
        // 全部患者: the 患者 tab of the host
        binding.layoutAllPatient.setOnClickListener { mainViewModel.setPerformClick(2) }
    }

    private fun showDoctor(user: UserInfo) {
        binding.name.text = user.name ?: user.nickName
        ImageLoaderUtils.loadImage(requireContext(), user.avatarUrl, binding.avatar, R.mipmap.ic_avatar_doctor)
        // Only Adopt_Manager shows the manager tag. The auth prompt below checks status alone, so,
        // unlike the 我的 page, an under-review profile gets no separate banner here.
        binding.managerTag.visibility = if (user.status == UserInfo.Status.Adopt_Manager) View.VISIBLE else View.GONE
        // 未认证时显示认证提示
        binding.authLayout.visibility = if (user.status == UserInfo.Status.Unauthorized) View.VISIBLE else View.GONE
    }

    fun scrollToTop() {
        // Expanding the bar should make the listener above report EXPANDED and clear the host's
        // scroll-top flag; the adapter then scrolls the article pages back to the top.
        binding.appBarLayout.setExpanded(true)
        pagerAdapter.scrollToTop()
    }
}
