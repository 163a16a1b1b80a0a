/*
 * Builds the patient's profile screen: it fills name, counts, level, rank and authentication views
 * from an activity-scoped UserViewModel, and sends taps on its entries to Flutter pages or app
 * schemes through MyFlutterBoostRouter. initView must run first: it builds the menu dialog,
 * assigns viewModel, attaches LiveData observers and click handlers, and wires pull-to-refresh.
 * onResume and the public onVisible then ask the view model to fetch data, and the observers
 * redraw the views whenever new values arrive. The userInfo observer also stores the
 * authentication flag in AccountManager. showAuthPatient and the qc1 click handler read that flag
 * later.
 */
package com.dalsatec.patient.ui.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.util.SpUtils
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.WorkBenchAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.RefreshStatus
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.FragmentMyBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.view.PatientMenuDialog
import com.dalsatec.patient.view.PlanCompletedDialog
import com.dalsatec.patient.view.QuestTipDialog
import com.dalsatec.patient.viewModel.DailyViewModel
import com.dalsatec.patient.viewModel.UserViewModel
import com.dalsatec.patient.ui.MainActivity2
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.extension.toUnit
import com.dalsatec.util.qr.QRCaptureActivity
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

class MyFragment : BaseBindingFragment<FragmentMyBinding>() {
    /**
     * Assigned in initView; onResume and onVisible read it, so calling either before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UserViewModel

    // view model
    private val dailyViewModel by lazy { ViewModelProvider(requireActivity()).get(DailyViewModel::class.java) }

    //弹窗
    private lateinit var menuDialog: PatientMenuDialog

    /**
     * 布局绑定
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentMyBinding.inflate(inflater, container, false)
    }

    /**
     * The menu dialog height is screenHeight * 3 / 5, multiplied first so integer division keeps
     * precision: a 2000 px screen gives 1200 px, whereas 3 / 5 alone would give 0.
     */
    override fun initView() {
        //创建弹窗
        menuDialog = XPopup.Builder(requireContext())
            .enableDrag(false)
            .popupHeight(screenHeight * 3 / 5)
            .maxWidth(screenWidth)
            .asCustom(PatientMenuDialog(requireContext(), dailyViewModel)) as PatientMenuDialog

        // Taken from requireActivity, so the same instance survives recreation of this fragment's
        // view and is shared with the activity.
        viewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)

        // Must follow the viewModel assignment above, because the observers read viewModel's
        // LiveData fields.
        observeViewModel()

        bindClickEvent()

