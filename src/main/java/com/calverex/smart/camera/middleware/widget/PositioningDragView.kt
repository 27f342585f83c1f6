/*
 * A FrameLayout that the user drags inside a RelativeLayout parent; it moves by rewriting its
 * leftMargin and topMargin rather than its translation. Every touch event first goes to a
 * GestureDetector, so a confirmed single tap reaches mOnClickListener. While dragging, mDownX and
 * mDownY hold the previous raw pointer position, so each move applies only the delta since the
 * last event, clamped to stay mSafeDisX/mSafeDisY inside the parent. On release the view animates
 * to the nearer left or right edge. When the parent is resized, the top margin is clamped again.
 * Positioning only happens when the layout params are RelativeLayout.LayoutParams.
 */
package com.calverex.smart.camera.middleware.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.Keep

import com.calverex.smart.camera.utils.chaos.DensityUtil
import com.calverex.smart.camera.utils.chaos.L

@Keep
class PositioningDragView : FrameLayout, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    var mOnClickListener: OnClickListener? = null
    var mHandleMoveEventListener: OnClickListener? = null
    private var parentHeight = 0
    private var parentWidth = 0
    private var isDrag = true
    private var mDownX = 0f
    private var mDownY = 0f

    // 吸附阈值
    var mSafeDisX = DensityUtil.dip2px(10.0f).toFloat()
    var mSafeDisY = DensityUtil.dip2px(10.0f).toFloat()
    /**
     * Receives this view as both gesture and double-tap listener; only onSingleTapConfirmed acts.
     */
    private val gestureDetector = GestureDetector(context, this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun handleMoveEvent(xInc: Float, yInc: Float) {
        if (getParent() != null) {
            val parentWidth = (getParent() as ViewGroup).width
            val parentHeight = (getParent() as ViewGroup).height
            val layoutParams = layoutParams as? RelativeLayout.LayoutParams
            if (layoutParams != null) {
                // The clamp keeps x within [mSafeDisX, parentWidth - mSafeDisX - width]. For
                // example, with a 1080px parent, a 200px view and a 30px gap, x stays within
                // 30..850. If the parent is too narrow, the upper bound wins because it is applied
                // last.
                val clampedX =
                    mSafeDisX.coerceAtLeast(this.x + xInc).coerceAtMost(parentWidth - mSafeDisX - this.width)
                val clampedY =
                    mSafeDisY.coerceAtLeast(this.y + yInc).coerceAtMost(parentHeight - mSafeDisY - this.height)
                val leftMargin = clampedX.toInt()
                val topMargin = clampedY.toInt()
                L.d("PositioningDragView", "handleMoveEvent: leftMargin=$leftMargin  topMargin=$topMargin")
                layoutParams.leftMargin = leftMargin
                layoutParams.topMargin = topMargin
                setLayoutParams(layoutParams)
                if (mHandleMoveEventListener != null) {
                    // Called after every applied move, so listeners can follow the view's
                    // position.
                    mHandleMoveEventListener!!.onClick(this)
                }
            }
        }
    }

    private fun handleUpEvent() {
        if (parent != null) {
            val width = (parent as ViewGroup).width
            val layoutParams = layoutParams as? RelativeLayout.LayoutParams
            if (layoutParams != null) {
                val leftMargin = layoutParams.leftMargin
                val targetLeft: Float
                // The view snaps by its center against the parent's middle. With a 1080px parent
                // and a 200px view, leftMargin 400 gives a center of 500 < 540, so it goes to 30;
                // leftMargin 450 gives 550 ≥ 540, so it goes to 850. Only the horizontal margin
                // moves.
                targetLeft = if (leftMargin + this.width / 2 >= width / 2) {
                    width - mSafeDisX - this.width
                } else {
                    mSafeDisX
                }
                val startLeftMargin = layoutParams.leftMargin
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200)
                // 从当前左边距平滑过渡到贴边位置
                animator.addUpdateListener {
                    val fraction = it.animatedValue as Float
                    val startLeft = startLeftMargin.toFloat()
                    // Interpolates from the margin captured at release toward the target over
                    // 200ms, reusing the same params object on each frame.
                    layoutParams.leftMargin = ((targetLeft - startLeft) * fraction + startLeft).toInt()
                    setLayoutParams(layoutParams)
                }
                animator.start()
            }
        }
    }

    fun addDragFrame() {
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = LayoutParams(-1, -1)
        // Touches on the full-size child are routed to this view's onTouchEvent, so dragging works
        // even though the child covers the whole view. The click listener is read at call time, so
        // mOnClickListener must be set before this is called.
        frameLayout.setOnTouchListener { view, motionEvent -> onTouchEvent(motionEvent) }
        if (mOnClickListener != null) {
            frameLayout.setOnClickListener(mOnClickListener)
        }
        this.addView(frameLayout)
    }

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        motionEvent: MotionEvent?,
        motionEvent2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val oldParentWidth = this.parentWidth
        val oldParentHeight = this.parentHeight
        parentWidth = (parent as ViewGroup).width
        val height = (parent as ViewGroup).height
        parentHeight = height
        // The first layout only records the parent size, because the old values are still 0;
        // re-clamping happens only once a real earlier size exists and the width or height has
        // changed.
        if (!(oldParentWidth == 0 || oldParentHeight == 0 || (oldParentWidth == parentWidth && oldParentHeight == height))) {
            L.d("PositioningDragView", "parentWidth:$parentWidth, parentHeight:$parentHeight")
            onParentLayoutChanged()
        }
    }

    private fun onParentLayoutChanged() {
        val layoutParams = layoutParams as? RelativeLayout.LayoutParams ?: return
        // Clamps topMargin into [mSafeDisY, parentHeight - mSafeDisY - height], so a parent that
        // shrinks cannot leave the view below its bottom edge.
        layoutParams.topMargin = Math.min(
            Math.max(
                layoutParams.topMargin.toFloat(),
                mSafeDisY
            ), parentHeight - mSafeDisY - height
        ).toInt()
        // Posted so the new params are applied after the current layout pass rather than from
        // inside onLayout.
        this.post { setLayoutParams(layoutParams) }
    }

    override fun onLongPress(motionEvent: MotionEvent) {}

    override fun onScroll(
        motionEvent: MotionEvent?,
        motionEvent2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) {}

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        if (mOnClickListener != null) {
            mOnClickListener!!.onClick(this)
        }
        return false
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        L.d("PositioningDragView", "onTouchEvent: ${motionEvent?.action}")
        if (motionEvent == null) {
            return super.onTouchEvent(motionEvent)
        }
        // Every event reaches the detector before any drag handling, so taps are recognized even
        // while drag handling is active.
        gestureDetector.onTouchEvent(motionEvent)
        if (!isDrag) {
            return true
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are used, so the delta stays correct while the view itself moves
                // under the finger.
                handleMoveEvent(motionEvent.rawX - mDownX, motionEvent.rawY - mDownY)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handleUpEvent()
            }
        }
        // Stored after every event, including ACTION_DOWN, so the first MOVE is measured from the
        // touch-down point.
        mDownX = motionEvent.rawX
        mDownY = motionEvent.rawY
        // Returning true keeps this view receiving the rest of the gesture stream.
        return true
    }

    companion object {
        const val TAG = "PositioningDragView"
    }
}
