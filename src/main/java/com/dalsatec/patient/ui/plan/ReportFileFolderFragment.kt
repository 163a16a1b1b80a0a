/*
 * Shows report folders in a three-column grid and routes taps either to a Flutter photo page or to
 * folder dialogs. The folder list comes from a ViewModel scoped to the host activity. Each new
 * list replaces the adapter data and rebinds the click handlers to it, while separate streams stop
 * the refresh spinner and toggle the loading dialog. Page 1 is requested on every swipe and on
 * every resume while the fragment is not hidden.
 */
package com.dalsatec.patient.ui.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.FileFolderAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.UserFolder
import com.dalsatec.patient.databinding.FragmentReportFileFolderBinding
import com.dalsatec.patient.util.DialogManager
import com.dalsatec.patient.viewModel.ReportFolderViewModel
import com.dalsatec.util.extension.toColor

/**
 * 报告-文件夹
 */
class ReportFileFolderFragment : BaseBindingFragment<FragmentReportFileFolderBinding>() {

    private lateinit var viewModel: ReportFolderViewModel

    private lateinit var fileFolderAdapter: FileFolderAdapter

    override fun initView() {
        context?.let {
            binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it))
        }

        fileFolderAdapter = FileFolderAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = fileFolderAdapter
        binding.refreshLayout.setOnRefreshListener {
            // This lambda reads viewModel only when a swipe happens, so viewModel being assigned
            // further down is still in time.
            viewModel.refreshCall(1)
        }
        viewModel = ViewModelProvider(requireActivity())[ReportFolderViewModel::class.java]
        viewModel.userFolder.observe(viewLifecycleOwner) {
            fileFolderAdapter.setNewInstance(it as MutableList<UserFolder>)
            // The handlers are set again on every emission so that the captured list it matches
            // the data just shown, and each position indexes into that list.
            fileFolderAdapter.setOnItemClickListener { adapter, view, position ->
                //点击前往文件夹照片页
                MyFlutterBoostRouter.getFlutterRouter("/planPhotoDetailPage")?.let { it1 ->
                    MyFlutterBoostRouter.openOptions(
                        it1, mapOf(
                            "folderId" to it[position].id.toString(),
                            "folderName" to it[position].folderName,
                        )
                    )
                }
            }
            // Only taps on the img_edit child reach the child-click listener below, which opens
            // the dialog prefilled with the folder's id and name.
            fileFolderAdapter.addChildClickViewIds(R.id.img_edit)
            fileFolderAdapter.setOnItemChildClickListener { adapter, view, position ->
                context?.let { ctx -> AddFolderDialog(ctx, it[position].id, it[position].folderName).show() }
            }
            // A long press asks to delete the folder; the default folder, like its edit icon, is left alone.
            fileFolderAdapter.setOnItemLongClickListener { _, _, position ->
                if (!it[position].isDefaultFolder) context?.let { ctx -> DelFolderDialog(ctx, it[position].id).show() }
                // Returning true consumes the long press, so the item click does not also fire,
                // even for the default folder.
                true
            }
        }
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            // Any emitted value ends the spinner, whatever that value holds.
            binding.refreshLayout.isRefreshing = false
        }
        viewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it) DialogManager.showLoading() else DialogManager.hideLoading()
        }
        binding.fabAdd.setOnClickListener {
            context?.let { AddFolderDialog(it).show() }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReportFileFolderBinding {
        return FragmentReportFileFolderBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (!isHiddenFragment) {
            viewModel.refreshCall(1)
        }
    }

}
