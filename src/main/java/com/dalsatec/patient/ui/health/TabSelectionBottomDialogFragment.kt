/*
 * Bottom-sheet dialog for moving article columns between a "mine" row and a "more" row. It
 * observes labelListLiveData from a ViewModel scoped to the host activity, rebuilds both rows on
 * each emission and keeps working copies of the two lists. Each chip's click moves its view and
 * its column to the other row. Nothing reaches the ViewModel until tvOk writes the copies back
 * into the LiveData's lists, reports them through whenMoreColumnChange and whenMyColumnChange, and
 * then dismisses. The view binding exists only between onCreateView and onDestroyView.
 */
package com.dalsatec.patient.ui.health

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalsatec.doctor.widget.FixedHeightBottomSheetDialog
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.databinding.FragmentLabelSelectionBottomDialogBinding
import com.dalsatec.patient.databinding.ItemLabelMineBinding
import com.dalsatec.patient.databinding.ItemLabelMoreBinding
import com.dalsatec.patient.viewModel.HealthyLifeViewModel
import com.dalsatec.util.extension.dpToPx

/**
 * 文章类型选择弹框
 */
@Deprecated("废弃")
class TabSelectionBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Keyed to requireActivity(), so this is the same instance the host activity and its other
     * fragments get. It is first read in onViewCreated, when the fragment is attached.
     */
    private val viewModel by lazy {
        //绑定 activity 生命周期
        ViewModelProvider(requireActivity()).get(HealthyLifeViewModel::class.java)
    }

    private var _binding: FragmentLabelSelectionBottomDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Both are assigned on the first labelListLiveData emission, and the chip clicks and tvOk
     * depend on that.
     */
    lateinit var myColumnList: MutableList<BaseColumn>
    lateinit var allColumnList: MutableList<BaseColumn>

    companion object {

        const val TAG = "TabSelectionBottomDialogFragment"

        @JvmStatic
        fun newInstance() = TabSelectionBottomDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style set here is what onCreateDialog later reads back as theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLabelSelectionBottomDialogBinding.inflate(
            inflater,
            container,
            false
        )


        binding.root.background = ColorDrawable(Color.TRANSPARENT)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewModel.labelListLiveData.observe(this) {

            binding.myTopicContainer.removeAllViews()
            binding.moreContainer.removeAllViews()

            // The 推荐 chip is only a view. It is never added to myColumnList, so saving leaves it
            // out.
            addMyLabelView(BaseColumn(-1, "推荐", 0))
            it.myColumn.forEach { item ->
                addMyLabelView(item)
            }

            it.allColumn.forEach { item ->
                addMoreLabelView(item)
            }

            // These are copies of the LiveData's lists, so the clicks below change only the copies
            // until tvOk writes them back into the LiveData's own lists.
            myColumnList = it.myColumn.toMutableList()
            allColumnList = it.allColumn.toMutableList()
        }

        binding.tvOk.setOnClickListener {
            // 面板关闭时同步栏目更改
            val column = viewModel.labelListLiveData.value!!
            // Clearing and refilling in place changes the same list objects that the LiveData's
            // current value holds. Those objects are then passed to the ViewModel.
            val all = (column.allColumn as MutableList<BaseColumn>).apply { clear(); addAll(allColumnList) }
            val my = (column.myColumn as MutableList<BaseColumn>).apply { clear(); addAll(myColumnList) }
            viewModel.whenMoreColumnChange(all)
            viewModel.whenMyColumnChange(my)
            dismiss()
        }
    }

    private fun handleRecommend() {
    }

    private fun addMyLabelView(myColumn: BaseColumn) {

        val itemBinding = ItemLabelMineBinding.inflate(
            layoutInflater,
            null,
            false
        )

        itemBinding.labelText.text = myColumn.columnName

        // Example: tapping chip A in the mine row appends a fresh A chip to the end of the more
        // row and removes this view. It also moves A from myColumnList to the end of
        // allColumnList.
        itemBinding.root.setOnClickListener {
            addMoreLabelView(myColumn)

            binding.myTopicContainer.removeView(it)

            myColumnList.remove(myColumn)
            allColumnList.add(myColumn)
        }

        // This check runs after the listener above is attached, so the placeholder's listener has
        // to be cleared again here.
        if (myColumn.columnId == -1) {
            itemBinding.root.isEnabled = false
            itemBinding.labelClose.visibility = View.INVISIBLE
            itemBinding.root.setOnClickListener(null)
            itemBinding.labelText.setTextColor(resources.getColor(R.color.color_white))
            itemBinding.labelText.background = context?.getDrawable(R.drawable.shape_8dp_dadce4_coners)
        }

        binding.myTopicContainer.addView(itemBinding.root)
    }

    /**
     * 移除管理类型菜单页 我的话题指定index的item
     */
    private fun removeLabelView(index: Int) {
        // After a rebuild, index 0 of myTopicContainer is the 推荐 chip.
        binding.myTopicContainer.removeViewAt(index)
    }

    private fun addMoreLabelView(moreColumn: BaseColumn) {

        val itemBinding = ItemLabelMoreBinding.inflate(
            layoutInflater,
            null,
            false
        )

        itemBinding.labelText.text = moreColumn.columnName

        // The chip added to the mine row is a new view with its own listener, so a column can move
        // back and forth any number of times.
        itemBinding.root.setOnClickListener {
            addMyLabelView(moreColumn)

            binding.moreContainer.removeView(it)

            allColumnList.remove(moreColumn)
            myColumnList.add(moreColumn)
        }

        binding.moreContainer.addView(itemBinding.root)
    }

    /**
     * The index counts children of moreContainer in the order they were added.
     */
    private fun removeMoreLabelView(index: Int) {
        binding.moreContainer.removeViewAt(index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold them after its view is gone.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The height passed is 600dp converted to pixels for this device's density.
        return FixedHeightBottomSheetDialog(
            requireContext(),
            theme,
            requireContext().dpToPx(600f).toInt()
        )
    }
}
