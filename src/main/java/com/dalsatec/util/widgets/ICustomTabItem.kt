/*
 * Contract for helpers that inflate a tab's custom view and restyle it on selection.
 */
package com.dalsatec.util.widgets

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * 自定义 TabLayout 栏目
 */
interface ICustomTabItem {

    fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean)

    fun createTabView(columnName: String): View
}
