/*
 * ViewPager whose touch handlers always return false because swipeDisabled is a constant true;
 * children keep their touches and onTouchEvent never reaches super.
 */
package com.elvirel.monotarobasket.presentation.common.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * スワイプ無効の[ViewPager]
 */
class SwipeDisableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private val swipeDisabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !swipeDisabled
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return !swipeDisabled && super.onTouchEvent(ev)
    }
}
