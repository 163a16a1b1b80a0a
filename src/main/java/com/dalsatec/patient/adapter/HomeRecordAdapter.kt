/*
 * Binds home-screen health-indicator cards with an optional icon, the indicator name, a status
 * badge and one or two value columns. Targets 1, 11 and 12 show the second column, and when they
 * have sub-entries the two columns are filled from the first two sub-entries. Every other target,
 * or a double-line target without sub-entries, puts its own name, value and unit in the first
 * column. A missing value shows "--".
 */
package com.dalsatec.patient.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.toColor
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 首页健康指标
 */
class HomeRecordAdapter() :
    BaseQuickAdapter<DayTargetRecordItem, BaseViewHolder>(R.layout.item_health_indicators, null) {

    override fun convert(helper: BaseViewHolder, dataBean: DayTargetRecordItem) {
        dataBean.icon?.let {
            // No image load is started when icon is null. When a load is made, ic_custom_record is
            // passed as its placeholder.
            ImageLoaderUtils.loadImage(context, it, helper.getView(R.id.image), R.mipmap.ic_custom_record)
        }
        helper.setText(R.id.name, dataBean.targetName)

        // This is set on every bind, so a recycled holder does not keep the second column from an
        // earlier double-line target.
        helper.setVisible(R.id.contain2, isDoubleLine(dataBean.targetId))

        setDescColor(dataBean.healthScoreDesc, helper.getView(R.id.button_desc))
        if (dataBean.subList.isNullOrEmpty() || !isDoubleLine(dataBean.targetId)) {
            helper.setText(R.id.title1, dataBean.targetName)
            helper.setText(R.id.value1, dataBean.targetValue ?: "--")
            helper.setText(R.id.unit1, dataBean.targetUnit)
        } else {
            // The double-line layout reads the first two sub-entries; a missing second one is
            // skipped.
            dataBean.subList?.get(0)?.let { vo ->
                helper.setText(R.id.title1, vo.targetName)
                helper.setText(R.id.value1, vo.targetValue ?: "--")
                helper.setText(R.id.unit1, vo.targetUnit)
            }
            dataBean.subList?.getOrNull(1)?.let { vo ->
                helper.setText(R.id.title2, vo.targetName)
                helper.setText(R.id.value2, vo.targetValue ?: "--")
                helper.setText(R.id.unit2, vo.targetUnit)
            }
        }
    }

    /**
     * A null desc hides the badge with INVISIBLE, which keeps its space. "正常" and "异常" each get
     * their own background and text colour pair, and any other text falls to the third pair.
     */
    private fun setDescColor(desc: String?, button: QMUIRoundButton) {
        if (desc == null) {
            button.visibility = View.INVISIBLE
        } else {
            button.visibility = View.VISIBLE
            button.text = desc
            when (desc) {
                "正常" -> {
                    button.setBackgroundColor(toColor(R.color.color_2934C759, context))
                    button.setTextColor(toColor(R.color.color_05B68C, context))
                }
                "异常" -> {
                    button.setBackgroundColor(toColor(R.color.color_1FFF3B30, context))
                    button.setTextColor(toColor(R.color.color_ff3b30, context))

                }
                else -> {
                    button.setBackgroundColor(toColor(R.color.color_1FFF9200, context))
                    button.setTextColor(toColor(R.color.color_FF9200, context))
                }
            }
        }
    }

    /**
     * These target ids use the two-column layout. HomeRecordInfiniteAdapter repeats the same list,
     * so both must change together.
     */
    private fun isDoubleLine(targetId: Int): Boolean {
        return targetId == 1 || targetId == 11 || targetId == 12
    }
}
