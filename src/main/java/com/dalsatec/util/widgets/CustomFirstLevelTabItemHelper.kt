/*
 * Builds first-level column tabs from item_first_level_column and marks the selected one by title
 * colour, weight and an indicator view. createTabView inflates the layout and sets the
 * tvFirstLevelColumn title. changeTabStatus finds the title and custom_indicator in the tab's
 * custom view and restyles both.
 */
package com.dalsatec.util.widgets

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.dalsatec.patient.R

/**
 * 一级导航栏目
 */
class CustomFirstLevelTabItemHelper(
    val context : Context
) : ICustomTabItem {
    override fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        // A null custom view is skipped by the check below, but a non-null view that is not a
        // ConstraintLayout makes the cast throw.
        val tabItemLayout: ConstraintLayout? = tab.customView as ConstraintLayout?
        if (null != tabItemLayout) {
            val tvTabTitle: TextView? =
                tabItemLayout.findViewById(R.id.tvFirstLevelColumn)
            val ivTabIndicator : View? = tabItemLayout.findViewById(R.id.custom_indicator)

            tvTabTitle?.apply {
                setTextColor(
                    context.getColor(
                        if (selected) {
                            R.color.color_1f2635
                        } else {
                            R.color.color_757886
                        }
                    )
                )
                // Runs only on API 29 and above, so older devices keep the current typeface;
                // weight 500 marks the selected tab and 400 the rest.
                if (Build.VERSION.SDK_INT > 28) {
                    typeface = Typeface.create(null, if (selected) 500 else 400, false)
                }
            }

            ivTabIndicator?.apply {
                visibility = if (selected) View.VISIBLE else View.INVISIBLE
            }

        }
    }

    override fun createTabView(columnName: String): View {
        val tabItem: ConstraintLayout = View.inflate(
            context,
            R.layout.item_first_level_column,
            null
        ) as ConstraintLayout
        val tvTabTitle: TextView = tabItem.findViewById(R.id.tvFirstLevelColumn)
        tvTabTitle.text = columnName
        return tabItem
    }
}
