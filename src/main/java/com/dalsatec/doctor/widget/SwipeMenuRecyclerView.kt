package com.dalsatec.doctor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * File-private, so it cannot clash with other TAG constants in this package.
 */
private const val TAG = "SwipeMenuRecyclerView"

/**
 * RecyclerView used by fragment_topic_item (FragmentTopicItemBinding) for the hot-topic list.
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
