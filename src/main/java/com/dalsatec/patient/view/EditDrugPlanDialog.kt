/*
 * Shows a bottom sheet for one dose time of a drug plan and splits its items by status into two
 * lists, each shown in its own RecyclerView. The two mutable lists hold the working state. After
 * each change they are posted to LiveData, whose observers rebuild the matching adapter and toggle
 * the empty views. Tapping an item's icon opens a TabooDialog for it. Tapping the item itself, or
 * the batch row, calls the server to complete or undo it, and the lists move only after the server
 * succeeds.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.net.retrofit.HttpHelper
import com.android.base.net.retrofit.HttpResponseObserver
import com.android.base.net.retrofit.HttpUtil
import com.android.base.util.ScreenUtil
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.EditDrugPlanItemAdapter
import com.dalsatec.patient.bean.DrugPlanBean
import com.dalsatec.patient.bean.ResBody
import com.dalsatec.patient.databinding.DialogEditDrugPlanBinding
import com.dalsatec.patient.net.Api
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.util.extension.toColor
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class EditDrugPlanDialog(context: Context, private val bean: DrugPlanBean.HourVOS) : BottomPopupView(context) {
    /**
     * Bound from popupImplView in onCreate, so any access before onCreate throws, because it is
     * lateinit.
     */
    private lateinit var bingding: DialogEditDrugPlanBinding
    /**
     * Captured in onCreate and used to size each TabooDialog at 4/5 of the width and 1/2 of the
     * height. For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide.
     */
    var screenHeight = 0
    var screenWidth = 0

    /**
     * The same list instance is posted every time. Observers therefore receive the object that the
     * completion callbacks mutate in place.
     */
    val tempUnFinish = mutableListOf<DrugPlanBean.HourVOS.Vo>()
    private val _vosUnFinish = MutableLiveData<MutableList<DrugPlanBean.HourVOS.Vo>>()
    val vosUnFinish: LiveData<MutableList<DrugPlanBean.HourVOS.Vo>> = _vosUnFinish

    val tempFinished = mutableListOf<DrugPlanBean.HourVOS.Vo>()
    private val _vosFinished = MutableLiveData<MutableList<DrugPlanBean.HourVOS.Vo>>()
    val vosFinished: LiveData<MutableList<DrugPlanBean.HourVOS.Vo>> = _vosFinished

    /**
     * Formatted once, when the dialog is constructed. A dialog left open past midnight still sends
     * the earlier date in completeDrugPlan.
     */
    private val currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");

    override fun onCreate() {
        super.onCreate()
        bingding = DialogEditDrugPlanBinding.bind(popupImplView)
        //屏幕宽高
        screenHeight = ScreenUtil.getScreenHeight(context)
        screenWidth = ScreenUtil.getScreenWidth(context)

        initRecyclerViewLayoutManager()
        initData()
        bingding.tvTime.text = "${bean.time}用药"
        bingding.imgClose.setOnClickListener {
            dismiss()
        }

        // Calls completeDrugPlan with no remindId, which the method treats as completing every
        // unfinished item at once.
        bingding.layoutCheck1.setOnClickListener {
            completeDrugPlan()
        }

        // An empty list hides the recycler and the batch row and shows the check icon as selected.
        // Otherwise a new adapter is built on every emission.
        vosUnFinish.observe(this) {
            if (it.isNullOrEmpty()) {
                bingding.tvUnFinishEmpty.visibility = View.VISIBLE
                bingding.recyclerView1.visibility = View.GONE
                bingding.tvIsDrug1.setTextColor(R.color.color_05B68C.toColor(context))
                bingding.ivIsDrug1.setImageResource(R.mipmap.ic_select_16_sel_yes)
                bingding.layoutCheck1.visibility = View.GONE
            } else {
                bingding.tvUnFinishEmpty.visibility = View.GONE
                bingding.recyclerView1.visibility = View.VISIBLE
                bingding.tvIsDrug1.setTextColor(R.color.color_9094A6.toColor(context))
                bingding.ivIsDrug1.setImageResource(R.mipmap.ic_select_16_sel_no)
                bingding.layoutCheck1.visibility = View.VISIBLE
                // The false flag marks unfinished rows. The callback receives the remindId, the
                // row position and whether the icon was the part tapped.
                val editDrugPlanItemAdapter = EditDrugPlanItemAdapter(false) { remindId, index, isIcon ->
                    if (isIcon) {
                        // The position is resolved against the current LiveData value. If that
                        // value is null, the callback returns without opening a dialog.
                        val vo: DrugPlanBean.HourVOS.Vo = vosUnFinish.value?.get(index) ?: return@EditDrugPlanItemAdapter
                        XPopup.Builder(context).enableDrag(false).popupWidth(screenWidth * 4 / 5).popupHeight(screenHeight * 1 / 2)
                            .asCustom(TabooDialog(context, vo)).show()
                    } else {
                        completeDrugPlan(remindId, index)
                    }

                }
                editDrugPlanItemAdapter.setNewInstance(it)
                bingding.recyclerView1.adapter = editDrugPlanItemAdapter
            }

        }

        vosFinished.observe(this) {
            if (it.isNullOrEmpty()) {
                bingding.tvFinishEmpty.visibility = View.VISIBLE
                bingding.recyclerView2.visibility = View.GONE

            } else {
                bingding.tvFinishEmpty.visibility = View.GONE
                bingding.recyclerView2.visibility = View.VISIBLE
                // Same setup as the unfinished list, except that the true flag is passed and
                // non-icon taps go to unCompleteDrugPlan.
                val editDrugPlanItemAdapter = EditDrugPlanItemAdapter(true) { remindId, index, isIcon ->
                    if (isIcon) {
                        val vo: DrugPlanBean.HourVOS.Vo = vosFinished.value?.get(index) ?: return@EditDrugPlanItemAdapter
                        XPopup.Builder(context).enableDrag(false).popupWidth(screenWidth * 4 / 5).popupHeight(screenHeight * 1 / 2)
                            .asCustom(TabooDialog(context, vo)).show()
                    } else {
                        unCompleteDrugPlan(remindId, index)
                    }
                }
                editDrugPlanItemAdapter.setNewInstance(it)
                bingding.recyclerView2.adapter = editDrugPlanItemAdapter
            }


        }

    }

    private fun initData() {
        // Only an exact match on the status literal goes to tempUnFinish. Every other status, null
        // included, lands in tempFinished.
        for (vo in bean.vos) {
            if (vo.status == "未完成") {
                tempUnFinish.add(vo)
            } else {
                tempFinished.add(vo)
            }
        }
        // postValue delivers later on the main thread, so the observers registered afterwards in
        // onCreate still receive these lists.
        _vosUnFinish.postValue(tempUnFinish)
        _vosFinished.postValue(tempFinished)
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because a RecyclerView throws when given
     * a layout manager already attached to another one.
     */
    private fun initRecyclerViewLayoutManager() {
        try {
            val msgLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            bingding.recyclerView1.layoutManager = msgLayoutManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val msgLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            bingding.recyclerView2.layoutManager = msgLayoutManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * BottomPopupView inflates this layout, and onCreate binds its root as popupImplView.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_drug_plan
    }

    //    一键完成
    fun completeDrugPlan(remindId: Long? = null, index: Int = 0) {
        // A null remindId means a batch completion ("Period"). Any id completes just that one item
        // ("Single").
        val startType = if (remindId == null) "Period" else "Single"
        val memberId = AccountManager.getInstance().userId
        // For example, a bean.time of 08:30 produces the current date followed by 08:30:00.
        val dateTime = "${currentDate} ${bean.time}:00";
        // The tapped item is taken now, while index still matches the list the user saw.
        val tapped = tempUnFinish.getOrNull(index)
        HttpHelper.getInstance().getService(Api::class.java).completeDrugPlan(memberId, dateTime, remindId, startType)
            .compose(HttpUtil.defaultSchedulers())
            .subscribe(object : HttpResponseObserver<ResBody<*>>() {
                override fun onSuccess(resBody: ResBody<*>, code: String, message: String) {
                    Log.d("TAG", "onSuccess: $resBody")
                    // A batch success appends all unfinished items to the finished list in their
                    // order and empties the unfinished list, which shows its empty state.
                    if (remindId == null) {
                        tempFinished.addAll(tempUnFinish)
                        tempUnFinish.clear()
                        _vosFinished.postValue(tempFinished)
                        _vosUnFinish.postValue(tempUnFinish)
                    } else {
                        // The lists change only after the server succeeds. The tapped item is
                        // looked up again here, because the list may have changed since the tap.
                        val pos = tempUnFinish.indexOfFirst { it === tapped }
                        // pos is -1 when tapped was null (an index out of range) or the item has
                        // already moved. In that case the lists are only re-posted.
                        if (pos >= 0) {
                            tempFinished.add(tempUnFinish.removeAt(pos))
                        }
                        _vosFinished.postValue(tempFinished)
                        _vosUnFinish.postValue(tempUnFinish)
                    }


                }

                // A failure only logs. The lists stay as they were, so the screen keeps its state
                // from before the tap.
                override fun onError(e: Throwable, code: String) {
                    Log.d("TAG", "onError: $code")
                }
            })
    }

    //    撤销完成
    fun unCompleteDrugPlan(remindId: Long, index: Int) {
        val memberId = AccountManager.getInstance().userId
        // The tapped item is taken now, while index still matches the list the user saw.
        val tapped = tempFinished.getOrNull(index)
        HttpHelper.getInstance().getService(Api::class.java).unCompleteDrugPlan(remindId, memberId)
            .compose(HttpUtil.defaultSchedulers())
            .subscribe(object : HttpResponseObserver<ResBody<*>>() {
                override fun onSuccess(resBody: ResBody<*>, code: String, message: String) {
                    Log.d("TAG", "onSuccess: $resBody")
                    // The tapped item is looked up again, because tempFinished may have changed.
                    val pos = tempFinished.indexOfFirst { it === tapped }
                    if (pos >= 0) {
                        // The undone item is appended to the end of the unfinished list, not put
                        // back at its earlier position.
                        tempUnFinish.add(tempFinished.removeAt(pos))
                    }
                    _vosFinished.postValue(tempFinished)
                    _vosUnFinish.postValue(tempUnFinish)
                }

                // As in completeDrugPlan, a failure leaves both lists untouched and only logs the
                // code.
                override fun onError(e: Throwable, code: String) {
                    Log.d("TAG", "onError: $code")
                }
            })
    }


}
