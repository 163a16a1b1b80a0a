/*
 * Builds tab views from the customer_tab_item2 layout and switches their background and text
 * colour on selection. changeTabStatus expects the view that createTabView produced as the tab's
 * custom view; the RelativeLayout cast throws if it is absent or of another type.
 */
package com.dalsatec.util.widgets

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.dalsatec.util.extension.toColor
import com.lxj.xpopup.R

/**
 * 自定义黑色Tab
 */
class CustomBlackTabItemHelper (val context: Context) : ICustomTabItem {

    override fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        val tabItemLayout: RelativeLayout = tab.customView as RelativeLayout
        // This id comes from the xpopup library's R class, unlike the other lookups here. Both
        // lookups are nullable, so a missing view just skips its update.
        val layout: RelativeLayout? = tabItemLayout.findViewById(R.id.layout)
        val tvItemName: TextView? = tabItemLayout.findViewById(com.dalsatec.patient.R.id.item_name)
        if (selected) {
            layout?.setBackgroundResource(com.dalsatec.patient.R.drawable.shape_4dp_white_corners)

            tvItemName?.setTextColor(com.dalsatec.patient.R.color.color_1f2635.toColor(tabItemLayout.context))
        } else {
            // A plain colour replaces the rounded drawable that was set when selected.
            layout?.setBackgroundColor(com.dalsatec.patient.R.color.color_F6F6F6.toColor(tabItemLayout.context))
            tvItemName?.setTextColor(com.dalsatec.patient.R.color.color_9094A6.toColor(tabItemLayout.context))
        }
    }

    override fun createTabView(columnName: String): View {
        val tabItemLayout: RelativeLayout = View.inflate(
            context,
            com.dalsatec.patient.R.layout.customer_tab_item2,
            null
        ) as RelativeLayout
        val tvItemName: TextView = tabItemLayout.findViewById(com.dalsatec.patient.R.id.item_name)
        tvItemName.text = columnName
        return tabItemLayout
    }
}
