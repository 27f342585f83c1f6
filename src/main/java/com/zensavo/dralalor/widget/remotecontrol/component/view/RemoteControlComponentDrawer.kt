/*
 * Implements a vertical drawer whose first child is a header and whose other children are content.
 * The content slides off the bottom through translationY according to a progress from 0 (only the
 * header shows) to 1 (fully open). Touches go through TouchToDragListener, which drags progress
 * with the finger. On release it either hands a click to the header or a child, or snaps progress
 * with a ValueAnimator based on velocity and direction. Every progress change passes through
 * animate(), which publishes it on a relay, and a finished animation also publishes a rounded
 * level. The drawer starts locked and collapses itself whenever its size changes.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zensavo.dralalor.extension.isInBounds
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.roundToInt

/**
% inDP |                                              | ^
  \|/  ↔          HEADER   |(toggle)                 ↓ |
       |----------------------------------------------- |
       |                                                     |
       |                                             |
       |                                             |
       |                                             | progress
       |                                             |
       |---------------------------------------------|(level 1)
       |                                             | ^
       |                                             |(level 2) |progress from level 2 to level 1
       |---------------------------------------------|          |
       |                                             | v
       |---------------------------------------------|(level 3) |progress from level 3 to level 2
       |                                             | v
<progress = 0.0f>
 */
class RemoteControlComponentDrawer : LinearLayout {

    /**
     * Shared by the listener and animateScrollEnd: obtained on the first press, cleared on later
     * presses, and recycled and nulled on detach, so the next press obtains a new one.
     */
    private var velocityTracker : VelocityTracker? = null

    sealed class Action {
        object Expand : Action()
        object Collapse : Action()
        object Toggle : Action()
        /**
         * level is 1-based; see openToLevel for how it maps to a step.
         */
        class OpenToLevel(val level : Int) : Action()
    }

    private val touchToDragListener = TouchToDragListener()

