/*
 * Builds tabs from item_white_topic_tab_item with white titles whose shade, weight and size mark
 * selection. createTabView inflates the layout and sets tvItemTitle. changeTabStatus finds that
 * title and the custom_indicator image in the tab's custom view, then restyles the title and
 * toggles the indicator.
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
class CustomTopicWhiteTabItemHelper(
    val context: Context
) : ICustomTabItem {
    override fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        // Null custom views are skipped; any other view that is not a ConstraintLayout makes the
        // cast throw.
        val tabItemLayout: ConstraintLayout? = tab.customView as ConstraintLayout?
        if (null != tabItemLayout) {
            val tvItemTitle: TextView? =
                tabItemLayout.findViewById(R.id.tvItemTitle)
            val ivItemImage: ImageView? = tabItemLayout.findViewById(R.id.custom_indicator)

            tvItemTitle?.apply {
                setTextColor(
                    context.getColor(
                        if (selected) {
                            R.color.white
                        } else R.color.white80
                    )
                )
                // Runs only on API 29 and above, with weight 500 when selected and 400 otherwise;
                // older devices keep the current typeface.
                if (Build.VERSION.SDK_INT > 28) {
                    typeface = Typeface.create(null, if (selected) 500 else 400, false)
                }
                // Sizes are in sp, so the selected title grows from 14 to 16.
                textSize = if (selected) 16f else 14f
            }

            ivItemImage?.apply {
                visibility = if (selected) View.VISIBLE else View.INVISIBLE
            }

        }
    }

    override fun createTabView(columnName: String): View {
        val tabItem: ConstraintLayout = View.inflate(
            context,
            R.layout.item_white_topic_tab_item,
            null
        ) as ConstraintLayout
        val tvItemTitle: TextView = tabItem.findViewById(R.id.tvItemTitle)
        tvItemTitle.text = columnName
        return tabItem
    }
}
