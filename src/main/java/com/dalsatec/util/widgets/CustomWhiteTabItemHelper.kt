/*
 * Builds tabs from item_white_tab_item whose title colour, weight and indicator mark the selected
 * tab. createTabView inflates the layout and sets tvItemTitle. changeTabStatus must run on a tab
 * whose custom view is that inflated ConstraintLayout, where it finds the title and the
 * custom_indicator image.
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
class CustomWhiteTabItemHelper(
    val context: Context
) : ICustomTabItem {
    override fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        // A null custom view leaves the tab untouched; a view of another type makes the cast
        // throw.
        val tabItemLayout: ConstraintLayout? = tab.customView as ConstraintLayout?
        if (null != tabItemLayout) {
            val tabTitle: TextView? =
                tabItemLayout.findViewById(R.id.tvItemTitle)
            val indicator: ImageView? = tabItemLayout.findViewById(R.id.custom_indicator)

            tabTitle?.apply {
                setTextColor(
                    context.getColor(
                        if (selected) {
                            // Selected titles use white and others white80; the text size stays as
                            // inflated.
                            R.color.white
                        } else R.color.white80
                    )
                )
                if (Build.VERSION.SDK_INT > 28) {
                    typeface = Typeface.create(null, if (selected) 500 else 400, false)
                }
            }

            indicator?.apply {
                // INVISIBLE keeps the indicator's space, so the title does not move.
                visibility = if (selected) View.VISIBLE else View.INVISIBLE
            }

        }
    }

    override fun createTabView(columnName: String): View {
        val tabItem: ConstraintLayout = View.inflate(
            context,
            R.layout.item_white_tab_item,
            null
        ) as ConstraintLayout
        val tvItemTitle: TextView = tabItem.findViewById(R.id.tvItemTitle)
        tvItemTitle.text = columnName
        return tabItem
    }
}
