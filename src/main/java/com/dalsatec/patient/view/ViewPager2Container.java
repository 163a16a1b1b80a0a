/*
 * Lets a scrollable child inside a ViewPager2 keep drags along the pager's axis while it can still
 * scroll that way, and hands them to the pager once it cannot. The view never intercepts on its
 * own behalf. onInterceptTouchEvent runs handleInterceptTouchEvent on each event and then defers
 * to FrameLayout, and the handler only toggles requestDisallowInterceptTouchEvent up the parent
 * chain. startX and startY hold the ACTION_DOWN point, which every later ACTION_MOVE is measured
 * against. touchSlop, set in init, is the weighted distance a drag must pass before a decision is
 * made.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Container extends FrameLayout {
    private int touchSlop = 0;
    private float startX = 0;
    private float startY = 0;
    public ViewPager2Container(Context context) {
        super(context);
        init(context);
    }

    public ViewPager2Container(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the system touch slop so that small jitter does not pass the threshold.
        init(context);
    }

    public ViewPager2Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 获取父级中的ViewPager2视图
     * @return ViewPager2 or Null
     */
    private ViewPager2 getParentViewPager(){
        // Climbs until it finds a ViewPager2 or the chain stops being View objects, as at the
        // window root, where null is returned.
        ViewParent parent = getParent();//获取父视图
        while (parent instanceof View && !(parent instanceof ViewPager2)) {
            parent = parent.getParent();//向上查找父视图
        }
        return parent instanceof ViewPager2 ? (ViewPager2) parent : null;
    }

    /**
     * 获取第一个子视图
     * @return View or Null
     */
    private  View getChild(){
        // Only the first child decides scrollability; any further children are ignored.
        View child = null;
        if(getChildCount()>0){
            child = getChildAt(0);
        }
        return child;
    }

    /**
     * 获取原生系统滑动间距
     * @param context
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 判断子View是否可以继续滑动
     * @param orientation 父ViewPager2的滑动方向
     * @param direction 滑动方向
     * @return true: 子可以继续滑动；false：反之
     */
    private boolean canChildScroll(int orientation,float direction){
        // Android's scroll direction is opposite to finger movement: dx = +40 (finger moving
        // right) gives dir = -1, which asks whether the content can still scroll back toward its
        // start.
        int dir = (int) -Math.signum(direction);
        switch(orientation){
            case ViewPager2.ORIENTATION_HORIZONTAL:
                return getChild().canScrollHorizontally(dir);
            case ViewPager2.ORIENTATION_VERTICAL:
                return getChild().canScrollVertically(dir);
            default:
                throw new IllegalArgumentException("参数 orientation 错误");
        }
    }

    /**
     * 通过不断的移动判断出滑动的方向，从而决定是否拦截事件
     * @param e 事件
     */
    private void handleInterceptTouchEvent(MotionEvent e){

        ViewPager2 viewPager = getParentViewPager();
        if (viewPager == null) {
            return;
        }
        /*用户设置的 ViewPager 的滑动方向*/
        int orientation = viewPager.getOrientation();
        /*viewPager 的子View 是否可以向左/向上 滑动*/
        boolean canChildScrollPre = canChildScroll(orientation,-1f);
        /*viewPager 的子View 是否可以向向右/向下 滑动*/
        boolean canChildScrollNext = canChildScroll(orientation, 1f);
        // When the child cannot scroll either way, the disallow flag is left as it is and the
        // pager handles the drag as usual.
        if (!(canChildScrollPre||canChildScrollNext)) {
            return;
        }
        if(e.getAction() == MotionEvent.ACTION_DOWN){
            startX = e.getX();
            startY = e.getY();

            /*DOWN 时记录起点，并请求父容器不拦截事件*/
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        /*不断计算位移量，决定是否拦截事件*/else if(e.getAction() == MotionEvent.ACTION_MOVE){
            float dx = e.getX() - startX;
            float dy = e.getY() - startY;

            /*判断用户设置的是否是竖向滑动*/
            boolean isVertical = orientation == ViewPager2.ORIENTATION_VERTICAL;
            /*根据ViewPager2的方向设置X轴、Y轴的权重，与ViewPager2方向相同的轴权重为 0.5 */
            float xWeight = isVertical ? 1 : 0.5f;
            // Halving the pager-axis distance means a drag must be about twice as long along that
            // axis to count as that direction. In a horizontal pager, dx = 30 and dy = 20 give
            // transX = 15 and transY = 20, so the drag reads as vertical.
            float yWeight = isVertical ? 0.5f : 1;

            /*计算当前滑动位移*/
            float transX = Math.abs(dx) * xWeight;
            float transY = Math.abs(dy) * yWeight;
            /*滑动超过阈值时，决定由谁处理事件*/
            if(transX > touchSlop || transY > touchSlop){
                // Since > binds tighter than !=, this compares isVertical with (transY > transX).
                // A true result means the drag runs across the pager axis, so the parent is again
                // allowed to intercept.
                if(isVertical != transY > transX) {
                    /*请求父容器拦截事件*/
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else{
                    /*判断这轮 move 事件上子容器是否可以滚动*/
                    if(canChildScroll(orientation, isVertical ? dy : dx)){
                        /*如果子 view 是可以滚动的，并且 父viewpager 接受滚动的方向与用户当期滑动的方向一致，就不拦截事件*/
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else {
                        /*请求父容器拦截事件*/
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }

    }
    /**
     * 在拦截前，判断事件处理顺序
     * @param e 事件
     * @return true: 拦截；false：不拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Runs the handler before the super call on every event, DOWN included, so the disallow
        // request is in place before the parent decides; the return value is always FrameLayout's
        // own.
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

}