        // The color resource is turned into a color int with the current context; if the fragment
        // is detached, the default colors stay.
        context?.let { binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it)) }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is not stopped here; the refreshStatus observer turns it off once the
            // call reports Finished or Failed.
            viewModel.refreshCall()
        }
    }

    /**
     * Public entry point that refetches user info and shows the daily quest tip at most once per
     * calendar day, based on the stored date.
     */
    fun onVisible() {
        viewModel.getUserInfo()
        //今天尚未提示过时弹出每日任务提示
        val tipDate = SpUtils.getInstance().getData("is_daily_quest_tip", "").toString()
        // Plain string equality, so the stored value must use the same yyyy-MM-dd format; any
        // other format never matches and the tip appears on every call.
        if (tipDate != DateUtil.getCurrentDate("yyyy-MM-dd")) {
            QuestTipDialog.start(requireContext(), "/dailyQuestPage")
        }
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is hidden, it only logs and fetches nothing.
        if (isHiddenFragment) {
            Log.d("TAG", "onResume: MyFragment 不可见")
        } else {
            //获取等级信息
            viewModel.getUserInfo()
            viewModel.getUserLevelInfo()
        }
    }


    private fun observeViewModel() {

        // Any status other than Finished or Failed leaves the spinner as it is.
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            when (it) {
                RefreshStatus.Finished, RefreshStatus.Failed -> {
                    binding.refreshLayout.isRefreshing = false
                }

                else -> {}
            }
        }

        // Observed with viewLifecycleOwner, so the callback stops when the view is destroyed and
        // binding is always valid inside it.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            binding.tvName.text = it.nickName

            binding.fansCount.text = it.fansCount.toUnit()
            binding.followCount.text = it.followsCount.toUnit()
            // A null favorite count shows as 0; the Long is narrowed with toInt before it is
            // formatted.
            binding.collectCount.text = (it.favoriteCount ?: 0L).toInt().toUnit()
            binding.thumbCount.text = it.likeCount.toUnit()

            // When the URL is null, the avatar view keeps whatever image it already shows.
            it.avatarUrl?.let { url ->
                ImageLoaderUtils.loadImage(
                    requireContext(),
                    url,
                    binding.qivHead,
                    R.mipmap.ic_avatar_patient
                )
            }

            binding.tvDays.setNumberList(it.registrationDays)

            // Completeness is shown with a percent sign, for example 80 becomes "80%".
            binding.tvWscd.text = "${it.completeness}%"
            binding.tvZhishuNumber.text = it.healthScore.toString()
            //修改下方消息数量
            EventBus.getDefault().post(
                MessageEvent(
                    "PatientMessageBadge",
                    it.messageCount.toString()
                )
            )
            //缓存认证状态
            AccountManager.getInstance().isAuthentication = it.isAuthentication
            //设置患者认证状态
            showAuthPatient()

            // This handler is set again on every userInfo emission and reads the cached flag at
            // click time: authenticated users open the edit page, others the fill-in page.
            binding.qc1.setOnClickListener {
                if (AccountManager.getInstance().isAuthentication) {
                    MyFlutterBoostRouter.getFlutterRouter("/fileEditInfoPage")?.apply {
                        MyFlutterBoostRouter.openOptions(this)
                    }
                } else {
                    MyFlutterBoostRouter.getFlutterRouter("/fillFileInfoPage")?.apply {
                        MyFlutterBoostRouter.openOptions(this, null)
                    }
                }
            }
        }

        viewModel.levelInfo.observe(viewLifecycleOwner) {
            // A null level emission leaves the previous texts unchanged.
            if (it != null) {
                binding.tvIntegral.text = "积分 ${it.integral}"
                binding.tvLevel.text = "Lv ${it.levelValue}"
                binding.tvScore.text = "成长分 ${it.levelScore}"
                binding.tvNewRank.text = "最新排名 ${it.ranking}"
            }
        }

        // Each emission builds a new adapter and layout manager, replacing the previous grid.
        viewModel.getWorkBenchConfigList().observe(viewLifecycleOwner) { list ->
            val adapter = WorkBenchAdapter(list)

            // Four columns with vertical scrolling turned off, so the grid never scrolls by
            // itself.
            val layoutManager = object : GridLayoutManager(requireContext(), 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            adapter.setOnItemClickListener { adapter, view, position ->
                val item = list[position]
                Log.d("TAG", "observeViewModel: ${item.router}")
                // position indexes the list captured from this emission, which is the same list
                // the adapter was built with.
                MyFlutterBoostRouter.openScheme(item.router)
            }
        }
    }

    private fun bindClickEvent() {
        //我的粉丝
        binding.fansLayout.setOnClickListener {
            // The fans and follows entries open the same route and differ only in index, 1 here
            // and 0 below.
            MyFlutterBoostRouter.getFlutterRouter("/myFollowsFansListPage")?.apply {
                val map = mapOf(
                    "userId" to AccountManager.getInstance().userIdInt, "index" to 1
                )
                MyFlutterBoostRouter.openOptions(this, map)
            }
        }
        //我的关注
        binding.followLayout.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/myFollowsFansListPage")?.apply {
                val map = mapOf(
                    "userId" to AccountManager.getInstance().userIdInt, "index" to 0
                )
                MyFlutterBoostRouter.openOptions(this, map)
            }
        }
        //我的收藏
        binding.collectContainer.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/myCollections")?.apply {
                MyFlutterBoostRouter.openOptions(this)
            }
        }
        //我的空间
        binding.clMySpace.setOnClickListener {
            // The space entry and the avatar open the same page with the current user's id.
            MyFlutterBoostRouter.getFlutterRouter("/homePageIndexPage")?.apply {
                val map = mapOf("userId" to AccountManager.getInstance().userIdInt)
                MyFlutterBoostRouter.openOptions(this, map)
            }
        }
        //头像
        binding.qivHead.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/homePageIndexPage")?.apply {
                val map = mapOf("userId" to AccountManager.getInstance().userIdInt)
                MyFlutterBoostRouter.openOptions(this, map)
            }
        }

        //近期检测
        binding.qc2.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/healthTrendPage")?.apply {
                val map = mapOf("isFlutterIn" to false)
                MyFlutterBoostRouter.openOptions(this, map)
            }
        }

        //系统设置
        binding.settingContainer.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/settingPage")?.apply {
                // Falls back to "1.0" when getVersionName returns null because the fragment is
                // detached.
                val map = mapOf("version" to (getVersionName() ?: "1.0"))
                MyFlutterBoostRouter.openOptions(this, map)
            }
        }

        //在线客服
        binding.onlineServiceContainer.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/publicWebViewPage")?.apply {
                val map = mapOf("url" to H5Constants.h5NetEaseRobotService)
                MyFlutterBoostRouter.openOptions(this, map)
            }
        }

        //意见反馈
        binding.feedbackContainer.setOnClickListener {
            // Feedback and invite open scheme URIs directly instead of looking up a Flutter router
            // first.
            MyFlutterBoostRouter.openScheme("patient://p/suggestionPage")
        }

        //邀请好友
        binding.inviteContainer.setOnClickListener {
            MyFlutterBoostRouter.openScheme("patient://p/inviteFriends")
        }

        //我的二维码
        binding.scanLayout.setOnClickListener {
            // The scan entry below starts the same capture with the same request code. The
            // result is delivered to the activity, not this fragment.
            activity?.let { activity ->
                QRCaptureActivity.startForResult(activity, MainActivity2.QR_REQUEST_CODE, R.style.XQRCodeTheme_Custom)
            }
        }

        //扫一扫
        binding.imgScan.setOnClickListener {
            // Nothing happens if the fragment is no longer attached to an activity.
            activity?.let { activity ->
                QRCaptureActivity.startForResult(activity, MainActivity2.QR_REQUEST_CODE, R.style.XQRCodeTheme_Custom)
            }
        }

        //积分
        binding.tvIntegral.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/integralMallGoodsListPage")?.apply {
                MyFlutterBoostRouter.openOptions(this, null)
            }
        }

        //等级
        binding.myLevelCardContainer.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/myLevelPage")?.apply {
                MyFlutterBoostRouter.openOptions(this)
            }
        }
        //每日任务
        binding.tvDailyQuest.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/dailyQuestPage")?.apply {
                MyFlutterBoostRouter.openOptions(this)
            }
        }
        //最新排名
        binding.tvNewRank.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/rankingPage")?.apply {
                MyFlutterBoostRouter.openOptions(this)
            }
        }
        //被点赞
        binding.thumbContainer.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/thumbUpPage")?.apply {
                MyFlutterBoostRouter.openOptions(this, null)
            }
        }

        //测试按钮
        binding.testButton.setOnClickListener {
            PlanCompletedDialog.start(requireContext())

        }

        //添加按钮
        binding.fabAdd.setOnClickListener {
            //添加菜单弹窗
            menuDialog.show()
        }
    }

    /**
     * Replaces the contents of layoutAuth with the authenticated or unauthenticated layout;
     * removeAllViews keeps repeated calls from stacking copies.
     */
    private fun showAuthPatient() {
        if (AccountManager.getInstance().isAuthentication) {
            // Inflated with a null parent, so the root's layout_ attributes are ignored and
            // addView applies default layout params.
            val root = layoutInflater.inflate(R.layout.layout_item_auth, null)
            binding.layoutAuth.removeAllViews()
            binding.layoutAuth.addView(root)
            // Clears a listener that may remain from an earlier call made while the user was
            // unauthenticated.
            binding.layoutAuth.setOnClickListener(null)
        } else {
            val root = layoutInflater.inflate(R.layout.layout_item_un_auth, null)
            binding.layoutAuth.removeAllViews()
            binding.layoutAuth.addView(root)
            //为患者认证绑定点击事件
            binding.layoutAuth.setOnClickListener {
                MyFlutterBoostRouter.getFlutterRouter("/fillFileInfoPage")?.apply {
                    MyFlutterBoostRouter.openOptions(this, null)
                }
            }
        }
    }

    private fun getVersionName(): String? {
        // Returns null when detached, so requireContext below cannot throw.
        context ?: return null
        return UserTypeUtil.getVersionName(requireContext())
    }

}
