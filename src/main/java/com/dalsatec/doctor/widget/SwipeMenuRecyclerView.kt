package com.dalsatec.doctor.widget

/**
 * File-private, so it cannot clash with other TAG constants in this package.
 */
private const val TAG = "SwipeMenuRecyclerView"
