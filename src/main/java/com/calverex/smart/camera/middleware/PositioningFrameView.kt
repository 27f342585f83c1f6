/*
 * A draggable floating preview that stacks a YUV texture view showing incoming video frames under
 * a FrameOverlayView that draws a rectangle given in 0–1 proportions. It starts fully transparent.
 * setShown posts a fade, and showing first places the view at the bottom-right of the parent
 * inside a safe band of mSafeDisX/mSafeDisY. While shown, drags move leftMargin/topMargin within
 * that band, releases animate it to the nearer side, and parent size changes re-clamp it. The code
 * needs the parent to be a ViewGroup and layoutParams to be RelativeLayout.LayoutParams.
 */
package com.calverex.smart.camera.middleware

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo
import com.calverex.smart.camera.utils.chaos.DensityUtil
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.ipc.yuv.monitor.YUVMonitorTextureView
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

class PositioningFrameView(context: Context) : FrameLayout(context), FrameDataListener {


    /**
     * The parent size from the last layout pass. It stays zero before the first pass, which stops
     * onLayout from clamping on that pass.
     */
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    /**
     * Gates touch handling and clamping. It is changed only by applyShown, which runs from a post.
     */
    private var shown = false

    private val videoView: YUVMonitorTextureView?

    private val frameView: FrameOverlayView?

    private var lastRawX = 0f
    /**
     * Together with lastRawX, holds the screen coordinates of the previous touch event. Drag
     * deltas are measured against these, so they do not shift as the view itself moves.
     */
    private var lastRawY = 0f


    /**
     * The safe band is 10dp from the parent's left and right edges and 40dp from its top and
     * bottom, converted to pixels.
     */
    val mSafeDisX = DensityUtil.dip2px(10f).toFloat()
    val mSafeDisY = DensityUtil.dip2px(40f).toFloat()

    /**
     * The video view is added first so the overlay draws on top of it.
     */
    init {
        videoView = YUVMonitorTextureView(context)
        videoView.layoutParams = LayoutParams(-1, -1)
        addView(videoView)
        frameView = FrameOverlayView(context)
        frameView.layoutParams = LayoutParams(-1, -1)
        addView(frameView)
        setAlpha(0f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rendering of the texture view follows window attachment: it resumes on attach and pauses
        // on detach.
        videoView?.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoView?.onPause()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The old size is kept so a change can be detected. For example, a parent going from
        // 1080x1920 to 1920x1080 triggers clampToParent.
        val pw = parentWidth
        val ph = parentHeight
        parentWidth = (parent as ViewGroup).width
        parentHeight = (parent as ViewGroup).height

        if (pw != 0 && ph != 0 && (pw != parentWidth || ph != parentHeight)) {
            L.d(TAG, "parentWidth:$parentWidth, parentHeight:$parentHeight")
            clampToParent()
        }
    }


    /**
     * Re-clamps both the horizontal and the vertical margin into the safe band.
     * Applied in a post to avoid setting layout params during layout.
     */
    fun clampToParent() {
        // Nothing is clamped while hidden; applyShown repositions the view when it is next shown.
        if (!shown) return
        val marginLayoutParams = layoutParams as RelativeLayout.LayoutParams
        var marginTop = marginLayoutParams.topMargin
        // Example with parentHeight 1000, height 300 and mSafeDisY 120: topMargin is kept in [120,
        // 580], so 700 becomes 580. If the view is too tall for the band, min runs last and the
        // upper limit wins.
        marginTop = Math.min(
            Math.max(marginTop.toFloat(), mSafeDisY),
            parentHeight - mSafeDisY - height
        ).toInt()
        marginLayoutParams.topMargin = marginTop
        marginLayoutParams.leftMargin = Math.min(
            Math.max(marginLayoutParams.leftMargin.toFloat(), mSafeDisX),
            parentWidth - mSafeDisX - width
        ).toInt()

        post { applyLayoutParams(this, marginLayoutParams) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false lets touches on a hidden view fall through to the views beneath it.
        if (!shown) {
            return false
        }
        L.d(TAG, "onTouchEvent: ${event?.action}")
        if (event == null) {
            return super.onTouchEvent(event)
        }
        // ACTION_DOWN has no branch here but still reaches the lastRaw update below, which seeds
        // the first MOVE delta.
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY
                val parentWidth = (parent as ViewGroup).width
                val parentHeight = (parent as ViewGroup).height
                val marginLayoutParams = layoutParams as RelativeLayout.LayoutParams
                // The new position starts from the current x/y plus the raw delta. For example,
                // x=200 and dx=15 give 215, which is then clamped into [mSafeDisX, parentWidth -
                // mSafeDisX - width].
                var marginLeft = x
                var marginTop = y

                marginLeft = marginLeft + dx
                marginTop = marginTop + dy
                marginLeft = max(mSafeDisX, marginLeft)
                marginLeft = min(parentWidth - mSafeDisX - width, marginLeft)
                marginTop = max(mSafeDisY, marginTop)
                marginTop = min(parentHeight - mSafeDisY - height, marginTop)
                marginLayoutParams.leftMargin = marginLeft.toInt()
                marginLayoutParams.topMargin = marginTop.toInt()
                layoutParams = marginLayoutParams
            }
            // 移动完成，向近处靠拢
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                snapToEdge()
            }
        }
        lastRawX = event.rawX
        lastRawY = event.rawY

