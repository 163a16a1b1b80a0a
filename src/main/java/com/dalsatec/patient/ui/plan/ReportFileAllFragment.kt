/*
 * Lists report image groups from a ReportFolderViewModel scoped to the activity, supports
 * pull-to-refresh and lets the user add images from the camera or gallery. Data flows one way:
 * refreshCall(0), from onResume or a pull, feeds imageGroupList, which fills the adapter.
 * refreshStatus stops the spinner and loadingStatus shows or hides a loading dialog. A saveResult
 * value opens an OcrImageDialog whose callback sends the chosen type and date to moveImage. Adding
 * images first asks for camera and image-read permissions, then shows a bottom menu whose picker
 * results go to uploadFile.
 */
package com.dalsatec.patient.ui.plan

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.flyjingfish.formattextview.dp2px
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.ImageGroupAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.ImageGroup
import com.dalsatec.patient.databinding.EmptyAllFolderBinding
import com.dalsatec.patient.databinding.FragmentReportFileAllBinding
import com.dalsatec.patient.util.DialogManager
import com.dalsatec.patient.util.GlideEngine
import com.dalsatec.patient.view.IosBottomListWindow
import com.dalsatec.patient.view.OcrImageDialog
import com.dalsatec.patient.viewModel.ReportFolderViewModel
import com.dalsatec.util.extension.toColor
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX

class ReportFileAllFragment : BaseBindingFragment<FragmentReportFileAllBinding>() {
    /**
     * Assigned in initView from the activity's provider, so it must be set before onResume calls
     * refreshCall, and it is shared with other fragments of the same activity.
     */
    lateinit var viewModel: ReportFolderViewModel
    private lateinit var imageGroupAdapter: ImageGroupAdapter
    private lateinit var emptyBinding: EmptyAllFolderBinding
    private lateinit var emptyView: View

    @Override
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReportFileAllBinding {
        return FragmentReportFileAllBinding.inflate(inflater, container, false)
    }

    @Override
    override fun initView() {
        context?.let { binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it)) }
        // The empty view is inflated with no parent and bound on its own, so its text can be set
        // before the adapter takes it.
        emptyView = View.inflate(requireContext(), R.layout.empty_all_folder, null)
        emptyBinding = EmptyAllFolderBinding.bind(emptyView)
        emptyBinding.include.textViewEmpty.text = "暂无报告图片"

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        imageGroupAdapter = ImageGroupAdapter()
        imageGroupAdapter.setEmptyView(emptyView)

        // The listener refers to viewModel before it is assigned below, which works because it
        // only runs later, when the user pulls.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall(0)
        }
        viewModel = ViewModelProvider(requireActivity())[ReportFolderViewModel::class.java]
        viewModel.imageGroupList.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole list, and the adapter is attached on the
            // first emission.
            imageGroupAdapter.setNewInstance(it as MutableList<ImageGroup>)
            binding.recyclerView.adapter = imageGroupAdapter
        }
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            // Any emission, whether true or false, stops the refresh spinner.
            binding.refreshLayout.isRefreshing = false
        }

        viewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it)
                DialogManager.showLoading()
            else {
                DialogManager.hideLoading()

            }
        }
        viewModel.saveResult.observe(viewLifecycleOwner) {
            // Reads the LiveData's current value; when it is null no dialog is shown, and a null
            // type falls back to a default label.
            viewModel.saveResult.value?.apply {
                val imageDialog = OcrImageDialog(requireContext(), type ?: "默认") { type, date ->
                    viewModel.moveImage(type, date, id)
                }
                // Drag and outside taps are disabled, so the dialog closes only through its own
                // controls; its width of 320 dp is converted to pixels.
                val popup = XPopup.Builder(requireContext()).enableDrag(false)
                    .dismissOnTouchOutside(false)
                popup.popupWidth(dp2px(requireContext(), 320f).toInt()).asCustom(imageDialog).show()
            }
        }
        binding.fabAdd.setOnClickListener {
            //拍照权限
            val permissionArray = arrayListOf<String>()
            permissionArray.add(Manifest.permission.CAMERA)
            // From Android 13 (API 33), reading images needs READ_MEDIA_IMAGES instead of
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionArray.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (permissionArray.isNotEmpty()) {
                PermissionX.init(this@ReportFileAllFragment).permissions(permissionArray)
                    .request { allGranted, _, _ ->
                        if (allGranted)
                            showDialog()
                    }
            }
        }

    }


    private fun showDialog() {
        // The menu has two items, camera and gallery, plus a cancel button, and each picker passes
        // its result to uploadFile.
        IosBottomListWindow(requireActivity()).setItem(
            "相机",
            R.color.color_05B68C.toColor(requireContext())
        ) {
            PictureSelector.create(this@ReportFileAllFragment)
                .openCamera(SelectMimeType.ofImage()).forResult(object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null camera result is ignored, and cancelling does nothing.
                        if (result != null) {
                            viewModel.uploadFile(result)
                        }
                    }

                    override fun onCancel() {
                    }
                })

        }
            .setItem("从相册中选择", R.color.color_05B68C.toColor(requireContext())) {
                PictureSelector.create(this@ReportFileAllFragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine()).forResult(object :
                        OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            viewModel.uploadFile(result)
                        }

                        override fun onCancel() {
                        }
                    })
            }
            .setCancelButton("取消")
            .show()
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, except when isHiddenFragment is true.
        if (!isHiddenFragment) {
            viewModel.refreshCall(0)
        }
    }
}
