package com.dalsatec.patient.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.android.base.util.SpUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.gson.Gson
import com.dalsatec.boost.FlutterEventUtil
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.FragmentAdapter
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.bean.UpdateBean
import com.dalsatec.patient.constant.ApiConstants
import com.dalsatec.patient.databinding.ActivityMain2Binding
import com.dalsatec.patient.im.utils.IMLoginUtil
import com.dalsatec.patient.ui.circle.PatientCircleFragment
import com.dalsatec.patient.ui.fragment.MessagePatientFragment
import com.dalsatec.patient.ui.fragment.MyFragment
import com.dalsatec.patient.ui.home.HomeFragment
import com.dalsatec.patient.ui.plan.TreatmentPlanFragment
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.BadgeUtil
import com.dalsatec.patient.util.BitmapUtil
import com.dalsatec.patient.util.DeviceSysUtil
import com.dalsatec.patient.util.GlideEngine
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.util.MyToast
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.view.PatientHealthManagerDialog
import com.dalsatec.patient.view.PatientImproveDialogActivity
import com.dalsatec.patient.view.PlanCompletedDialog
import com.dalsatec.patient.view.QuestFinishDialog
import com.dalsatec.patient.view.UpdateDialogActivity
import com.dalsatec.patient.viewModel.MainViewModel
import com.dalsatec.patient.viewModel.ReportFolderViewModel
import com.dalsatec.patient.viewModel.SelectTagViewModel
import com.dalsatec.patient.wxapi.WxShare
import com.dalsatec.util.extension.saveAppPrivateFile
import com.dalsatec.util.extension.saveToAlbum
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.mqtt.MQTTHelper
import com.dalsatec.util.mqtt.MyMqttCallback
import com.dalsatec.util.mqtt.PlanMessage
import com.dalsatec.util.mqtt.Qos
import com.dalsatec.util.mqtt.Topic
import com.dalsatec.util.push.PushHelper
import com.dalsatec.util.statistics.viewModel.StatisticsViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.netease.yunxin.kit.conversationkit.ui.page.viewmodel.ConversationViewModel
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

@SuppressLint("RestrictedApi")
class MainActivity2 : BaseBindingActivity<ActivityMain2Binding>() {

    companion object {
        const val TAG = "MainActivity2"

        const val QR_REQUEST_CODE = 101
    }

    private var mBackPressed: Long = 0
    
    private val mainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    private val updateViewModel by lazy { ViewModelProvider(this).get(SelectTagViewModel::class.java) }

    private val statisticsViewModel by lazy { ViewModelProvider(this).get(StatisticsViewModel::class.java) }

