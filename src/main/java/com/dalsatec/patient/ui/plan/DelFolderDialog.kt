/*
 * Shows a rounded confirmation dialog that deletes one folder by id through an activity-scoped
 * ReportFolderViewModel. It registers with the activity's lifecycle when constructed and stays
 * registered, so destroying the activity dismisses it if it is still showing.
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
import com.dalsatec.patient.databinding.DialogDelFolderBinding
import com.dalsatec.patient.viewModel.ReportFolderViewModel

class DelFolderDialog(
    context: Context,
    private val folderId: Long
) : Dialog(context), View.OnClickListener, DefaultLifecycleObserver {

    private lateinit var binding: DialogDelFolderBinding
    private lateinit var viewModel: ReportFolderViewModel

    /**
     * Without a ComponentActivity context the view model is never assigned, and the confirm action
     * depends on it.
     */
    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
            viewModel = ViewModelProvider(context)[ReportFolderViewModel::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_del_folder)
        binding = DialogDelFolderBinding.bind(findViewById(R.id.dialog_root))
        // Touches outside do not close it, so the dialog ends through its buttons or a back press.
        setCanceledOnTouchOutside(false)

        // Rounded white background with 32-pixel corners, drawn over a transparent window so the
        // corners show through.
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
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Dismissing while the activity is destroyed keeps the dialog window from outliving it.
        if (isShowing) dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancel -> {
                dismiss()
            }
            // The id is passed through unchanged, and the dialog closes right after the request
            // without waiting for the deletion.
            R.id.btnConfirm -> {
                viewModel.delFolder(folderId)
                dismiss()
            }
        }
    }
}
