/*
 * Builds tab views from the customer_tab_item4 layout and restyles them by position and selection.
 * createTabView inflates the layout and fills item_name. changeTabStatus expects that view as the
 * tab's custom view, because the RelativeLayout cast throws otherwise, and then sets the label's
 * font, size and colour.
 */
package com.dalsatec.util.widgets

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.dalsatec.patient.R
import com.dalsatec.util.extension.toColor

/**
 * 自定义黑色Tab 2
 */
class CustomBlack2TabItemHelper(val context: Context) : ICustomTabItem {

    override fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        // Loaded on each call, though only the selected tab at position 1 uses it.
        val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.huxiaobo)
        val tabItemLayout: RelativeLayout = tab.customView as RelativeLayout
        val tvItemName: TextView = tabItemLayout.findViewById(R.id.item_name)
        // White for position 0 unselected or position 1 selected; position 0 selected, or position
        // 2 in either state, gets color_1f2635.
        val color: Int = if ((tab.position == 0 && !selected) || (tab.position == 1 && selected)) {
            R.color.color_white
        } else {
            R.color.color_1f2635
        }

        if (tab.position == 1 && selected) {
            tvItemName.typeface = typeface
        } else{
            // Below API 29, tabs without the custom font keep their current typeface; otherwise
            // selected tabs get weight 500 and the rest 400.
            if (Build.VERSION.SDK_INT > 28) {
                tvItemName.typeface = Typeface.create(null, if (selected) {
                    500
                } else 400, false)
            }
        }

        tvItemName.textSize = if (selected) 24f else 16f
        tvItemName.setTextColor(color.toColor(tvItemName.context))
    }

    override fun createTabView(columnName: String): View {
        val tabItemLayout: RelativeLayout = View.inflate(
            context,
            R.layout.customer_tab_item4,
            null
        ) as RelativeLayout
        val tvItemName: TextView = tabItemLayout.findViewById(R.id.item_name)
        tvItemName.text = columnName
        return tabItemLayout
    }
}
