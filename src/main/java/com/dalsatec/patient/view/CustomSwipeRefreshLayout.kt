/*
 * SwipeRefreshLayout that stops intercepting a gesture once it proves mainly horizontal, leaving
 * it to the child. The down point is saved, each move compares horizontal and vertical distance,
 * and a horizontal verdict holds until the next down, up or cancel.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): SwipeRefreshLayout(context, attrs) {
    private var startX = 0f
    private var startY = 0f
    private var isVpDragger = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isVpDragger = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Keeps the verdict so later moves are never intercepted.
                if (isVpDragger) {
                    return false
                }

                val endX = ev.x
                val endY = ev.y
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)

                // Horizontal drag: leave the gesture to the child (e.g. a ViewPager)
                if (disX > disY) {
                    isVpDragger = true
                    return false
                }
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                isVpDragger = false
            }
            else -> {
                /* do nothing*/
            }
        }

        // Vertical drags and ties reach the refresh logic, e.g. 10 px across and 30 px down.
        return super.onInterceptTouchEvent(ev)
    }
}
