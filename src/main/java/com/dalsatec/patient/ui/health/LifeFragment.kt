/*
 * Builds the health-life screen: a pull-to-refresh layout whose app bar holds a banner, three
 * quick-entry buttons and a first-level tab strip above a ViewPager2 of columns. initView gets the
 * view model, wires the clicks and then starts loading. initData requests banner and tab data and
 * observes the LiveData. Each tabList emission rebuilds the adapter, the mediator, the custom tab
 * views and the selection listener. Both a swipe and onVisible reload through refreshCall, and any
 * refreshStatus emission stops the spinner.
 */
package com.dalsatec.patient.ui.health

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.bean.BannerBean
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.HealthyLifeViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.FragmentLifeBinding
import com.dalsatec.patient.viewModel.HealthyLifeViewModel
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.widgets.CustomFirstLevelTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.EventBus

/**
 * 健康生活
 */
class LifeFragment : BaseBindingFragment<FragmentLifeBinding>() {

    //当前父fragment list子下标
    var currentIndex: Int = 0

    lateinit var customTabItem: ICustomTabItem

    /**
     * When this route is null, the second and third quick entries do nothing on click.
     */
    private var flutterRouter: String? = null

    private lateinit var healthyLifeAdapter: HealthyLifeViewPagerAdapter
    lateinit var viewModel: HealthyLifeViewModel

    /**
     * This must not run before initView, because viewModel is lateinit and reading it earlier
     * throws.
     */
    fun onVisible() {
        viewModel.refreshCall()
    }

    /**
     * The view model lives in the application's ViewModelStore, not this fragment's, so one
     * instance and its LiveData outlast this fragment and its view. When the view is recreated,
     * the observers in initData first receive the values already held.
     */
    override fun initView() {
        // ViewModel 存放在 Application 的 ViewModelStore 中
        viewModel = ViewModelProvider(
            DalsatecApplication.mApp.viewModelStore,
            defaultViewModelProviderFactory
        )[HealthyLifeViewModel::class.java]

        flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/publicWebViewPage")

        customTabItem = CustomFirstLevelTabItemHelper(requireContext())

        //设置下拉圆圈颜色
        context?.let {
            binding.refreshLayout.setColorSchemeColors(
                ( R.color.color_05B68C).toColor(it)
            )
        }
        //解决滚动冲突问题
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        }
        bindEvent()
        initData()

    }


    private fun bindEvent() {
        binding.qc1.setOnClickListener {
            MyFlutterBoostRouter.openScheme(H5Constants.h5HealthAssessment)
        }
        binding.qc2.setOnClickListener {
            flutterRouter?.let { r ->
                val param = mapOf("url" to H5Constants.h5NetEaseRobot)
                MyFlutterBoostRouter.openOptions(r, param)
            }
        }
        binding.qc3.setOnClickListener {
            flutterRouter?.let { r ->
                val param = mapOf("url" to H5Constants.h5Knowledge)
                MyFlutterBoostRouter.openOptions(r, param)
            }
        }
        binding.tvAddTab.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), TabMenuActivity::class.java))
        }

        // A swipe reloads the view model and posts a patientHealthRefresh event on the default
        // EventBus for other subscribers. The spinner is turned off only by the refreshStatus
        // observer in initData.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
            EventBus.getDefault().post(MessageEvent("patientHealthRefresh", ""))
        }
    }

    private fun initData() {
        // The requests start before the observers are attached. LiveData hands its latest value to
        // an observer once that observer becomes active, so a result that arrives first is not
        // lost.
        viewModel.getBannerList()
        viewModel.getAllTabItem()
        // The fragment's view is the lifecycle owner, so this observer is removed when the view is
        // destroyed.
        viewModel.tabList.observe(viewLifecycleOwner) { tabs ->
            tabs.forEach { (_, name) ->
                val newTab = binding.tabLayout.newTab().setText(name)
                binding.tabLayout.addTab(newTab)
            }
            Log.d("TAG", "initData: ${tabs.size}")

            healthyLifeAdapter = HealthyLifeViewPagerAdapter(this, tabs)

            binding.viewPager2.adapter = healthyLifeAdapter
            // Each tabList emission runs this block again, and TabLayoutMediator.attach()
            // registers its own selection listener. Clearing first stops the previous emission's
            // listeners, both the mediator's and the custom one below, from piling up.
            binding.tabLayout.clearOnTabSelectedListeners()
            // attach() removes the current tabs and creates one per adapter page, naming tab N
            // after tabs[N]. The custom views are set after it because they need those tabs to
            // exist.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager2
            ) { tab, position -> tab.text = tabs[position].columnName }.attach()
            //自定UI
            tabs.forEachIndexed { index, column ->
                binding.tabLayout.getTabAt(index)
                    ?.setCustomView(customTabItem.createTabView(column.columnName))
            }
            // The listener is added after the first tab is already selected and is not called for
            // it, so its look is set here. This does not change currentIndex.
            binding.tabLayout.getTabAt(0)?.let {
                customTabItem.changeTabStatus(it, true)
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //切换大方块图标
                    currentIndex = tab.position
                    customTabItem.changeTabStatus(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    customTabItem.changeTabStatus(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }

        viewModel.bannerListLivData.observe(viewLifecycleOwner) { bannerList ->
            Log.d("TAG", "initData: 轮播图length=${bannerList.total}")
            // A total of zero or less hides the banner. Otherwise a new adapter is built over
            // bannerList.data on each emission.
            if (bannerList.total > 0) {
                binding.banner.adapter = object : BannerImageAdapter<BannerBean>(bannerList.data) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: BannerBean,
                        position: Int,
                        size: Int
                    ) {
                        // Glide's RoundedCorners takes its radius in pixels, so corners are 8 px
                        // at any screen density.
                        Glide.with(holder.itemView)
                            .load(data.imgurl)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                            .into(holder.imageView)
                    }
                }
                // The click position indexes bannerList.data, and a null or empty url opens
                // nothing.
                binding.banner.setOnBannerListener { data, position ->
                    bannerList.data[position].url?.let { url ->
                        if (url.isNotEmpty()) {
                            MyFlutterBoostRouter.openScheme(url)
                        }
                    }
                }
                binding.banner.visibility = View.VISIBLE
            } else {
                binding.banner.visibility = View.GONE
            }
        }

        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            // Any emission stops the spinner, whatever its value.
            binding.refreshLayout.isRefreshing = false
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLifeBinding {
        return FragmentLifeBinding.inflate(
            inflater,
            container, false
        )
    }
}
