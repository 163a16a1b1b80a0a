/*
 * Builds second-level column tabs whose whole custom view is one TextView inflated from
 * item_secondary_column. createTabView sets its text. changeTabStatus casts the tab's custom view
 * back to TextView and swaps its text colour, its background drawable and, on API 29 and above,
 * its font weight.
 */
package com.dalsatec.util.widgets

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.dalsatec.patient.R

/**
 * 二级栏目
 */
class CustomSecondaryTabItemHelper(
    val context: Context
) : ICustomTabItem {
    override fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        // A null custom view is skipped; a view that is not a TextView makes the cast throw, so
        // the tab must use the view createTabView returned.
        val tabItemLayout: TextView? = tab.customView as TextView?
        if (null != tabItemLayout) {
            tabItemLayout.apply {
                setTextColor(
                    context.getColor(
                        if (selected) {
                            R.color.color_05B68C
                        } else R.color.color_1f2635
                    )
                )
                setBackgroundResource(
                    if (selected) {
                        R.drawable.secondary_column_selected
                    } else R.drawable.secondary_column_unselected
                )

                // Older devices keep the current typeface.
                if (Build.VERSION.SDK_INT > 28) {
                    typeface = Typeface.create(null, if (selected) 500 else 400, false)
                }
            }

        }
    }

    override fun createTabView(columnName: String): View {
        val tabItem: TextView = View.inflate(
            context,
            R.layout.item_secondary_column,
            null
        ) as TextView
        tabItem.text = columnName
        return tabItem
    }
}
