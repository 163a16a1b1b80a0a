/*
 * View drawing one filled circle centered in its bounds, radius half its height. Its color is the
 * first DotViewStyle attribute, black if absent, and setColor repaints with another.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalsatec.patient.R

/**
 * 创建自定义的View，继承于View
 */
class DotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs
) {

    //颜色
    private var dotColor = Color.BLACK

    //画笔
    private val paint: Paint

    init {

        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(
                this, R.styleable.DotViewStyle
            )
            dotColor = typedArray.getColor(0, Color.BLACK)
            typedArray.recycle()
        }
        //初始化画笔
        paint = Paint()
        //设置画笔颜色
        paint.color = dotColor

    }

    /**
     * 自定义View中绘图一般是onDraw(Canvas canvas)，canvas中类似于一个画布。绘图就是在这个canvas上进行。
     */
    override fun onDraw(canvas: Canvas) {
        // The circle is sized from height only: a 40x20 view gets center (20, 10) and radius 10,
        // and a view narrower than tall clips its sides.
        super.onDraw(canvas)

        //圆心的x坐标
        val dotX = (width / 2).toFloat()
        //圆心的y坐标
        val dotY = (height / 2).toFloat()
        //半径
        val dotRadius = (height / 2).toFloat()
        //画圆，实心
        canvas.drawCircle(dotX, dotY, dotRadius, paint)

    }

    fun setColor(color:Int) {
        // Writes the paint directly; invalidate then schedules onDraw so the new color shows.
        paint.color = color
        invalidate()
    }
}
