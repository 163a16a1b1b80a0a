/*
 * Binds patient rows for a paged list that supports load-more, showing the avatar, name, a
 * gender/age/phone summary, a shared badge, label chips and a day label. convert runs once per row
 * and calls getInfo for the summary text, targetsList and createAddTag to rebuild the chip row,
 * and formatDateString to turn actionTime into a day label. In the plain list (isGroupItem false),
 * a row shows its day label only when it differs from the previous row's label, so rows of the
 * same day need to be adjacent in data. Inside a group, the divider line is hidden and no date
 * label is set.
 */
package com.dalsatec.doctor.adapter

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.doctor.bean.PatientBean
import com.dalsatec.patient.R
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.view.FlowTargetItemView
import com.dalsatec.patient.view.XFlowLayout
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * isGroupItem is true when this adapter is nested inside AllPatientGroupAdapter, which creates it
 * with AllPatientAdapter(true).
 */
class AllPatientAdapter(
    private val isGroupItem: Boolean = false
) : BaseQuickAdapter<PatientBean, BaseViewHolder>(R.layout.item_all_patient), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PatientBean) {

        val position = holder.adapterPosition
        val imageUrl = item.avatarUrl
        ImageLoaderUtils.loadImage(context, imageUrl, holder.getView<ImageView>(R.id.imageView), R.mipmap.ic_image_placeholder)

        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_info, getInfo(item))
        // isShared is nullable, and null is treated the same as false, which hides the badge.
        if (item.isShared == true){
            holder.setVisible(R.id.tv_share, true)
        }else{
            holder.setGone(R.id.tv_share, true)
        }

        if (!isGroupItem) {
            val time = formatDateString(item.actionTime)
            holder.setText(R.id.tv_time, time)
            // Row 0 and any out-of-range position always show the label. Other rows hide it when
            // it equals the previous row's label: two rows both labelled "今天" show it once, above
            // the first row. Two rows that both fail to parse give "" and "", which are equal, so
            // the second one is hidden.
            if (position > 0 && position < data.size) {
                holder.setGone(
                    R.id.tv_time,
                    time == formatDateString(data[position - 1].actionTime)
                )
            } else {
                holder.setVisible(R.id.tv_time, true)
            }
            // The rounded white background is applied only in the plain list, not inside a group.
            holder.getView<ConstraintLayout>(R.id.patient_layout)
                .setBackgroundResource(R.drawable.bg_fffff_radius_8)
        } else {
            holder.setGone(R.id.line, true)
        }
        if (item.labels.isNotEmpty()) {
            holder.setVisible(R.id.flow_layout, true)
            targetsList(holder.getView(R.id.flow_layout), item.labels)
        } else {
            holder.setGone(R.id.flow_layout, true)
        }
    }

    private fun targetsList(view: XFlowLayout, labels: List<String>) {
        // Recycled holders still hold the chips of the item they showed before, so the row is
        // cleared before the new labels are added.
        view.removeAllViews()
        for (item in labels) {
            view.addView(createAddTag(item, view.context))
        }
    }

    private fun createAddTag(text: String, context: Context): FlowTargetItemView {
        val view = FlowTargetItemView(context)
        view.setTargetView(text)
        return view
    }

    private fun getInfo(item: PatientBean): String {
        // A gender other than "male" or "female" gives an empty gender part, so the text begins
        // with " | ".
        val gender = if (item.gender == "male") "男" else {
            if (item.gender == "female") "女" else ""
        }
        val age = item.age.toString() + "岁"
        return "$gender | $age | ${item.phone}"
    }

    private fun formatDateString(dateString: String): String {
        return try {
            // The input must match yyyy-MM-dd HH:mm:ss. Only the calendar date is kept, and the
            // time of day is dropped. A timestamp from earlier today gives "今天", one from
            // yesterday gives "昨天", and one from two days ago or from a future day gives the
            // yyyy.MM.dd form.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val formatterResult = DateTimeFormatter.ofPattern("yyyy.MM.dd")
            val date = LocalDate.parse(dateString, formatter)
            val today = LocalDate.now()

            when {
                date.isEqual(today) -> "今天"
                date.isBefore(today) -> {
                    val daysBetween = date.until(today, ChronoUnit.DAYS)
                    if (daysBetween == 1L) "昨天" else date.format(formatterResult)
                }

                else -> date.format(formatterResult)
            }
        } catch (e: DateTimeParseException) {
            // Input that cannot be parsed logs the stack trace and returns an empty label.
            e.printStackTrace()
            "" // 返回空字符串
        }
    }
}