    private inner class TouchToDragListener : View.OnTouchListener {

        // Largest movement in pixels, on each axis, that still lets a release count as a click.
        private val CLICK_ACTION_THRESHOLD = 80

        private var startX = 0.0f
        private var startY = 0.0f
        private var startTime = 0.0
        private var lastTouchY = 0.0f

        override fun onTouch(v: View, ev: MotionEvent): Boolean {

            // While locked, every event is consumed by returning true, so nothing underneath
            // receives it and progress never moves.
            if (isLocked) {
                return true
            }

            when(ev.action){

                // Save first press coordinates
                MotionEvent.ACTION_DOWN -> {
                    // Only single-finger presses start a gesture; other down events leave the
                    // previous start point and tracker untouched.
                    if (ev.pointerCount == 1) {

                        if (velocityTracker == null) {
                            // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                            velocityTracker = VelocityTracker.obtain()
                        } else {
                            velocityTracker?.clear()
                        }
                        velocityTracker?.addMovement(ev)

                        ev.rawX.let {
                            ev.rawY.let { rawY ->
                                startX = it
                                startY = rawY
                                lastTouchY = rawY
                            }
                        }
                        startTime = System.currentTimeMillis().toDouble()
                        // Grabbing the drawer mid-animation stops it, so the finger takes over
                        // from the current progress.
                        if (valueAnimator.isRunning) {
                            valueAnimator.cancel()
                        }
                        progressWhenActionDown = progress
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentY = ev.rawY
                    // Uses the delta since the previous MOVE rather than since the press, so each
                    // step adds only the new movement.
                    animateScroll(currentY - lastTouchY)
                    lastTouchY = currentY

                    velocityTracker?.addMovement(ev)
                    invalidate()
                }

                MotionEvent.ACTION_CANCEL -> {
                    animateScrollEnd(false)
                }

                MotionEvent.ACTION_UP -> {
                    val isAClick = isAClick(startX,ev.rawX,startY,ev.rawY, System.currentTimeMillis())
                    if (isAClick) {
                        // When the header or a child takes the click, false is returned and no
                        // snap animation runs.
                        if (performChildClick(ev.x, ev.y)) {
                            return false
                        }
                    }
                    animateScrollEnd(isAClick)
                }
            }

            return true
        }

        private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float, endTime: Long): Boolean {
            val differenceX: Float = Math.abs(startX - endX)
            val differenceY: Float = Math.abs(startY - endY)
            val differenceTime = Math.abs(startTime - endTime)
            // Example: 30 px right, 10 px down in 250 ms counts as a click; 90 px on either axis,
            // or 450 ms, does not.
            return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD || differenceTime > 400)
        }
    }

    /**
     * Cumulative opening fractions reached as each content child becomes visible, rebuilt on every
     * size change and read only by openToLevel.
     */
    private val stepProgressList = CopyOnWriteArrayList<Float>()
    private var valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)

    private var isScrollingUp = false
    /**
     * The setter pushes each value to progressRelay, so subscribers see every animation frame.
     */
    private var progress: Float = 0f
        set(value) {
            field = value
            progressRelay.accept(value)
        }
    private var progressWhenActionDown: Float = 0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    val headerHeight: Int
        get() {
            // Returns 0 when there are no children, which makes the whole height count as content.
            return getChildAt(0)?.measuredHeight ?: 0
        }

    private val contentHeight : Int
        get() = measuredHeight - headerHeight

    private fun init() {
        orientation = VERTICAL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        stepProgressList.clear()
        // Steps depend on measured child heights, so they are recomputed here. collapse() bypasses
        // triggerAction, so it runs even while locked.
        stepProgressList.addAll(generateListStepsProgress())
        collapse() // initial : collapse RemoteControlDrawer component
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return touchToDragListener.onTouch(this, event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private var scrollTranslationY = 0f
    private var userTranslationY = 0f

    /**
     * The caller's translation is stored apart and added to the drag offset, so neither one
     * overwrites the other.
     */
    override fun setTranslationY(translationY: Float) {
        userTranslationY = translationY
        super.setTranslationY(scrollTranslationY + translationY)
    }

    fun addContent(view: View) {
        addView(view)
    }

    // Progress
    private var isLocked = true

    fun isExpanded() : Boolean {
        return progress == 1.0f
    }

    fun isCollapsed() : Boolean {
        return progress == 0.0f
    }

    fun triggerAction(action : Action) {
        // Actions are dropped silently while locked.
        if (isLocked) { return }
        when (action) {
            Action.Expand -> expand()
            Action.Collapse -> collapse()
            Action.Toggle -> toggle()
            is Action.OpenToLevel -> openToLevel(action.level)
        }
    }

    fun lock() {
        isLocked = true
    }

    fun unlock() {
        isLocked = false
    }

    /**
     * BehaviorRelay replays the latest progress to new subscribers. The level relay has no initial
     * value, so its subscribers get nothing until an animation finishes.
     */
    private val progressRelay : Relay<Float> = BehaviorRelay.createDefault(progress)
    fun getProgressObservable() : Observable<Float> = progressRelay

    private val levelChangeRelay : Relay<Int> = BehaviorRelay.create()
    fun getLevelChangeObservable() : Observable<Int> = levelChangeRelay


    // Progress TO [0;1]
    private fun expand() {
        updateValueAnimatorProgress(1f)
    }

    private fun collapse() {
        updateValueAnimatorProgress(0f)
    }

    private fun toggle() {
        // When not expanded, this always ends at 1. With isScrollingUp true, a fast downward
        // velocity does not return early, an upward fling calls expand(), and otherwise the snap
        // picks the upper bound.
        if (isExpanded()) collapse()
        else {
            isScrollingUp = true
            animateScrollEnd(fromAClick = false)
        }
    }

    // Level
    private fun openToLevel(level : Int) {
        // Worked case: with steps [0.25, 1.0], level 1 picks index 0 (0.25) and level 2 picks 1.0.
        // Level 0 or below collapses, and higher levels do nothing.
        with(level - 1) {
            when {
                this < 0 -> collapse()
                this in 0 until stepProgressList.size -> {
                    stepProgressList.sorted()[this].let { float ->
                        updateValueAnimatorProgress(float)
                    }
                }
            }
        }
    }

    private fun updateValueAnimatorProgress(progress: Float) {
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }
        // Starting from the current progress lets an interrupted animation continue without a
        // jump.
        valueAnimator = generateValueAnimator(this.progress, progress)
        valueAnimator.start()
    }


    private fun animate(progress: Float) {
        this.progress = progress
        // Example: with 1000 measured height and a 200 header, progress 0.25 shifts by 800 × 0.75
        // = 600 px; at 0 only the header remains on screen.
        scrollTranslationY = (measuredHeight - headerHeight).toFloat() * (1 - this.progress)
        super.setTranslationY(scrollTranslationY + userTranslationY)
    }

    private fun animateScroll(currentYToAdd: Float) {
        val drawerHeight = measuredHeight - headerHeight
        // Dragging down (positive delta) lowers progress. At 0.5, an 80 px move over 800 px of
        // content gives 0.4, which is then clamped to [0, 1].
        val predictedProgress = progress - (currentYToAdd / drawerHeight)
        isScrollingUp = currentYToAdd < 0

        animate(0f.coerceAtLeast(1f.coerceAtMost(predictedProgress)))
    }

    private fun animateScrollEnd(fromAClick: Boolean) {

        // A unit of 10 ms gives pixels per 10 ms, so 75 means 7500 px/s; positive values mean
        // downward.
        velocityTracker?.computeCurrentVelocity(10)
        val yVelocity = velocityTracker?.yVelocity ?: 0f

        // A fast fling decides the target only when it agrees with the last drag direction;
        // otherwise control falls through to the direction-based snap.
        if (yVelocity > 75) {
            if (!isScrollingUp) { // animate on collapsed !
                collapse()
                return
            }
        } else if (yVelocity < -75) {
            if (isScrollingUp) { // animate on expanded
                expand()
                return
            }
        }

        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }

        if (fromAClick) {
            // For a click, the drawer snaps to the nearer end: at progress 0.7, 0.7 > 0.3, so it
            // opens.
            isScrollingUp = (progress - getNextBelowProgress()) > (getNextUpperProgress() - progress)
        }

        // After a gesture the drawer settles only at 0 or 1; intermediate steps are reached only
        // through openToLevel.
        val progress = if (isScrollingUp) getNextUpperProgress() else getNextBelowProgress()
        valueAnimator = generateValueAnimator(this.progress, progress)
        valueAnimator.start()
    }

    private fun getNextUpperProgress(): Float {
        return 1.0f
    }

    private fun getNextBelowProgress(): Float {
        return 0f
    }

    private fun generateValueAnimator(fromProgress: Float, toProgress: Float) : ValueAnimator {
        return ValueAnimator.ofFloat(fromProgress, toProgress).apply {
            addUpdateListener {
            val animatedValue = it.animatedValue as Float
            animate(animatedValue)
            // The level is sent only on the final frame of an animation that moves. With 4
            // children, reaching 1 gives 3 and reaching 0 gives 0; step targets round to the
            // nearest whole number.
            if (fromProgress != toProgress && animatedValue == toProgress) {
                levelChangeRelay.accept((animatedValue * (childCount - 1)).roundToInt())
            }
        }
        // Duration scales with distance: going from 0.4 to 1 lasts 600 × 0.6 = 360 ms, and equal
        // endpoints give 0.
        duration = (ANIMATION_DURATION_MS * abs(fromProgress - toProgress)).toLong()
    }
}

