/*
 * Binds title and tag rows. After a 200 ms delay, it checks whether the tag text was ellipsized on
 * its last line. If it was, a marker is shown and tapping the row opens a TipsDialog popup with
 * the full tag. If not, the marker is hidden and the row's click listener is removed.
 */
package com.dalsatec.doctor.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.doctor.bean.PatientInfo
import com.dalsatec.doctor.widget.TipsDialog
import com.dalsatec.patient.R
import com.lxj.xpopup.XPopup

class BodyTagAdapter : BaseQuickAdapter<PatientInfo.BodyTag, BaseViewHolder>(R.layout.item_body_tag) {
    override fun convert(holder: BaseViewHolder, item: PatientInfo.BodyTag) {

        holder.setText(R.id.tv_title,item.title)

        holder.getView<TextView>(R.id.tv_info).apply {
            text = item.tag
            // The check is posted with a delay so that it runs after the TextView has been laid
            // out and its ellipsis counts are known.
            postDelayed({
                // lineCount - 1 is the last displayed line, and an ellipsis count above zero there
                // means the tag was cut off.
                val ellipsisCount=layout.getEllipsisCount(lineCount -1)
                if(ellipsisCount>0){
                    holder.setVisible(R.id.img_mark,true)
                    holder.getView<RelativeLayout>(R.id.layout_info).apply {
                        setOnClickListener {
                            XPopup.Builder(context)
                                .asCustom(TipsDialog(context, item.tag)).show()
                        }
                    }
                }else{
                    holder.setVisible(R.id.img_mark,false)
                    holder.getView<RelativeLayout>(R.id.layout_info).setOnClickListener(null)
                }
            }, 200)
        }
    }
}
