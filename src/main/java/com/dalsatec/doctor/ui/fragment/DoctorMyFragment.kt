/*
 * Shows the doctor's profile and counts from the activity-scoped MineViewModel. It adds an auth
 * banner chosen from the user's review and auth status, and a four-column grid of functions whose
 * routes come from the data. Pull-to-refresh calls refreshCall, and any refreshStatus emission
 * ends the spinner. The remaining views are fixed shortcuts into Flutter pages, some opened
 * through openOptionsWithDoctorAuth.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.adapter.DoctorMyFunctionAdapter
import com.dalsatec.doctor.viewmodel.MineViewModel
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.FragmentDoctorMyBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.extension.toUnit

/**
 * 我的 (doctor): profile with its auth state, the server function grid ("Doctor" config) and
 * shortcuts to the doctor's Flutter pages.
 */
class DoctorMyFragment : BaseBindingFragment<FragmentDoctorMyBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity asking for MineViewModel gets
     * this same instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[MineViewModel::class.java] }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDoctorMyBinding {
        return FragmentDoctorMyBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        context?.let { binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it)) }
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshCall() }
        // The emitted value is ignored, so any emission stops the spinner, whatever the result.
        viewModel.refreshStatus.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = false }

        viewModel.personalInfoLiveData.observe(viewLifecycleOwner) { showDoctor(it) }
        // Each emission builds a fresh adapter and layout manager. The click callback receives a
        // position and opens the router string of that entry in the same list.
        viewModel.commonFunctionLiveData.observe(viewLifecycleOwner) { list ->
            val adapter = DoctorMyFunctionAdapter(list)
            adapter.setClickListener { MyFlutterBoostRouter.openScheme(list[it].router, null, true) }
            binding.otherFunction.layoutManager = GridLayoutManager(requireContext(), 4)
            binding.otherFunction.adapter = adapter
        }

        // Read once, when the view is built. The follow and fans shortcuts share one route and
        // pass this id with index 0 and 1 respectively.
        val userId = AccountManager.getInstance().userIdInt
        binding.layoutInfo.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.editMyDetailPage) }
        binding.avatar.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.editMyDetailPage) }
        binding.followLayout.setOnClickListener {
            MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.myFollowsFansListPage, mapOf("userId" to userId, "index" to 0))
        }
        binding.fansLayout.setOnClickListener {
            MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.myFollowsFansListPage, mapOf("userId" to userId, "index" to 1))
        }
        binding.collectContainer.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.myCollectionPage) }
        binding.accountIv.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.accountPage) }
        binding.creationIv.setOnClickListener { MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.creationPage) }
        binding.consultContainer.setOnClickListener { MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.onlineConsultationPage) }
        binding.appointmentContainer.setOnClickListener { MyFlutterBoostRouter.openOptionsWithDoctorAuth(MyFlutterBoostRouter.registrationAppointmentPage) }
        binding.customerService.setOnClickListener {
            MyFlutterBoostRouter.openScheme("doctor://p/publicWebViewPage", mapOf("url" to H5Constants.h5NetEaseRobotService))
        }
    }

    private fun showDoctor(user: UserInfo) {
        // Falls back to nickName only when name is null, so an empty name is still shown.
        binding.name.text = user.name ?: user.nickName
        binding.followCount.text = user.followsCount.toUnit()
        binding.fansCount.text = user.fansCount.toUnit()
        binding.collectCount.text = user.favoriteCount.toUnit()
        ImageLoaderUtils.loadImage(requireContext(), user.avatarUrl, binding.avatar, R.mipmap.ic_avatar_doctor)
        // 未认证 / 审核中 显示对应提示，已认证不显示
        binding.layoutAuth.removeAllViews()
        // The container is cleared above, so repeated emissions do not stack banners. Under review
        // is checked first, so a user who is both under review and unauthorized sees the review
        // banner; when neither case applies, the result is null and the container is hidden.
        val authLayout = when {
            user.reviewStatus == UserInfo.ReviewStatus.Under_Review -> R.layout.layout_item_doctor_under_review
            user.status == UserInfo.Status.Unauthorized -> R.layout.layout_item_doctor_un_auth
            else -> null
        }
        authLayout?.let { layoutInflater.inflate(it, binding.layoutAuth, true) }
        binding.layoutAuth.visibility = if (authLayout == null) View.GONE else View.VISIBLE
        // The listener is set on every call, even while the banner is hidden.
        binding.layoutAuth.setOnClickListener { MyFlutterBoostRouter.openOptions(MyFlutterBoostRouter.doctorAuthIndex) }
    }
}
