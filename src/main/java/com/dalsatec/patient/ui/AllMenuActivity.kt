/*
 * Builds a menu screen of three four-column grids, each fed by its own hard-coded list of
 * PatientHomeFunction entries and its own AllMenuAdapter. A tap looks up the tapped entry's
 * numeric id and opens a destination. Most ids open a Flutter page by route through
 * MyFlutterBoostRouter, two open H5 schemes, and one launches a WeChat mini program. Ids are local
 * to each grid, so id 1 in the first grid and id 1 in the second lead to different pages. The back
 * button simply finishes the activity.
 */
package com.dalsatec.patient.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.AllMenuAdapter
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.bean.PatientHomeFunction
import com.dalsatec.patient.constant.AppKey
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.ActivityAllMenuBinding
import com.dalsatec.patient.util.StatusBarUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The binding property used throughout comes from BaseBindingActivity, which gets it through
 * getViewBinding.
 */
class AllMenuActivity : BaseBindingActivity<ActivityAllMenuBinding>(){

    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        initRecyclerView1()
        initRecyclerView2()
        initRecyclerView3()
    }
    /**
     * The first grid holds eight entries with ids 1 to 8, which fill two rows of four. The click
     * handler switches on id rather than position, so reordering the list keeps each entry's
     * destination.
     */
    private fun initRecyclerView1() {
        val data = mutableListOf<PatientHomeFunction>()
        data.add(PatientHomeFunction(R.mipmap.ic_dietary_taboos, "\u996e\u98df\u7981\u5fcc", "", 1))
        data.add(PatientHomeFunction(R.mipmap.ic_medicinal_food, "\u517b\u751f\u836f\u81b3", "", 2))
        data.add(PatientHomeFunction(R.mipmap.ic_exercise, "\u517b\u751f\u8fd0\u52a8", "", 3))
        data.add(PatientHomeFunction(R.mipmap.ic_rehabilitition_training, "\u5eb7\u590d\u8bad\u7ec3", "", 4))
        data.add(PatientHomeFunction(R.mipmap.ic_note_list, "\u5907\u5fd8\u6e05\u5355", "", 5))
        data.add(PatientHomeFunction(R.mipmap.ic_health_program, "\u5065\u5eb7\u65b9\u6848", "", 6))
        data.add(PatientHomeFunction(R.mipmap.ic_companion_diagnosis, "\u966a\u8bca", "", 7))
        data.add(PatientHomeFunction(R.mipmap.ic_clinical_recruitmentpng, "\u4e34\u5e8a\u62db\u52df", "", 8))

        val adapter = AllMenuAdapter(data)

        binding.recycler1.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.recycler1.adapter = adapter

        // The same data list is handed to the adapter, so the position given here indexes the
        // entry the user tapped.
        adapter.setOnItemClickListener { _, _, position ->
            when(data[position].id) {
                1 -> {
                    // Ids 1 and 2 open H5 scheme URLs instead of Flutter routes.
                    MyFlutterBoostRouter.openScheme(H5Constants.h5CanEatItUlr)
                }
                2 -> {
                    MyFlutterBoostRouter.openScheme(H5Constants.h5HealthyMedicinalDietUlr)
                }
                3 -> {
                    // getFlutterRouter can return null, and then the tap does nothing. This branch
                    // calls the one-argument openOptions, while the other branches pass null
                    // explicitly.
                    val router = MyFlutterBoostRouter.getFlutterRouter("/healthExerciseIndexPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it)
                    }
                }
                4 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/recoveryTrainIndexPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
                5 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/memoListPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
                6 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/healthProgrammePage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
                7 -> {
                    // Id 7 leaves the Flutter and H5 routing and hands off to WeChat through
                    // openMiniProgram.
                    openMiniProgram()
                }
                8 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/trailPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
            }
        }
    }

    /**
     * The second grid numbers its three entries 0 to 2, independent of the first grid's ids.
     */
    private fun initRecyclerView2() {
        val data = mutableListOf<PatientHomeFunction>()
        data.add(PatientHomeFunction(R.mipmap.ic_drug_recommendation, "\u836f\u54c1\u63a8\u8350", "", 0))
        data.add(PatientHomeFunction(R.mipmap.ic_medical_equipment, "\u533b\u7597\u5668\u68b0", "", 1))
        data.add(PatientHomeFunction(R.mipmap.ic_integral_shopping, "\u79ef\u5206\u5546\u57ce", "", 2))

        val adapter = AllMenuAdapter(data)

        // With four columns and three entries, the single row leaves its last cell empty.
        binding.recycler2.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.recycler2.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            when(data[position].id) {
                0 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/drugRecommendListPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
                1 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/apparatusGoodsListPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
                2 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/integralMallGoodsListPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
            }
        }
    }

    /**
     * The third grid also uses ids 0 to 2, with the same four-column layout as the second grid.
     */
    private fun initRecyclerView3() {
        val data = mutableListOf<PatientHomeFunction>()
        // This entry reuses the ic_drug_recommendation icon that the second grid also uses.
        data.add(PatientHomeFunction(R.mipmap.ic_drug_recommendation, "\u6bcf\u65e5\u597d\u8fd0", "", 0))
        data.add(PatientHomeFunction(R.mipmap.ic_knock_mood_fish, "\u6572\u6728\u9c7c", "", 1))
        data.add(PatientHomeFunction(R.mipmap.ic_hope_tree, "\u5e0c\u671b\u6811", "", 2))

        val adapter = AllMenuAdapter(data)

        binding.recycler3.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.recycler3.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            when(data[position].id) {
                0 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/goodLuckPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
                1 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/woodenFishIndexPage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
                2 -> {
                    val router = MyFlutterBoostRouter.getFlutterRouter("/myHopeTreePage")
                    router?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout with the activity's own layoutInflater and no parent view.
     */
    override fun getViewBinding(): ActivityAllMenuBinding {
        return ActivityAllMenuBinding.inflate(layoutInflater)
    }

    /**
     * Creates a WeChat API handle with AppKey.WX_APP_ID and signature checking turned on.
     */
    private fun openMiniProgram() {
        val api = WXAPIFactory.createWXAPI(this, AppKey.WX_APP_ID, true)
        // If WeChat is not installed, the method returns silently without telling the user.
        if (api.isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req()
            // Original id of the WeChat mini program to launch
            req.userName = "YOUR_MINI_PROGRAM_ID"
            // The request is handed to the WeChat app and its return value is not checked, so a
            // failed launch goes unnoticed here.
            api.sendReq(req)
        }
    }
}
