/*
 * Shows a rounded dialog that either creates a folder or renames an existing one through an
 * activity-scoped ReportFolderViewModel. Passing a folder id and name switches it to rename mode,
 * which changes the title and prefills the field. The dialog observes its activity's lifecycle so
 * that destroying the activity also dismisses it.
 */
package com.dalsatec.patient.ui.plan

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.DialogAddFolderBinding
import com.dalsatec.patient.viewModel.ReportFolderViewModel

class AddFolderDialog(
    context: Context,
    private val folderId: Long = 0,
    private val folderName: String? = null
) : Dialog(context), View.OnClickListener, DefaultLifecycleObserver {

    private lateinit var binding: DialogAddFolderBinding
    private lateinit var viewModel: ReportFolderViewModel

    // Dialog's own context is a theme wrapper and ownerActivity is never set, so the activity is
    // kept here for onStart and onStop.
    private val hostActivity = context as? ComponentActivity

    /**
     * Only a ComponentActivity context links the dialog to a lifecycle and a view model; the view
     * model comes from the activity's store, so it is shared with anything else using that
     * activity as owner.
     */
    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
            viewModel = ViewModelProvider(context)[ReportFolderViewModel::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_folder)
        binding = DialogAddFolderBinding.bind(findViewById(R.id.dialog_root))
        // Example: folderId 5 with a name gives the rename title, while the defaults 0 and null
        // give the new-folder title.
        binding.tvTitle.text = if (folderName != null && folderId != 0L) "输入文件夹名称" else "新建文件夹"
        setCanceledOnTouchOutside(false)

        // Corners are 32 pixels; the window background is made transparent below so only the
        // rounded white drawable shows at the edges.
        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, 32f)
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.fillColor = ContextCompat.getColorStateList(context, R.color.white)
        ViewCompat.setBackground(binding.root, shapeDrawable)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.btnCancel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

        folderName?.let { binding.etFolderName.name = it }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Closing here when the activity is destroyed keeps the dialog window from outliving its
        // activity.
        if (isShowing) dismiss()
    }

    override fun onStart() {
        super<Dialog>.onStart()
        // Adding an observer that is already registered, as from init, has no effect, so showing
        // the dialog again re-attaches it without duplicates.
        hostActivity?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        super<Dialog>.onStop()
        hostActivity?.lifecycle?.removeObserver(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                dismiss()
            }
            R.id.btn_confirm -> {
                // Renaming needs both a name and a positive id; otherwise the entered text becomes
                // a new folder. The dialog closes right after either call, without waiting for its
                // result.
                if (folderName != null && folderId > 0) viewModel.renameFolder(
                    binding.etFolderName.name,
                    folderId
                ) else viewModel.addFolder(binding.etFolderName.name)
                dismiss()
            }
        }
    }
}
