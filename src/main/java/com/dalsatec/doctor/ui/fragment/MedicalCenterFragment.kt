/*
 * Builds the medical-center screen: pull-to-refresh under a collapsing app bar, an image banner,
 * three shortcut images that open routed pages, and a tab strip over a ViewPager2 of columns. All
 * data comes from an activity-scoped MedicalCenterViewModel, and initView issues the first
 * requests and registers observers tied to the view lifecycle. initTab rebuilds the tabs each time
 * the label list or the user's column choice changes, so the mediator and the selection listener
 * are kept in fields and replaced on each rebuild.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.adapter.MedicalCenterViewPagerAdapter
import com.dalsatec.doctor.bean.BannerBean
import com.dalsatec.doctor.bean.ColumnBody
import com.dalsatec.doctor.viewmodel.MedicalCenterViewModel
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.FragmentMedicalCenterBinding
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.widgets.CustomFirstLevelTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MedicalCenterFragment: BaseBindingFragment<FragmentMedicalCenterBinding>() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for this class
     * gets the same instance and sees the same LiveData values.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[MedicalCenterViewModel::class.java]
    } // 共享viewmodel

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMedicalCenterBinding {
        return FragmentMedicalCenterBinding.inflate(layoutInflater, container, false)
    }

    private lateinit var viewPagerAdapter: MedicalCenterViewPagerAdapter

    private lateinit var customTabItem: ICustomTabItem

    private var tabMediator: TabLayoutMediator? = null

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun initView() {
        context?.let {
            binding.refreshLayout.setColorSchemeColors(com.dalsatec.patient.R.color.color_05B68C.toColor(it))
        }

        // Pull-to-refresh only works while the app bar is fully expanded: verticalOffset is 0
        // there and negative once it collapses, e.g. -120 disables the refresh layout so the drag
        // moves the app bar instead.
        binding.appbarLayout.addOnOffsetChangedListener {
                _, verticalOffset -> binding.refreshLayout.isEnabled = verticalOffset >= 0
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
        }

        customTabItem = CustomFirstLevelTabItemHelper(requireContext())

        viewModel.getDataList()

        // The label list is requested before the dialog opens; its labelListLiveData emission also
        // rebuilds the tabs through the observer below.
        binding.moreTopic.setOnClickListener {
            viewModel.getLabelList()
            val dialog = LabelSelectionBottomDialogFragment.newInstance()
            dialog.show(parentFragmentManager, "LabelSelectionBottomDialogFragment")
        }

        // banner列表
        viewModel.bannerListLivData.observe(viewLifecycleOwner){ list ->
            if (list.total > 0) {
                // banner adapter
                binding.banner.setAdapter(object : BannerImageAdapter<BannerBean>(list.data) {
                    // RoundedCorners takes its radius in pixels, so the corner size does not scale
                    // with screen density.
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: BannerBean,
                        position: Int,
                        size: Int
                    ) {
                        Glide.with(holder.itemView).load(data.imgurl)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(8))).into(holder.imageView)
                    }
                })

                // banner点击监听
                binding.banner.setOnBannerListener { _, position ->
                    val url = list.data[position].url
                    // Banner entries without a link can be tapped but do nothing.
                    if (!url.isNullOrEmpty()) {
                        MyFlutterBoostRouter.openScheme(url, null, true)
                    }
                }
                // Visibility is decided by the reported total, not by the size of data.
                binding.banner.visibility = View.VISIBLE
            } else {
                binding.banner.visibility = View.GONE  //列表为空时隐藏
            }
        }

        viewModel.labelListLiveData.observe(viewLifecycleOwner) { it ->
            initTab(it.myColumn)
        }

        // Saves the chosen columns as their IDs only, e.g. columns with IDs 3 and 7 become
        // ColumnBody([3, 7]), then rebuilds the tabs from the same list.
        viewModel.myColumnClickLiveData.observe(viewLifecycleOwner){ it ->
            viewModel.saveMyColumn(ColumnBody(it.map { bean -> bean.columnId }))
            initTab(it)
        }

        binding.imgGuide.setOnClickListener {
            MyFlutterBoostRouter.openScheme(H5Constants.h5ClinicalGuidelines, null, true)
        }

        binding.imgAssistant.setOnClickListener {
            MyFlutterBoostRouter.openOptionsWithDoctorAuth("doctor/medication_assistant_index_page")
        }

        binding.imgAnalysis.setOnClickListener {
            MyFlutterBoostRouter.openScheme(H5Constants.h5Analysis, mapOf("isBlack" to true), true)
        }

        // Any emission, whatever its value, ends the refresh animation started by the swipe.
        viewModel.refreshStatus.observe(viewLifecycleOwner){
            (binding.refreshLayout).isRefreshing = false
        }
    }

    /**
     * 更新tab数据
     */
    private fun initTab(dataList : List<BaseColumn>) {
        // 添加固定的栏目
        val tabLists = mutableListOf(BaseColumn(0,"推荐"))
        // The fixed recommended column with ID 0 always comes first, so n user columns give n + 1
        // tabs and page 0 is never a user column.
        tabLists.addAll(dataList)

        tabLists.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.columnName))
        }

        viewPagerAdapter = MedicalCenterViewPagerAdapter(this,tabLists)
        binding.viewPager2.adapter = viewPagerAdapter
        // The previous mediator is detached so it stops syncing the tab layout with the pager
        // before a new one is attached.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabLayout,binding.viewPager2){tab, position ->
            tab.text  = tabLists[position].columnName
        }.also { it.attach() }

        // Custom views are set after attach because attaching the mediator removes and recreates
        // every tab from the adapter, which would discard views set earlier.
        tabLists.forEachIndexed { index, baseColumn ->
            binding.tabLayout.getTabAt(index)?.customView = customTabItem.createTabView(baseColumn.columnName)
        }
        // Tab 0 is styled as selected by hand, since the listener below is registered afterwards
        // and does not see the initial selection.
        binding.tabLayout.getTabAt(0)?.let { customTabItem.changeTabStatus(it,true) }

        // Removing the old listener keeps repeated rebuilds from stacking listeners that would
        // each restyle the tabs.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) { customTabItem.changeTabStatus(tab,true) }
            override fun onTabUnselected(tab: TabLayout.Tab) { customTabItem.changeTabStatus(tab,false) }
            override fun onTabReselected(tab: TabLayout.Tab) {}

        }.also { tabSelectedListener = it })
    }

}