    private val mFragments: ArrayList<Fragment> = arrayListOf()
    private lateinit var fragments: Map<Int, Fragment>
    var fragmentAdapter: FragmentAdapter? = null
    private var lastItemId = R.id.main
    private var systemUnreadNum = 0
    private var chatUnreadNum = 0
    private lateinit var messageBadge: Badge
    private var isFillFilePage = ""
    private lateinit var patientMessageItem: BottomNavigationItemView
    private lateinit var reportFolderViewModel: ReportFolderViewModel
    private lateinit var conversationViewModel: ConversationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A null tint lets each bottom icon keep its own colors.
        binding.bottomNavigationView.itemIconTintList = null
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )//设置全屏状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
        patientMessageItem = binding.bottomNavigationView.findViewById(R.id.message)
        // The badge is attached to the message tab item and shows the combined unread count.
        messageBadge = QBadgeView(this).bindTarget(patientMessageItem).setShowShadow(false)
            .stroke(R.color.white.toColor(this), 1.5f, true).setBadgeGravity(Gravity.END or Gravity.TOP).setGravityOffset(12f, 0f, true)
    }

    override fun initView() {
        conversationViewModel=ViewModelProvider(this).get(ConversationViewModel::class.java)
        reportFolderViewModel=ViewModelProvider(this).get(ReportFolderViewModel::class.java)
        loadFragments()
        fragmentAdapter = FragmentAdapter(supportFragmentManager, lifecycle, mFragments)
        binding.viewpager2.adapter = fragmentAdapter
        // Pages change only through the bottom navigation, never by swiping.
        binding.viewpager2.isUserInputEnabled = false
        // A limit of 5 keeps all five tab pages alive, so switching tabs never re-creates a page's
        // view.
        binding.viewpager2.offscreenPageLimit = 5
        // isChange is false here, so no onVisible call is made for the first tab.
        showFragment(lastItemId, false)
        // This is set before the listener below is attached, so it does not trigger showFragment a
        // second time.
        binding.bottomNavigationView.selectedItemId = lastItemId
        binding.bottomNavigationView.setOnItemSelectedListener {
            showFragment(it.itemId, true)
            lastItemId = it.itemId
            true
        }
        // Only 0 (home) and 2 (plan) are mapped. Other values are ignored.
        mainViewModel.performClick.observe(this) {
            when (it) {
                0 -> {
                    setTabHome()
                }
                2 -> {
                    setTabPlan()
                }
            }
        }

        checkUpdate()

        mainViewModel.scrollTopLiveData.observe(this) {
            binding.imgScrollTop.visibility = if (it.first && it.second) View.VISIBLE else View.GONE
        }

        binding.imgScrollTop.setOnClickListener {
            scrollTop()
        }

        mainViewModel.healthManagerBean.observe(this) { bean ->
            // 健康管理师二维码弹窗
            val dialog = XPopup.Builder(this).dismissOnTouchOutside(false).setPopupCallback(
                object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                        // Persisting false here stops getHealthManager from being called on later
                        // launches.
                        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false)
                    }
                }
            ).asCustom(PatientHealthManagerDialog(this, bean.qrCode, View.OnClickListener {
                // The download and save run off the main thread. The
                // toast appears only if saving returns a non-null result.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        BitmapUtil.netThumbBitmap(bean.qrCode2)?.saveToAlbum(DalsatecApplication.context, "${System.currentTimeMillis()}.png")
                    }?.also {
                        MyToast.showToast("保存图片到相册成功")
                    }
                }
            }, View.OnClickListener { _ ->
                lifecycleScope.launch {
                val qrCode2 =
                    withContext(Dispatchers.IO) {
                        // This is null when the download or save fails, and the null value is
                        // still passed to the share screen.
                        BitmapUtil.netThumbBitmap(bean.qrCode2)?.saveAppPrivateFile(DalsatecApplication.context, "${System.currentTimeMillis()}.png")
                    }
                ShareActivity.start(
                    this@MainActivity2, WxShare(null, null, null, null, 1, 0, qrCode2, null, null)
                )
                }
            }))
            dialog.show()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Android 13 需要申请SCHEDULE_EXACT_ALARM权限
            PermissionX.init(this).permissions(
                Manifest.permission.SCHEDULE_EXACT_ALARM,
                "android.permission.USE_EXACT_ALARM"
            ).request { allGranted, grantedList, deniedList ->
                if (allGranted || grantedList.isNotEmpty()) {
                    initMqtt()
                } else {
                    checkDisease()
                }
            }
        } else {
            initMqtt()
        }

        // 健康管理师弹窗未关闭过时才获取数据
        val showDialog = SpUtils.getInstance().getData("show_patient_health_manager_dialog", true) as Boolean
        if (showDialog) {
            mainViewModel.getHealthManager()
        }
        delayImproveTips()
    }

    private fun checkUpdate() {
        val versionName = UserTypeUtil.getVersionName(this)
        val checkAppUpdate = updateViewModel.checkAppUpdate(versionName)
        checkAppUpdate.observe(this) {
            if (it != null) {
                Log.d(TAG, "checkUpdate: $it")
                // This is true when the saved skip_version differs from the server version, so a
                // version the user chose to skip stays quiet.
                val ignore = SpUtils.getInstance().getData("skip_version","")!= it.version
                if (it.updateRequired && ignore) {
                    //需要更新
                    openUpdateDialog(it)
                }
            }
        }
    }

    private fun openUpdateDialog(updateBean: UpdateBean) {
        UpdateDialogActivity.start(this, updateBean.resUrl,updateBean.forceable,updateBean.content,updateBean.version)
    }

    private fun initMqtt() {
        MQTTHelper.initMqtt(this, ApiConstants.MQTT_HOST)
        // Subscribes to the plan topic and the user-info topic at QoS 2.
        MQTTHelper.connect(arrayListOf(Topic.TOPIC_PLAN.value(), Topic.USER_INFO_PUSH.value()), Qos.QOS_TWO, true, object : MyMqttCallback() {
            override fun messageArrived(topic: String, message: MqttMessage) {
                try {
                    Log.d(TAG, "messageArrived: topic=${topic}")
                    val stringMessage = String(message.payload)
                    Log.d(TAG, "messageArrived: message=${stringMessage}")
                    if (topic == Topic.TOPIC_PLAN.value()) {
                        val planMessage = Gson().fromJson(stringMessage, PlanMessage::class.java)
                        // Gson returns null for an empty payload. Plan messages for any other user
                        // id are dropped.
                        if (planMessage != null && planMessage.userId == AccountManager.getInstance().userIdInt.toLong()) {
                            val msg = planMessage.toJson()
                            Log.d(TAG, "messageArrived: $msg")
                            // Flutter端仍然需要刷新治疗计划页面
                            FlutterEventUtil.sendMQTTMessageToFlutter(msg)
                            //订阅的服务治疗计划状态
                            EventBus.getDefault().post(MessageEvent("PatientPlanStatus", ""))
                        }
                    } else if (topic == Topic.USER_INFO_PUSH.value()) {
                        // Malformed JSON or a null field lands in the catch below. An unknown
                        // msgClass does nothing.
                        val jsonObject = JSONObject.parseObject(stringMessage)
                        val msgClass = jsonObject.getString("msgClass")
                        val content = jsonObject.getString("content")
                        val title = jsonObject.getString("title")
                        when (msgClass) {
                            "mission_complete" -> {
                                QuestFinishDialog.start(this@MainActivity2, title, content)
                            }
                            "free_order2" -> {
                                PlanCompletedDialog.start(this@MainActivity2)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // On Android 13 and later, when no alarm permission is granted, the permission
        // callback runs the disease check instead.
        checkDisease()

    }

    override fun onResume() {
        super.onResume()
        try {
            chatUnreadNum = conversationViewModel.getUnreadCount()
            showMessageBadge()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkDisease() {
        val user = AccountManager.getInstance().currentUser
        // Anything other than the string "1", including null, counts as no disease chosen.
        if (user.isChoiceDisease == null || user.isChoiceDisease != "1") {
            val intent = Intent(this, SelectDiseaseActivity::class.java)
            intent.putExtra("fromLogin", false)
            startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityMain2Binding {
        return ActivityMain2Binding.inflate(layoutInflater)
    }

    private fun loadFragments() {
        // mapOf keeps insertion order, so mFragments gets main, message, plan, friend, mine at
        // pages 0 to 4. showFragment relies on exactly these indexes.
        fragments = mapOf(
            R.id.main to newFragment(HomeFragment::class.java),
            R.id.message to newFragment(MessagePatientFragment::class.java),
            R.id.plan to newFragment(TreatmentPlanFragment::class.java),
            R.id.friend to newFragment(PatientCircleFragment::class.java),
            R.id.mine to newFragment(MyFragment::class.java)
        )
        for (fragment in fragments.values) {
            mFragments.add(fragment)
        }
    }

    /**
     * After recreation the FragmentManager already holds restored fragments, so an existing
     * instance of the class is reused before a new one is built. Any class outside the five tabs
     * throws.
     */
    private fun newFragment(clazz: Class<out Fragment?>): Fragment =
        supportFragmentManager.fragments.find { clazz == it::class.java }
            ?: when (clazz) {
                HomeFragment::class.java -> HomeFragment()
                MessagePatientFragment::class.java -> MessagePatientFragment()
                TreatmentPlanFragment::class.java -> TreatmentPlanFragment()
                PatientCircleFragment::class.java -> PatientCircleFragment()
                MyFragment::class.java -> MyFragment()
                else -> error("create fragment error")
            }

    private fun scrollTop() {
        // Only the visible fragment among the five tabs is considered, and only Home can scroll.
        val sticky = supportFragmentManager.fragments.find { it.isVisible && fragments.values.contains(it) }
        if (sticky is HomeFragment) {
            sticky.scrollToTop()
        }
    }

    /**
     * 切换Fragment
     */
    private fun showFragment(id: Int, isChange: Boolean) {
        // An id not in the map gives null and is treated as not Home.
        val fragment = fragments.entries.find { it.key == id }?.value
        if (fragment is HomeFragment) {
            mainViewModel.updateScrollTopStatus(second = true)
        } else {
            mainViewModel.updateScrollTopStatus(second = false)
        }
        when (id) {
            R.id.main -> {
                binding.viewpager2.setCurrentItem(0, false)
            }
            R.id.message -> {
                binding.viewpager2.setCurrentItem(1, false)
            }
            R.id.plan -> {
                binding.viewpager2.setCurrentItem(2, false)
            }
            R.id.friend -> {
                binding.viewpager2.setCurrentItem(3, false)
            }
            R.id.mine -> {
                binding.viewpager2.setCurrentItem(4, false)
            }
        }
        // onVisible is sent only on a user tab change, and only to a fragment already added.
        // Message and circle tabs get no such call.
        if (isChange && fragment?.isAdded == true) {
            when (fragment) {
                is HomeFragment -> {
                    fragment.onVisible()
                }
                is TreatmentPlanFragment -> {
                    fragment.onVisible()
                }
                is MyFragment -> {
                    fragment.onVisible()
                }
            }
        }
        // The light status bar and layout-fullscreen flags are set again on every tab switch.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun setTabPlan() {
        binding.bottomNavigationView.findViewById<View>(R.id.plan)?.performClick() // 切换到治疗计划tab
    }

    private fun setTabHome() {
        binding.bottomNavigationView.findViewById<View>(R.id.main)?.performClick()
    }

    /**
     * The body is empty, so this two-argument callback writes nothing to the persistable bundle.
     * The one-argument onSaveInstanceState is not overridden.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        //MainActivity重建的时候,不保存Fragment
    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, a press at 10000 ms sets the mark, a
        // press at 11500 exits, and a press at 12500 only shows the toast again. Since
        // mBackPressed starts at 0, the first press always shows the toast.
        if (mBackPressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            MyToast.showToast("再按一次返回退出程序")
            mBackPressed = System.currentTimeMillis()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(MqttException::class)
    fun onMessageEvent(event: MessageEvent) {
        Log.d("TAG", "onMessageEvent: ${event.message}")
        when (event.message) {
            "PatientChatBadge" -> { //聊天未读数
                try {
                    // A non-numeric ext throws here and the previous count is kept.
                    chatUnreadNum = event.ext.toInt()
                    showMessageBadge()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "PatientMessageBadge" -> { //系统消息未读数
                try {
                    systemUnreadNum = event.ext.toInt()
                    showMessageBadge()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "AppFront" -> {
                statisticsViewModel.appFront(event.ext)
            }
            "enterFillFilePage" -> {
                isFillFilePage = event.ext
            }
            "selectTabBar_0" -> {
                mainViewModel.setPerformClick(0)
            }
            "selectTabBar2_0" -> {
                mainViewModel.setPerformClick(2)
                // The tab switch goes through LiveData first. The child event is posted sticky
                // after 500 ms, so a plan-page subscriber that registers later still receives it.
                lifecycleScope.launch {
                    delay(500) //延迟发送，避免未接受到EventBus消息
                    EventBus.getDefault().postSticky(MessageEvent("selectTabBar2_0_child", ""))
                }
            }
            "selectTabBar2_1" -> {
                mainViewModel.setPerformClick(2)
                lifecycleScope.launch {
                    delay(500) //延迟发送，避免未接受到EventBus消息
                    EventBus.getDefault().postSticky(MessageEvent("selectTabBar2_1_child", ""))
                }
            }
            "selectTabBar2_3" -> {
                mainViewModel.setPerformClick(2)
                lifecycleScope.launch {
                    delay(500) //延迟发送，避免未接受到EventBus消息
                    EventBus.getDefault().postSticky(MessageEvent("selectTabBar2_3_child", ""))
                }
            }
            "tokenExpires" -> {
                goLoginPage()
            }
            "accountCancel" -> {
                goLoginPage()
            }
            "flutterSelectAndroidPhotos" -> {
                if (event.ext == "picture") {
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isNotEmpty()) {
                                    FlutterEventUtil.sendAndroidOnLoading()
                                    reportFolderViewModel.uploadFile(result,false)
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
        }
    }

    private fun showMessageBadge() {
        // The badge shows the sum of both counts, so 3 system plus 2 chat shows 5. The Xiaomi icon
        // badge is only touched when the total is 0.
        val unreadNum = systemUnreadNum + chatUnreadNum
        messageBadge.badgeNumber = unreadNum
        if (unreadNum == 0 && DeviceSysUtil.isXiaomiBrand()) {
            BadgeUtil.setAppIconBadge4Xiaomi(unreadNum)
        }
    }

    // token失效，退出登陆
    @Throws(MqttException::class)
    private fun goLoginPage() {
        // Logout runs before AccountManager.logOut, so the push alias is removed for the account
        // that is still current.
        IMLoginUtil.logoutIM()
        PushHelper.loginOutPushAlias(this, AccountManager.getInstance().userId)
        MQTTHelper.disconnect()
        AccountManager.getInstance().logOut()
        // FLAG_ACTIVITY_CLEAR_TOP together with finish() leaves the launcher screen on top.
        startActivity(Intent(this, Launcher2Activity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onDestroy() {
        ImageLoaderUtils.onDestroy()
        super.onDestroy()
        // Unregisters after super so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult: $requestCode $resultCode")
        when (requestCode) {
            QR_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleScanResult(data)
                }
            }
        }
        // super is called after the QR request code is handled.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private var isHandleScan = false

    private fun handleScanResult(data: Intent?) {
        // Blocks re-entry while one result is handled. The flag is reset at the end of this call,
        // before the observed LiveData reports back.
        if (isHandleScan) return
        isHandleScan = true
        data?.extras?.apply {
            // result_type: 1 解析成功，2 解析失败
            if (getInt("result_type") == 1) {
                getString("result_data")?.apply {
                    mainViewModel.handleFindDoctorCapture(this).observe(this@MainActivity2) { pair ->
                        Log.d(TAG, "handleFindDoctorCapture: $pair")
                        if (pair.first) {
                            // doctorId is the text after the last "=", so "...?id=42" gives "42".
                            MyFlutterBoostRouter.openScheme(pair.second, mapOf("doctorId" to pair.second.substringAfterLast("=")))
                            // Clearing the result keeps the LiveData from replaying it and opening
                            // the page again.
                            mainViewModel.clearFindDoctorCapture()
                        } else {
                            MyToast.showToast(pair.second)
                        }
                    }
                } ?: let {
                    MyToast.showToast("链接错误")
                }
            } else if (getInt("result_type") == 2) {
                MyToast.showToast("解析二维码失败")
            }
        }
        isHandleScan = false
    }

    private fun delayImproveTips() {
        lifecycleScope.launch {
            // lifecycleScope cancels this wait if the activity is destroyed within the minute.
            delay(60_000L)  //延迟1分钟展示
            if (!AccountManager.getInstance().isAuthentication()) { //未认证用户
                showPatientDialog()
            }
        }
    }


    private fun showPatientDialog() {
        // isFillFilePage is set by the "enterFillFilePage" event. The value "1" suppresses the
        // dialog while that page is open.
        if (isFillFilePage != "1") {
           PatientImproveDialogActivity.start(this)
        }
    }
}
