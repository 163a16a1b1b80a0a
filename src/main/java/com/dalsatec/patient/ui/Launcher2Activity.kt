/*
 * Launch screen that picks a branded layout, asks for privacy consent on first run, and then
 * routes the user after a delay. Users who are logged in go to the main screen. Others go to
 * carrier one-key login through QuickLogin, or to LoginActivity when that path is not available.
 * The shared flag prefetchResult ties the steps together. The phone-number prefetch callback sets
 * it, every failure path clears it, and enterLogin reads it to choose between one-key login and
 * the normal login screen. initQuickLogin has to run before the delayed enterLogin so the prefetch
 * has up to 3000 ms to finish. Delayed callbacks go through one handler, which is cleared in
 * onDestroy.
 */
package com.dalsatec.patient.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.android.base.net.retrofit.HttpHelper
import com.android.base.net.retrofit.HttpResponseObserver
import com.android.base.net.retrofit.HttpUtil
import com.android.base.util.SpUtils
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.bean.LoginBody
import com.dalsatec.patient.bean.LoginReq
import com.dalsatec.patient.constant.AppKey
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.ActivityLauncher2Binding
import com.dalsatec.patient.im.utils.IMLoginUtil
import com.dalsatec.patient.net.Api
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.MyToast
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.view.ProtocolDetailDialog
import com.dalsatec.patient.view.ProtocolNewDialog
import com.dalsatec.util.push.PushHelper
import com.dalsatec.util.statistics.viewModel.StatisticsViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mob.MobSDK
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.netease.nis.quicklogin.utils.LoginUiHelper
import java.util.Calendar
import java.util.Date

class Launcher2Activity : BaseBindingActivity<ActivityLauncher2Binding>() {
    /**
     * Created in initView; used for the launch event and, after the delay, the open-app event with
     * the user's phone.
     */
    private var viewModel: StatisticsViewModel? = null

    /**
     * True only after a successful number prefetch. Each failure path resets it before calling
     * enterLogin again, so the second call opens LoginActivity instead of retrying one-key login.
     */
    var prefetchResult = false
    /**
     * Holds the first-run consent dialog so its buttons can dismiss it.
     */
    var xPopup: BasePopupView? = null
    /**
     * Holds the protocol detail dialog so its buttons can dismiss it.
     */
    var xPopupDetail: BasePopupView? = null

    /**
     * Sent as loginType in the LoginReq built from a one-key token.
     */
    private val loginType_oneKey = "oneKey"
    /**
     * Toast text shown when the one-key button is pressed while the privacy box is unchecked.
     */
    private val TIPS = "请同意服务条款"

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. All
     * delayed navigation is posted here so onDestroy can cancel it in one call.
     */
    private val handler = Handler()

