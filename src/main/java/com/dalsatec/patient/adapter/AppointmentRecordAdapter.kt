/*
 * Renders appointment records in item_diagnose_recycle rows. Each bind loads the doctor's avatar
 * when a URL exists, then labels and colours the status button, then fills in the doctor, time and
 * hospital text. The constructor's type picks the wording: 0 uses appointment terms and 1 uses
 * consultation terms. Only those two values set a button label, but the colour is set for every
 * type.
 */
package com.dalsatec.patient.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.AppointmentRecordItem
import com.dalsatec.patient.bean.AppointmentStatus
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.extension.trimT
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 预约记录adapter
 */
class AppointmentRecordAdapter(val type: Int = 0) :
    BaseQuickAdapter<AppointmentRecordItem, BaseViewHolder>(R.layout.item_diagnose_recycle, null) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppointmentRecordItem) {
        //医生头像
        item.avatarUrl?.let {
            // The image load runs only when avatarUrl is non-null.
            ImageLoaderUtils.loadImage(
                context,
                it,
                holder.getView<ImageView>(R.id.img_avatar)
            )
        }

        //按钮状态
        val button = holder.getView<QMUIRoundButton>(R.id.button)
        // Status picks the colour: visit uses color_9094A6, order uses color_05B68C, and every
        // other status uses color_FF9200. The label inside each case depends on type.
        when (item.status) {
            AppointmentStatus.visit -> {
                when (type) {
                    0 -> {
                        button.text = "完成预约"
                    }
                    1 -> {
                        button.text = "咨询结束"
                    }
                }

                button.setTextColor(
                    R.color.color_9094A6.toColor(context)
                )
            }

            AppointmentStatus.order -> {
                when (type) {
                    0 -> {
                        button.text = "预约成功"
                    }
                    1 -> {
                        button.text = "咨询中"
                    }
                }

                button.setTextColor(
                    R.color.color_05B68C.toColor(context)
                )
            }

            else -> {
                // Any status other than visit or order is treated as cancelled.
                when (type) {
                    0 -> {
                        button.text = "退号成功"
                    }
                    1 -> {
                        button.text = "已取消"
                    }
                }

                button.setTextColor(
                    R.color.color_FF9200.toColor(context)
                )
            }
        }
        // appointmentDate goes through trimT before it is shown. A null hospitalName or
        // departmentName becomes an empty side of the " | " separator, so a hospital with no
        // department shows as "X | ".
        holder.setText(R.id.tv_name, item.doctorName)
            .setText(R.id.textView5, "预约时间：${item.appointmentDate.trimT()}")
            .setText(R.id.tv_title, item.ranks)
            .setText(R.id.tv_subtitle, "${item.hospitalName ?: ""} | ${item.departmentName ?: ""}")

    }


}
