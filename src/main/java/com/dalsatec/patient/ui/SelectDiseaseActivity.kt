/*
 * Lets the user pick a disease from a two-level department-then-disease picker and a diagnosis
 * date, then saves the choice and leaves the screen. The disease list from SelectTagViewModel is
 * split into two parallel lists that feed the picker. Picker and date callbacks send their values
 * back to the view model, and its LiveData observers write them into the text views. The enter
 * button sends the save only once a disease id and a date are set. On success, enterMain opens the
 * main screen if this screen was reached from login, and otherwise just closes.
 */
package com.dalsatec.patient.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dalsatec.doctor.bean.DiseaseBean
import com.dalsatec.doctor.bean.DiseaseItem
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivitySelectDiseaseBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.view.YearMonthDayDialog
import com.dalsatec.patient.viewModel.SelectTagViewModel
import com.dalsatec.util.extension.addZero
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.push.PushHelper
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SelectDiseaseActivity : BaseBindingActivity<ActivitySelectDiseaseBinding>() {

    private val viewModel: SelectTagViewModel by lazy { ViewModelProvider(this)[SelectTagViewModel::class.java] }
    private var pvOptions: OptionsPickerView<Any>? = null
    private var diseaseList: MutableList<DiseaseBean> = mutableListOf()
    /**
     * Departments that have at least one disease; index i here matches index i of options2Items.
     */
    private val options1Items: ArrayList<DiseaseBean> = ArrayList()//二级列表     科室
    /**
     * Disease list for each department in options1Items, built in the same loop so the indexes
     * stay aligned.
     */
    private val options2Items: ArrayList<ArrayList<DiseaseItem>> = ArrayList()//子列表    疾病
    private var fromLogin = true

    override fun initView() {
        // Defaults to true when the extra is missing, so enterMain then opens the main screen.
        fromLogin = intent.getBooleanExtra("fromLogin",true)
        viewModel.getAllDisease().observe(this) { result ->
            diseaseList.clear()
            diseaseList.addAll(result)
            //初始化科室和疾病
            options1Items.clear()
            options2Items.clear()
            // Departments with a null or empty disease list are skipped in both lists, so the
            // picker never shows a department with no second column.
            for (key in diseaseList) {
                if (key.diseases.isNullOrEmpty()) {
                    continue
                }
                options1Items.add(key)
                val option2List = ArrayList<DiseaseItem>()
                for (item in key.diseases) {
                    option2List.add(item)
                }
                options2Items.add(option2List)
            }
            // The picker is rebuilt on each emission so it always shows the latest lists.
            initPickerData()
        }

        viewModel.selectDate.observe(this) {
            // Empty values are ignored so the view keeps its current text until a real choice
            // arrives.
            if (it.isNotEmpty()) {
                binding.tvDiseaseTime.text = it
            }
        }

        viewModel.selectDiseaseName.observe(this) {
            if (it.isNotEmpty()) {
                binding.tvDiseaseName.text = it
            }
        }

        viewModel.btnClickable.observe(this) {
            Log.d("ddd","initView:btnClickable= $it")
            // The colour only reflects the state; the click handler below does its own checks and
            // does not read btnClickable.
            binding.btnEnter.setBgData(ColorStateList.valueOf(
                if (it) R.color.color_05B68C.toColor(this) else R.color.color_9FD7C0.toColor(this)))
        }

        binding.tvDiseaseTime.setOnClickListener {
            showDatePicker()
        }

        binding.tvDiseaseName.setOnClickListener {
            pvOptions?.show()
        }

        binding.btnEnter.setOnClickListener {
            // With no disease id chosen the click does nothing.
            viewModel.selectDiseaseId.value ?: return@setOnClickListener
            val date = viewModel.selectDate.value
            if (date.isNullOrBlank()){
                return@setOnClickListener
            }
            // Each click starts a new save request and observes its result.
            viewModel.saveDisease().observe(this){
                if (it){
                    // 更新身份，标识已选择方向
                    AccountManager.getInstance().updateChoiceDisease("1")
                    enterMain()
                }
            }
        }

    }


    private fun initPickerData()
    {
        //条件选择器
        pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            val id = options2Items[options1][option2].id
            viewModel.updateSelectDiseaseId(id)
            // The shown name is the department's and the disease's pickerViewText joined by a
            // single space.
            val text =
                options1Items[options1].pickerViewText + " " + options2Items[options1][option2].pickerViewText

            viewModel.updateSelectDiseaseName(text)

        }.setSubmitColor(R.color.color_05B68C.toColor(this))
            .setCancelColor(R.color.color_9094A6.toColor(this))
            .setItemVisibleCount(5)
            .setTitleText("选择疾病")
            .isAlphaGradient(true)
            .setTitleBgColor(R.color.white.toColor(this))
            .build()
        // The casts let the typed lists fit the picker's Any-typed setPicker.
        pvOptions?.setPicker(options1Items as List<Any>?, options2Items as List<MutableList<Any>>)
    }

    private fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return format.format(date)

    }

    override fun getViewBinding(): ActivitySelectDiseaseBinding {
        return ActivitySelectDiseaseBinding.inflate(layoutInflater)
    }

    internal fun enterMain() {
        // Only the login flow opens the main screen; otherwise finish() returns to whatever screen
        // started this one.
        if (fromLogin){
            //推送账号登录
            PushHelper.loginPushAlias(this, AccountManager.getInstance().getUserId())
            //跳转首页
            val intent = Intent()
            if (UserTypeUtil.isPatientApp())
                // The main screen is started by an action string, picked by whether this is the
                // patient or the doctor app.
                intent.setAction("com.dalsatec.patient.main")
            else
                intent.setAction("com.dalsatec.doctor.main")
            startActivity(intent)
        }
        finish()
    }

    /**
     * Left empty so the back button cannot leave this screen.
     */
    override fun onBackPressed() {
        //拦截返回键
    }

    private fun showDatePicker() {
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(YearMonthDayDialog(this) { y, m, d ->
                val date = "$y-${m.addZero()}-${d.addZero()}"
                viewModel.updateSelectDate(date)
            }).show()
    }
}