    override fun beforeSetContentView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hides the status bar and lets content lay out under it for a full-screen splash.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )

        // 兼容刘海屏
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, content may draw into the display cutout on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = lp
    }

    override fun getViewBinding(): ActivityLauncher2Binding {
        return ActivityLauncher2Binding.inflate(layoutInflater)
    }

    /**
     * Exactly one of the three layouts stays visible. The patient app shows layoutPatient.
     * Otherwise layoutDoctorDay is shown when isDoctorDay() is true, and layoutDoctor on all other
     * days.
     */
    override fun initView() {

        if (UserTypeUtil.isPatientApp()) {
            binding.layoutPatient.visibility = View.VISIBLE
            binding.layoutDoctor.visibility = View.GONE
            binding.layoutDoctorDay.visibility = View.GONE
        } else {
            binding.layoutPatient.visibility = View.GONE
            if (isDoctorDay()) {
                binding.layoutDoctor.visibility = View.GONE
                binding.layoutDoctorDay.visibility = View.VISIBLE
            } else {
                binding.layoutDoctor.visibility = View.VISIBLE
                binding.layoutDoctorDay.visibility = View.GONE
            }
        }

        // Runs before viewModel is assigned. The delayed callback that reads viewModel fires 3000
        // ms later, when it is already set.
        showFirstDialog()

        //统计：启动app
        viewModel = ViewModelProvider(this).get(StatisticsViewModel::class.java)
        viewModel?.launchApp()
    }

    /**
     * 隐私协议Dialog
     */
    private fun showFirstDialog() {
        // A stored true means consent was already given. On first run the default false leads to
        // the consent dialog.
        val policyAgreed =
            SpUtils.getInstance().getData("is_first_open_app", false) as Boolean
        if (policyAgreed) {
            //快速登录初始化
            initQuickLogin()

            // The 3000 ms delay doubles as the prefetch window. If the prefetch has not answered
            // yet, prefetchResult is still false and enterLogin opens LoginActivity.
            handler.postDelayed({

                if (AccountManager.getInstance().isLogin) {
                    viewModel?.openApp(AccountManager.getInstance().currentUser.phone)
                    //IM登录
                    IMLoginUtil.loginIM()
                    enterMain()
                } else {
                    enterLogin()
                }
            }, 3000)

        } else {
            // Exits without storing consent, so the dialog appears again on the next launch.
            val exitListener = View.OnClickListener {
                xPopup?.dismiss()
                finish()
            }
            // Consent is stored in SpUtils, reported to MobSDK and set on the application before
            // QuickLogin starts. This branch never checks login state and always heads to
            // enterLogin.
            val confirmListener = View.OnClickListener {
                xPopup?.dismiss()
                //同意协议记录
                SpUtils.getInstance().putData("is_first_open_app", true)
                MobSDK.submitPolicyGrantResult(true)
                DalsatecApplication.mApp.setPolicyGrant(true)

                //快速登录初始化
                initQuickLogin()

                // 进入登录
                handler.postDelayed({
                    enterLogin()
                }, 3000)
            }
            // Back press and outside taps are disabled, so only the two buttons close the dialog.
            xPopup = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ProtocolNewDialog(this, exitListener, confirmListener))
                .show()
        }
    }

    /**
     * Initializes QuickLogin with the app key, then prefetches the masked number. The UI config is
     * built only when the prefetch succeeds.
     */
    private fun initQuickLogin() {
        QuickLogin.getInstance().let {
            it.init(this, AppKey.quickLoginId)

            it.prefetchMobileNumber(object : QuickLoginPreMobileListener {
                override fun onGetMobileNumberSuccess(
                    YDToken: String?,
                    mobileNumber: String?
                ) {
                    // The config is installed before the flag becomes true, so onePass never runs
                    // without a UI config.
                    initUnifyUiConfig(this@Launcher2Activity)
                    prefetchResult = true
                }

                override fun onGetMobileNumberError(YDToken: String?, msg: String?) {
                    prefetchResult = false
                }
            })
        }
    }


    private fun initUnifyUiConfig(context: Context) {
        // Tapping the custom "other login" view hides this screen and clears the flag. It then
        // closes the one-key page, so enterLogin opens LoginActivity. The lambda's context and
        // view parameters shadow the method's context.
        val listener = LoginUiHelper.CustomViewListener { context, view ->
            prefetchResult = false
            binding.root.visibility = View.INVISIBLE
            QuickLogin.getInstance().quitActivity()
            enterLogin()
        }
        val tvOther = TextView(context)
        tvOther.textSize = 16f
        tvOther.text = "其他登录方式"
        tvOther.setBackgroundResource(R.drawable.bg_other_login_radius8)
        tvOther.setTextColor(ContextCompat.getColor(context, R.color.color_1f2635))
        tvOther.gravity = Gravity.CENTER
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // Places the view under the one-key button with the same start and end edges, so it
        // matches that button's width.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.yd_btn_oauth)
        layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.yd_btn_oauth)
        layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.yd_btn_oauth)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // setMargins takes pixels, so the 18 top gap is not density-scaled.
        layoutParams.setMargins(0, 18, 0, 0)
        tvOther.layoutParams = layoutParams


        val uiConfig = UnifyUiConfig.Builder().apply {
            setStatusBarColor(Color.parseColor("#ffffff"))
            setStatusBarDarkColor(true)
            setHideNavigation(true)
            setLogoIconName("ico_logo")
            setLogoIconDrawable(UserTypeUtil.getLogoIconDrawable(this@Launcher2Activity))
            setLogoWidth(200)
            setLogoHeight(70)
            setLogoTopYOffset(180)
            setMaskNumberColor(Color.parseColor("#000000"))
            setMaskNumberSize(30)
            setMaskNumberTopYOffset(290)
            setSloganSize(13)
            setSloganColor(Color.parseColor("#9A9A9A"))
            setSloganTopYOffset(340)
            setLoginBtnText("本机号码一键登录")
            setLoginBtnTextColor(Color.parseColor("#ffffff"))
            setLoginBtnBackgroundRes("bg_1b88ee_radius_6")
            setLoginBtnWidth(300)
            setLoginBtnHeight(45)
            setLoginBtnTextSize(18)
            setLoginBtnTopYOffset(480)
            setPrivacyTextStart("已经阅读并同意")
            setPrivacyTextColor(Color.parseColor("#bbbdca"))
            setProtocolConnect("、")
            setProtocolText("《用户协议》")
            setProtocolLink(H5Constants.h5User)
            setProtocol2Text("《隐私协议》")
            setProtocol2Link(H5Constants.h5Agreement)
            setPrivacyTextEnd("")
            setPrivacyProtocolColor(Color.parseColor("#000000"))
            setPrivacySize(13)
            setPrivacyBottomYOffset(24)
            setPrivacyMarginLeft(40)
            setPrivacyMarginRight(40)
            setPrivacyTextMarginLeft(8)
            setHidePrivacyCheckBox(false)
            // The privacy box starts unchecked, so the user must tick it before one-key login
            // proceeds. Otherwise onDisagreePrivacy shows TIPS.
            setPrivacyState(false)
            setPrivacyTextGravityCenter(false)
            setPrivacyTextLayoutGravity(Gravity.CENTER)
            setPrivacyCheckBoxWidth(18)
            setPrivacyCheckBoxHeight(18)
            setHidePrivacySmh(false)
            setCheckedImageName("ic_select_16_sel_yes")
            setUnCheckedImageName("ic_select_16_sel_no")
            setCheckBoxGravity(Gravity.TOP)
            setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            addCustomView(tvOther, "tv_other_login", 0, listener)
            setLoginListener(
                object : LoginListener {
                    override fun onDisagreePrivacy(
                        privacyTv: TextView, btnLogin: Button
                    ): Boolean {
                        MyToast.showToast4j(TIPS)
                        return true
                    }
                })
        }.build(context)


        // Stored on the QuickLogin singleton and used by the page that onePass opens.
        QuickLogin.getInstance().setUnifyUiConfig(uiConfig)
    }


    /**
     * Chooses one-key login when the prefetch succeeded, otherwise the normal login screen, and
     * closes the launcher.
     */
    private fun enterLogin() {
        if (prefetchResult) {
            //一键登录
            onePass()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun onePass() {
        // On success the carrier tokens go into a one-key LoginReq for the server. On error the
        // one-key page is closed and the flag cleared, so enterLogin falls back to LoginActivity.
        QuickLogin.getInstance().onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(YDToken: String, accessToken: String) {
                val loginReq = LoginReq()
                loginReq.loginType = loginType_oneKey
                loginReq.userType = UserTypeUtil.getLoginType()
                loginReq.token = YDToken
                loginReq.accessToken = accessToken
                login(loginReq)
            }

            override fun onGetTokenError(YDToken: String, msg: String) {
                Log.d("TAG", "onGetTokenError: $msg")
                QuickLogin.getInstance().quitActivity()
                prefetchResult = false
                enterLogin()
            }
        })
    }


    /**
     * Sends the login request on the default schedulers. On success it saves the user, logs into
     * IM with the returned account and token, and closes the one-key page before routing.
     */
    private fun login(loginReq: LoginReq) {
        val service = HttpHelper.getInstance().getService(Api::class.java)
        service.login(loginReq)
            .compose(HttpUtil.defaultSchedulers())
            .subscribe(object : HttpResponseObserver<LoginBody>() {
                override fun onSuccess(
                    bean: LoginBody,
                    tag: String?,
                    detail: String?
                ) {

                    val userInfo = bean.getBody()
                    //本地存储
                    AccountManager.getInstance().currentUser = bean.getBody()
                    //IM登录
                    IMLoginUtil.loginIM(userInfo.imAccId, userInfo.imToken)

                    QuickLogin.getInstance().quitActivity()
                    if (UserTypeUtil.isPatientApp()) {
                        //是否选择疾病，1为是
                        val isChoiceDisease =
                            userInfo.isChoiceDisease != null && (userInfo.isChoiceDisease == "1")
                        if (isChoiceDisease) {
                            enterMain()
                        } else {
                            startActivity(
                                Intent(this@Launcher2Activity, SelectDiseaseActivity::class.java)
                            )
                        }
                    } else {
                        //是否选择标签，1为是
                        val isChoiceTags =
                            userInfo.isChoiceTags != null && (userInfo.isChoiceTags == "1")
                        if (isChoiceTags) {
                            enterMain()
                        } else {
                            startActivity(
                                Intent(this@Launcher2Activity, SelectTagActivity::class.java)
                            )
                        }
                    }
                    // The launcher closes in every success outcome.
                    finish()
                }

                // Shows the error message, then takes the same fallback as a token error: close
                // the page, clear the flag, open LoginActivity.
                override fun onError(e: Throwable, msg: String?) {
                    MyToast.showToast4j(e.message)
                    QuickLogin.getInstance().quitActivity()
                    prefetchResult = false
                    enterLogin()
                }

            })
    }

    /**
     * Binds the push alias to the current user id. It then opens the main screen through an
     * implicit intent whose action depends on the app type.
     */
    private fun enterMain() {
        //在启动app时登录推送服务
        PushHelper.loginPushAlias(this, AccountManager.getInstance().userId)
        val intent = Intent()
        if (UserTypeUtil.isPatientApp())
            intent.action = "com.dalsatec.patient.main"
        else
            intent.action = "com.dalsatec.doctor.main"
        startActivity(intent)

        finish()
    }

    /**
     * 判断当前日期是否为8月16-21日
     */
    private fun isDoctorDay(): Boolean {
        // Calendar.MONTH counts from zero, hence the +1. On August 16 it returns 7, so 7 + 1 = 8
        // and 16 is in 16..21, giving true. On August 22 the result is false.
        val instance = Calendar.getInstance()
        instance.time = Date()
        val month = instance.get(Calendar.MONTH)
        val date = instance.get(Calendar.DATE)
        return (month + 1 == 8) && (date in 16..21)
    }

    override fun onDestroy() {
        // Drops any pending delayed navigation, so nothing starts an activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Non-dismissable, non-draggable detail dialog. Exit closes the activity and confirm only
     * closes the dialog. ProtocolDetailDialog takes the confirm listener before the exit listener,
     * the reverse of ProtocolNewDialog.
     */
    private fun showProtocolDetailDialog() {
        val exitListener = View.OnClickListener {
            xPopupDetail?.dismiss()
            finish()
        }
        val confirmListener = View.OnClickListener {
            xPopupDetail?.dismiss()
        }
        xPopupDetail = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(ProtocolDetailDialog(this, confirmListener, exitListener))
            .show()
    }

}
