/*
 * Binds each day's target-record group to a row with a title, an optional batch-record link and a
 * nested two-column grid driven by TargetRecordChildAdapter. Each bind builds a new child adapter
 * for the group's itemList. Clicks on a child cell and on its edit icon go to the two listeners
 * the owner passes in. For groups other than "基础指标", positions are shifted by 6, so the owner gets
 * one index across groups.
 */
package com.dalsatec.patient.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.bean.DayTargetRecordList

class TargetRecordAdapter(
    dataList: List<DayTargetRecordList>,
    private val mOnItemChildClickListener: OnItemChildClickListener,
    private val mOnItemClickListener: OnItemClickListener
) :
    BaseQuickAdapter<DayTargetRecordList, BaseViewHolder>(R.layout.item_target_record_recycle, dataList as MutableList<DayTargetRecordList>) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DayTargetRecordList) {

        holder.setText(R.id.tv_title, item.title)
        // Only groups titled other than "基础指标" show the batch-record link. The else branch hides
        // it again so that a recycled row does not keep the link from another group.
        if (item.title != "基础指标"){
            holder.setVisible(R.id.tv_batch_record,true)
            holder.getView<TextView>(R.id.tv_batch_record).setOnClickListener {
                // If the router returns null for this route, the click does nothing.
                MyFlutterBoostRouter.getFlutterRouter("/targetBatchRecordPage")?.let {
                    MyFlutterBoostRouter.openOptions(it,null)
                }
            }
        }else{
            holder.setGone(R.id.tv_batch_record,true)
        }


        // The child adapter is rebuilt on every bind, so its listeners capture this row's item and
        // title.
        val adapter = TargetRecordChildAdapter(item.itemList as MutableList<DayTargetRecordItem>)

        adapter.addChildClickViewIds(R.id.img_edit)
        // 非基础指标分组的位置在基础指标的 6 项之后
        adapter.setOnItemChildClickListener{ adapter, view, position ->
            mOnItemChildClickListener.onItemChildClick(adapter,view,if (item.title != "基础指标"){
                // Example: the third cell (position 2) of a non-basic group is reported as 8. The
                // offset is a fixed 6 for every non-basic group.
                position + 6
            }else position)
                }
        adapter.setOnItemClickListener { adapter, view, position ->
            mOnItemClickListener.onItemClick(adapter,view,if (item.title != "基础指标"){
                position + 6
            }else position)
        }

        val layoutManager2 = GridLayoutManager(this.context, 2) // 每行显示2个item
        val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)

        recyclerViewChild.layoutManager = layoutManager2
        recyclerViewChild.adapter = adapter

    }


}
