/*
 * Builds tabs from item_green_tab_item. createTabView inflates the layout and sets the tvItemTitle
 * text, and changeTabStatus later finds that title and the custom_indicator image in the tab's
 * custom view. Selection turns the title color_05B68C at weight 500 and shows the indicator;
 * otherwise the title is color_9094A6 at weight 400 and the indicator is hidden.
 */
package com.dalsatec.util.widgets

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.dalsatec.patient.R

/**
 * 自定义页签
 */
class CustomGreenTabItemHelper(
    val context: Context
) : ICustomTabItem {
    override fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        // Null custom views are skipped; a custom view of another type makes the cast throw.
        val tabItemLayout: ConstraintLayout? = tab.customView as ConstraintLayout?
        if (null != tabItemLayout) {
            val tabTitle: TextView? =
                tabItemLayout.findViewById(R.id.tvItemTitle)
            val indicator: ImageView? = tabItemLayout.findViewById(R.id.custom_indicator)

            tabTitle?.apply {
                setTextColor(
                    context.getColor(
                        if (selected) {
                            R.color.color_05B68C
                        } else R.color.color_9094A6
                    )
                )
                if (Build.VERSION.SDK_INT > 28) {
                    typeface = Typeface.create(null, if (selected) 500 else 400, false)
                }
            }

            indicator?.apply {
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout does
                // not shift between states.
                visibility = if (selected) View.VISIBLE else View.INVISIBLE
            }

        }
    }

    override fun createTabView(columnName: String): View {
        val tabItem: ConstraintLayout = View.inflate(
            context,
            R.layout.item_green_tab_item,
            null
        ) as ConstraintLayout
        val tvItemTitle: TextView = tabItem.findViewById(R.id.tvItemTitle)
        tvItemTitle.text = columnName
        return tabItem
    }
}
