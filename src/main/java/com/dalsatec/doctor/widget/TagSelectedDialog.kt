/*
 * Bottom popup that lists tags and lets the user toggle each one before confirming. onCreate wires
 * cancel and ok, builds the adapter from tagList and attaches it to the RecyclerView. Ok passes
 * the tags to the callback, while cancel closes without calling it.
 */
package com.dalsatec.doctor.widget

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.doctor.adapter.TagSelectedDialogAdapter
import com.dalsatec.doctor.bean.TagBean
import com.dalsatec.patient.R
import com.lxj.xpopup.core.BottomPopupView

class TagSelectedDialog(
    context: Context,
    private val tagList: List<TagBean>,
    private val callback: TagSelectedCallback
) : BottomPopupView(context) {
    /**
     * This is lateinit and is assigned in onCreate, so it must not be read before the popup is
     * created.
     */
    private lateinit var tagSelectedDialogAdapter: TagSelectedDialogAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tag_selected
    }

    override fun onCreate() {
        super.onCreate()
        this.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        this.findViewById<TextView>(R.id.ok).setOnClickListener {
            // Hands back a copy of all tags with their current selection state
            val collect = tagList.toList()
            // toList copies only the list; the TagBean objects and their isSelected flags are the
            // same instances.
            callback.callback(collect)
            dismiss()
        }
        tagSelectedDialogAdapter = TagSelectedDialogAdapter(tagList)

        // A tap flips the tapped item's flag and redraws only that row, so a second tap undoes the
        // first.
        tagSelectedDialogAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as TagBean).let {
                tagSelectedDialogAdapter.data[position].isSelected = !it.isSelected
                tagSelectedDialogAdapter.notifyItemChanged(position)
            }
        }
        this.findViewById<RecyclerView>(R.id.recycler_selected).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = tagSelectedDialogAdapter
        }
    }
}
