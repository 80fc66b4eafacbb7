package com.calvitec.link.screens.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off; pages set from code change all the same.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    enum class SwipeDirection { ALL, NONE }

    private var direction = SwipeDirection.ALL

    fun setDirection(direction: SwipeDirection) {
        this.direction = direction
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        direction != SwipeDirection.NONE && super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        direction != SwipeDirection.NONE && super.onTouchEvent(event)
}
