/*
 * Builds the doctor home screen. Five tab fragments are created or recovered from the fragment
 * manager and shown in a ViewPager2 with swiping turned off, so only the bottom navigation
 * switches pages; each item id maps to a page by its index in tabIds. The activity-scoped
 * MainViewModel links the parts: performClick lets other code pick a tab by index, and
 * scrollTopLiveData decides when the scroll-to-top button shows. EventBus messages open the auth
 * dialog, select the first tab or log the user out.
 */
package com.dalsatec.doctor.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalsatec.boost.MessageEvent
import com.dalsatec.doctor.ui.fragment.AllPatientFragment
import com.dalsatec.doctor.ui.fragment.ConsultationRoomFragment
import com.dalsatec.doctor.ui.fragment.DoctorMyFragment
import com.dalsatec.doctor.ui.fragment.MedicalCenterFragment
import com.dalsatec.doctor.ui.fragment.WorkbenchFragment
import com.dalsatec.doctor.viewmodel.MainViewModel
import com.dalsatec.doctor.widget.DoctorAuthDialog
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.FragmentAdapter
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityMain2Binding
import com.dalsatec.patient.im.utils.IMLoginUtil
import com.dalsatec.patient.ui.Launcher2Activity
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.util.push.PushHelper
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 医生端首页 (action "com.dalsatec.doctor.main"): the same pager + bottom navigation as the patient
 * MainActivity2, with the doctor tabs 工作台 / 诊室 / 患者 / 医学中心 / 我的 in menu order.
 */
class DoctorMainActivity : BaseBindingActivity<ActivityMain2Binding>() {

    private val mainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * The order must match both the fragments list and the menu, because an item id's index here
     * is its page number and performClick indexes back into this list.
     */
    private val tabIds = listOf(R.id.workbench, R.id.consultation, R.id.patient, R.id.medical_center, R.id.mine)
    private lateinit var fragments: List<Fragment>

    override fun getViewBinding(): ActivityMain2Binding = ActivityMain2Binding.inflate(layoutInflater)

    override fun initView() {
        // The isRegistered guard avoids EventBus's exception when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Fragments restored by the pager after recreation are reused, as in MainActivity2.
        fragments = listOf(tab { WorkbenchFragment() }, tab { ConsultationRoomFragment() }, tab { AllPatientFragment() },
            tab { MedicalCenterFragment() }, tab { DoctorMyFragment() })
        // Clearing first replaces whatever menu the layout inflated with the doctor menu, rather
        // than appending to it.
        binding.bottomNavigationView.menu.clear()
        binding.bottomNavigationView.inflateMenu(R.menu.doctorhome_bottom_navigation)
        binding.viewpager2.adapter = FragmentAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewpager2.isUserInputEnabled = false
        // Keeping all five pages alive means fragments[0] stays the attached workbench when the
        // scroll-top button calls into it.
        binding.viewpager2.offscreenPageLimit = fragments.size
        binding.bottomNavigationView.setOnItemSelectedListener {
            // Passing false switches pages without the scroll animation.
            binding.viewpager2.setCurrentItem(tabIds.indexOf(it.itemId), false)
            // Only the workbench can scroll back to the top.
            mainViewModel.updateScrollTopStatus(boolSecond = it.itemId == R.id.workbench)
            true
        }
        // Setting selectedItemId fires the listener above, so a tab picked by index takes the same
        // path as a tap. For example, setPerformClick(2) selects R.id.patient and shows page 2,
        // AllPatientFragment.
        mainViewModel.performClick.observe(this) { binding.bottomNavigationView.selectedItemId = tabIds[it] }
        mainViewModel.scrollTopLiveData.observe(this) {
            // The button shows only when both halves of the pair are true. This activity supplies
            // boolSecond (whether the workbench is selected), and WorkbenchFragment passes its app
            // bar collapse state positionally.
            binding.imgScrollTop.visibility = if (it.first && it.second) View.VISIBLE else View.GONE
        }
        // The cast holds because index 0 of fragments is always built from WorkbenchFragment.
        binding.imgScrollTop.setOnClickListener { (fragments[0] as WorkbenchFragment).scrollToTop() }
        // 医生资料 → 登录云信
        mainViewModel.getUserInfo()
    }

    /**
     * reified lets the is-check test the real fragment type at runtime. The first match in the
     * manager is reused; otherwise a new fragment is created.
     */
    private inline fun <reified F : Fragment> tab(create: () -> F): Fragment =
        supportFragmentManager.fragments.firstOrNull { it is F } ?: create()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.message) {
            "showDoctorAuthDialog" -> XPopup.Builder(this).asCustom(DoctorAuthDialog(this)).show()
            "selectTabBar_0" -> mainViewModel.setPerformClick(0)
            "tokenExpires", "accountCancel" -> {
                // token失效，退出登陆
                IMLoginUtil.logoutIM()
                // The user id is read here, before logOut on the next line clears the account.
                PushHelper.loginOutPushAlias(this, AccountManager.getInstance().userId)
                AccountManager.getInstance().logOut()
                startActivity(Intent(this, Launcher2Activity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
        }
    }

    override fun beforeDestroy() {
        EventBus.getDefault().unregister(this)
    }
}