// Get all steps progress open drawer
private fun generateListStepsProgress() = (1 until childCount).map {
    // Example: content of 800 and child heights 200 and 600 give [0.25, 0.75]. The scan turns
    // these into [0, 0.25, 1.0], and drop(1) leaves [0.25, 1.0].
    getChildAt(it).measuredHeight / contentHeight.toFloat()
}.scan(0.0f) { sum, height -> sum + height }.drop(1)

/**
 * Manage click behaviour to avoid to catch all click !
 */
private fun performChildClick(eventX: Float, eventY: Float) : Boolean {
    // A tap in the header band toggles the drawer and counts as handled.
    return if (eventY < headerHeight) {
        toggle()
        true
    } else performChildClick(eventX, eventY, this@RemoteControlComponentDrawer, 0)
}

private fun performChildClick(eventX: Float, eventY: Float, viewGroup: ViewGroup, nest : Int) : Boolean {
    // Walking in reverse index order tests the topmost-drawn child first. The coordinates are
    // shifted by the child's left and top before descending into it.
    for (i in viewGroup.childCount - 1 downTo 0) {
        val child = viewGroup.getChildAt(i)
        if (child.isInBounds(eventX, eventY)) {
            if (child is ViewGroup) {
                if (performChildClick(eventX - child.left, eventY - child.top, child, nest + 1)) return true
            }
            // A ViewGroup whose descendants all decline is offered the click itself before its
            // siblings are tried.
            if (child.performClick()) return true
        }
    }
    // If no child handles the click, the group's own performClick decides; at the root this is the
    // drawer itself.
    return viewGroup.performClick()
}

companion object {
    /**
     * Duration of a full 0-to-1 travel; shorter moves get a proportional share.
     */
    private const val ANIMATION_DURATION_MS = 600L
}

}