        // Consuming every event keeps the rest of the gesture, MOVE and UP, coming to this view.
        return true
    }

    private fun snapToEdge() {
        val parentWidth = (parent as ViewGroup).width
        val midX = layoutParams.let { l ->
            (l as RelativeLayout.LayoutParams).leftMargin + this@PositioningFrameView.width / 2
        }
        // The view's centre picks the side. For example, parentWidth 1080, width 300 and
        // leftMargin 500 give midX 650, which is at least 540, so the target is 1080 - mSafeDisX -
        // 300. Only leftMargin is animated; topMargin stays as it is.
        val targetX = if (midX < parentWidth / 2) {
            mSafeDisX.toFloat()
        } else {
            (parentWidth - mSafeDisX - this@PositioningFrameView.width).toFloat()
        }

        val marginLayoutParams = layoutParams as RelativeLayout.LayoutParams
        // The start margin is captured once, so each frame interpolates from the same origin
        // across the 200ms.
        val currentLeft = marginLayoutParams.leftMargin
        ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
            addUpdateListener {
                applyAnimatedMargin(marginLayoutParams, currentLeft, targetX, this@PositioningFrameView, it)
            }
        }.start()
    }

    /**
     * Session status changes are ignored by this view.
     */
    override fun onSessionStatusChanged(
        cameraSurfaceView: Any?, sessionId: Int, sessionStatus: Int,
    ) {
    }

    /**
     * 传入裁剪区域 Rect
     * @param rectF Rect对象，范围在0-1之间，代表裁剪区域占整个控件的比例
     */
    fun setFrameRect(rectF: RectF) {
        // Posted, so the proportions are converted using the view's width and height at the time
        // the post runs.
        post { applyRectToOverlay(this, rectF) }
    }

    fun setShown(shown: Boolean) {
        // Posted, so the shown flag, the position and the fade all change on the UI thread.
        post { applyShown(this, shown) }
    }

    override fun receiveFrameYUVData(
        sessionId: Int,
        y: ByteBuffer?,
        u: ByteBuffer?,
        v: ByteBuffer?,
        videoFrameInfo: ThingVideoFrameInfo?,
        cameraSurfaceView: Any?,
    ) {
        // Frames without frame info are dropped. Each plane is rewound to position 0 so the
        // texture view reads it from the start.
        if (videoFrameInfo != null) {
            y?.let {
                it.position(0)
            }
            u?.let {
                it.position(0)
            }
            v?.let {
                it.position(0)
            }
            videoView?.updateFrameYUVData(
                y, u, v, videoFrameInfo.width,
                videoFrameInfo.height,
            )
        }
    }

    /**
     * Audio frames are ignored.
     */
    override fun receivePCMData(
        sessionId: Int,
        pcmData: ByteBuffer?,
        audioFrameInfo: ThingAudioFrameInfo?,
        cameraSurfaceView: Any?,
    ) {
    }

    companion object {
        const val TAG = "PositioningFrameView"

        @JvmStatic
        private fun applyAnimatedMargin(
            marginLayoutParams: RelativeLayout.LayoutParams,
            marginLeft: Int,
            targetMargin: Float,
            positioningFrameView: PositioningFrameView,
            animation: ValueAnimator
        ) {
            // For example, a start of 100, a target of 750 and an animatedValue of 0.5 give a
            // leftMargin of 425.
            val start = marginLeft.toFloat()
            // 线性插值：从当前 leftMargin 过渡到目标位置
            marginLayoutParams.leftMargin =
                ((targetMargin - start) * (animation.animatedValue as Float) + start).toInt()
            applyLayoutParams(positioningFrameView, marginLayoutParams)
        }

        @JvmStatic
        private fun applyShown(positioningFrameView: PositioningFrameView, shown: Boolean) {
            // Repeated calls with the same value do nothing, so the view's position is not reset.
            if (positioningFrameView.shown != shown) {
                positioningFrameView.shown = shown
                val targetOpacity = if (shown) 1f else 0f
                if ( shown) {
                    // The view is placed at the bottom-right corner of the safe band before the
                    // fade-in starts. Hiding only fades out and leaves the margins unchanged.
                    val targetLeft =
                        positioningFrameView.parentWidth - positioningFrameView.mSafeDisX - positioningFrameView.width
                    val targetTop =
                        positioningFrameView.parentHeight - positioningFrameView.mSafeDisY - positioningFrameView.height
                    // 在动画开始前就设定好位置
                    val layoutParams = positioningFrameView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.leftMargin = targetLeft.toInt()
                    layoutParams.topMargin = targetTop.toInt()
                    applyLayoutParams(positioningFrameView, layoutParams)
                }
                // Any running animation is cleared, then alpha animates to the target over 100ms.
                positioningFrameView.clearAnimation()
                positioningFrameView.animate().alpha(targetOpacity).setDuration(100).start()
            }
        }

        @JvmStatic
        fun applyLayoutParams(
            positioningFrameView: PositioningFrameView,
            layoutParams: RelativeLayout.LayoutParams
        ) {
            // Assigning layoutParams makes the view lay out again at the new margins.
            positioningFrameView.layoutParams = layoutParams
        }

        @JvmStatic
        private fun applyRectToOverlay(positioningFrameView: PositioningFrameView, rect: RectF) {
            // Returns without drawing when there is no overlay view.
            val frameView: FrameOverlayView = positioningFrameView.frameView ?: return

            // For example, rect (0.25, 0.25, 0.75, 0.75) on a 400x300 view gives left 100, top 75,
            // right 300 and bottom 225, a 200x150 frame.
            val left = (rect.left * positioningFrameView.width).toInt()
            val top = (rect.top * positioningFrameView.height).toInt()
            val right = (rect.right * positioningFrameView.width).toInt()
            val bottom = (rect.bottom * positioningFrameView.height).toInt()
            val rWidth = right - left
            val rHeight = bottom - top

            // Half the stroke width is kept as an inset so the border is not cut off. The
            // rectangle is shifted, not resized, to lie within [half, overlay size - rect size -
            // half].
            val half = frameView.framePaint.strokeWidth.toInt() / 2f
            val l = Math.min(Math.max(left.toFloat(), half), (frameView.width - rWidth).toFloat() - half)
            val t = Math.min(Math.max(top.toFloat(), half), (frameView.height - rHeight).toFloat() - half)
            // This sets frameRect to (l, t, l + rWidth, t + rHeight), and invalidate then redraws
            // the overlay.
            frameView.frameRect[l, t, l + rWidth] = t + rHeight
            frameView.invalidate()
        }
    }


}
