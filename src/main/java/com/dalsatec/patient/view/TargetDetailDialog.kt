/*
 * A centered popup that lists group health targets for a list of ids. It acts as its own
 * ViewModelStoreOwner so that an IMViewModel lives only as long as the popup. onCreate picks the
 * patient or doctor query by app type, and each LiveData result replaces the adapter's contents.
 * onDestroy clears the store, which ends the ViewModel.
 */
package com.dalsatec.patient.view

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.TargetDialogGroupAdapter
import com.dalsatec.patient.bean.GroupTargetBean
import com.dalsatec.patient.databinding.DialogTargetDetailBinding
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.viewModel.IMViewModel
import com.lxj.xpopup.core.CenterPopupView

/**
 * 群组健康目标
 */
class TargetDetailDialog(context: Context, private val targetList: MutableList<Int>) :
    CenterPopupView(context), ViewModelStoreOwner {
    lateinit var binding: DialogTargetDetailBinding
    private lateinit var imViewModel: IMViewModel
    private lateinit var adapter: TargetDialogGroupAdapter
    /**
     * The store is created with the popup and not taken from an activity, so this IMViewModel is
     * never shared with other screens.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        binding = DialogTargetDetailBinding.bind(popupImplView)
        imViewModel = ViewModelProvider(this)[IMViewModel::class.java]
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        adapter = TargetDialogGroupAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.listLayout.layoutManager = layoutManager
        binding.listLayout.adapter = adapter
        if (UserTypeUtil.isPatientApp()) {
            // observe(this) ties the observer to the popup's own lifecycle, so results stop
            // arriving once the popup is destroyed.
            imViewModel.getPatientGroupTargetByIds(targetList).observe(this) {
                // setNewInstance replaces the adapter's whole list on each emission instead of
                // appending to it.
                adapter.setNewInstance(it as MutableList<GroupTargetBean>)
            }
        } else {
            imViewModel.getDoctorGroupTargetByIds(targetList).observe(this) {
                adapter.setNewInstance(it as MutableList<GroupTargetBean>)
            }
        }


    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroy() {
        // Clearing the store before super.onDestroy releases the ViewModel when the popup is torn
        // down.
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_target_detail

}
