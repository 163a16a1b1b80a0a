/*
 * Builds a bottom sheet for editing the medical center columns. Each labelListLiveData emission
 * redraws both containers and copies both lists. Tapping a label moves its view to the other
 * container and moves its column between myColumnList and allColumnList. OK hands the edited lists
 * to the activity-scoped MedicalCenterViewModel, more columns first, then closes; Cancel closes
 * without saving.
 */
package com.dalsatec.doctor.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalsatec.doctor.viewmodel.MedicalCenterViewModel
import com.dalsatec.doctor.widget.FixedHeightBottomSheetDialog
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.databinding.FragmentLabelSelectionBottomDialogBinding
import com.dalsatec.patient.databinding.ItemLabelMineBinding
import com.dalsatec.patient.databinding.ItemLabelMoreBinding
import com.dalsatec.util.extension.dpToPx

/**
 * 医学中心 栏目选择弹框: tapping a column moves it between "my columns" and "more columns"; OK
 * hands both lists to the activity-scoped MedicalCenterViewModel, which saves my columns and
 * rebuilds the tabs.
 */
class LabelSelectionBottomDialogFragment : BottomSheetDialogFragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[MedicalCenterViewModel::class.java]
    }

    private var _binding: FragmentLabelSelectionBottomDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /** Set from the first labelListLiveData emission; OK before it does nothing. */
    private var myColumnList: MutableList<BaseColumn>? = null
    /**
     * Both fields hold copies made with toMutableList, so moves made here leave the emitted lists
     * untouched until OK.
     */
    private var allColumnList: MutableList<BaseColumn>? = null

    companion object {
        @JvmStatic
        fun newInstance() = LabelSelectionBottomDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, because onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLabelSelectionBottomDialogBinding.inflate(inflater, container, false)
        // The transparent root lets the sheet style's own background show through.
        binding.root.background = ColorDrawable(Color.TRANSPARENT)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.labelListLiveData.observe(viewLifecycleOwner) {
            // Both containers are emptied first, so a new emission replaces the labels instead of
            // duplicating them, and any unsaved moves are discarded.
            binding.myTopicContainer.removeAllViews()
            binding.moreContainer.removeAllViews()
            // The pinned "推荐" tab (id -1 here) always comes first and cannot be removed.
            addMyLabelView(BaseColumn(-1, "推荐", 0))
            it.myColumn.forEach { item -> addMyLabelView(item) }
            it.allColumn.forEach { item -> addMoreLabelView(item) }
            myColumnList = it.myColumn.toMutableList()
            allColumnList = it.allColumn.toMutableList()
        }

        binding.tvOk.setOnClickListener {
            // Returns without saving or dismissing if no list has arrived yet.
            val my = myColumnList ?: return@setOnClickListener
            viewModel.whenMoreColumnChange(allColumnList ?: mutableListOf())
            viewModel.whenMyColumnChange(my)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    private fun addMyLabelView(myColumn: BaseColumn) {
        val itemBinding = ItemLabelMineBinding.inflate(layoutInflater, null, false)
        itemBinding.labelText.text = myColumn.columnName
        // The pinned label is disabled and has no click listener, so it never moves. It is also
        // never in myColumnList, so it is never saved.
        if (myColumn.columnId == -1) {
            itemBinding.root.isEnabled = false
            itemBinding.labelClose.visibility = View.INVISIBLE
            itemBinding.labelText.setTextColor(resources.getColor(R.color.color_white))
            itemBinding.labelText.background = context?.getDrawable(R.drawable.shape_8dp_dadce4_coners)
        } else {
            // Example: with mine [A, B] and more [C], tapping B gives mine [A] and more [C, B],
            // and B's view is appended to the end of the more container.
            itemBinding.root.setOnClickListener {
                addMoreLabelView(myColumn)
                binding.myTopicContainer.removeView(it)
                myColumnList?.remove(myColumn)
                allColumnList?.add(myColumn)
            }
        }
        binding.myTopicContainer.addView(itemBinding.root)
    }

    private fun addMoreLabelView(moreColumn: BaseColumn) {
        val itemBinding = ItemLabelMoreBinding.inflate(layoutInflater, null, false)
        itemBinding.labelText.text = moreColumn.columnName
        // This mirrors the move in addMyLabelView: the column is appended to the end of both the
        // my container and myColumnList.
        itemBinding.root.setOnClickListener {
            addMyLabelView(moreColumn)
            binding.moreContainer.removeView(it)
            allColumnList?.remove(moreColumn)
            myColumnList?.add(moreColumn)
        }
        binding.moreContainer.addView(itemBinding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The sheet is 600dp tall. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 600 dp is converted to pixels for the screen's density before being passed to the
        // dialog.
        return FixedHeightBottomSheetDialog(requireContext(), theme, requireContext().dpToPx(600f).toInt())
    }
}
