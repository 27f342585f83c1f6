/*
 * Draws a robot marker on a map canvas and animates it toward each position it is given. Callers
 * feed points through pushPosition, which seeds the shared position object on first use and pushes
 * every point into a relay. Once attachWidget has subscribed, that relay updates the heading while
 * status is CLEANING and emits interpolated coordinates every 40 ms on an io scheduler. Those
 * coordinates are applied on the main thread through updatePosition, which mutates position in
 * place and invalidates the widget. draw then picks bitmaps by status and rotates the body by
 * heading, and onDetachedFromWindow drops the position and the subscription.
 */
package com.zensavo.dralalor.map.common.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import com.zensavo.dralalor.extension.loadBitmap
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.common.interfaces.GlobalMap
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface.DrawingInterfaceOrder
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.aspitefal.R
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max

open class MapRobotLiveComponent<T : GlobalMap>(context: Context, robotShapeResourcesProvider: RobotShapeResourcesProvider) : MapWidgetDrawingInterface<T> {

    companion object {
        /** Delay between two updates (40ms = 25 updates per second) */
        private const val ANIMATION_DELAY: Long = 40
    }

    // Map position
    private var position: MapPoint? = null
    /**
     * Radians in [0, 2π), measured clockwise from screen-up: PI/2 is rightward, PI is downward,
     * because the y delta is negated before the angle is taken.
     */
    private var heading = 0.0
    private var widget: AbsMapViewWidget<*>? = null
    private val order = DrawingInterfaceOrder.ROBOT

    private val disposables = CompositeDisposable()

    // Current location
    private val positionRelay: BehaviorRelay<MapPoint> = BehaviorRelay.create()
    /**
     * Remaining interpolation ticks, set when a new target arrives and counted down by each
     * emitted step; the interval stops once it reaches zero.
     */
    private var animationSteps = 0L

    // Robot icon bitmap
    private val robotBitmap: Bitmap
    private val lostBitmap: Bitmap
    private val errorBitmap: Bitmap
    private val stopBitmap: Bitmap
    private val pauseBitmap: Bitmap
    private val errorIconBitmap: Bitmap
    private val lostIconBitmap: Bitmap
    /**
     * Only CLEANING lets pushed points move the marker or turn it; in every other state incoming
     * points are filtered out, so the marker stays where it is and only its bitmaps change.
     */
    var status: RobotPositionStatus = RobotPositionStatus.CLEANING
    /**
     * With the 40 ms delay this default gives 500 / 40 = 12 interpolation steps per move.
     */
    private var animationDuration = 500L

    init {
        val drawableResourcesProvider = robotShapeResourcesProvider.drawables

        // Load bitmap
        robotBitmap = context.loadBitmap(drawableResourcesProvider.getMapBulleRobotDrawable())

        // Both whens are expressions over the enum and list no else branch, so a new RobotShape
        // will not compile until a branch is added here and in the error mapping below.
        lostBitmap = context.loadBitmap(when (drawableResourcesProvider.robotShape) {
            RobotShape.S40,
            RobotShape.S45 -> R.drawable.map_bulle_robot_dark_lost_s40
            RobotShape.S60 -> R.drawable.map_bulle_robot_dark_lost_s60
            RobotShape.S70,
            RobotShape.S70_PLUS -> R.drawable.map_bulle_robot_dark_lost_s70
            RobotShape.S80 -> R.drawable.map_bulle_robot_dark_lost_s80
            RobotShape.S85_PLUS,
            RobotShape.S85 -> R.drawable.map_bulle_robot_dark_lost_s85
            RobotShape.S130 -> R.drawable.map_bulle_robot_dark_lost_s130
            RobotShape.S140,
            RobotShape.S140_PLUS -> R.drawable.map_bulle_robot_dark_lost_s140
            RobotShape.S220,
            RobotShape.S220_PLUS -> R.drawable.map_bulle_robot_dark_lost_s220
            RobotShape.S280 -> R.drawable.map_bulle_robot_dark_lost_s280
            RobotShape.S380_PLUS -> R.drawable.map_bulle_robot_dark_lost_s380
            RobotShape.S580 -> R.drawable.map_bulle_robot_dark_lost_s580
            RobotShape.SFC -> R.drawable.map_bulle_robot_dark_lost_sfc
        })

        errorBitmap = context.loadBitmap(when (drawableResourcesProvider.robotShape) {
            RobotShape.S40,
            RobotShape.S45 -> R.drawable.map_bulle_robot_dark_error_s40
            RobotShape.S60 -> R.drawable.map_bulle_robot_dark_error_s60
            RobotShape.S70,
            RobotShape.S70_PLUS -> R.drawable.map_bulle_robot_dark_error_s70
            RobotShape.S80 -> R.drawable.map_bulle_robot_dark_error_s80
            RobotShape.S85_PLUS,
            RobotShape.S85 -> R.drawable.map_bulle_robot_dark_error_s85
            RobotShape.S130 -> R.drawable.map_bulle_robot_dark_error_s130
            RobotShape.S140,
            RobotShape.S140_PLUS -> R.drawable.map_bulle_robot_dark_error_s140
            RobotShape.S220,
            RobotShape.S220_PLUS -> R.drawable.map_bulle_robot_dark_error_s220
            RobotShape.S280 -> R.drawable.map_bulle_robot_dark_error_s280
            RobotShape.S380_PLUS -> R.drawable.map_bulle_robot_dark_error_s380
            RobotShape.S580 -> R.drawable.map_bulle_robot_dark_error_s580
            RobotShape.SFC -> R.drawable.map_bulle_robot_dark_error_sfc
        })

        // STOP and PAUSE load the same drawable, so the two states draw the same overlay icon.
        stopBitmap = context.loadBitmap(R.drawable.map_bulle_robot_icon_pause)
        pauseBitmap = context.loadBitmap(R.drawable.map_bulle_robot_icon_pause)
        errorIconBitmap = context.loadBitmap(R.drawable.map_bulle_robot_icon_error)
        lostIconBitmap = context.loadBitmap(R.drawable.map_bulle_robot_icon_lost)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Returns true for every touch event without acting on it.
     */
    final override fun onTouchEvent(motionEvent: MotionEvent) = true

    final override fun attachWidget(viewWidget: AbsMapViewWidget<*>) {
        widget = viewWidget
        // BehaviorRelay replays its latest point to this subscriber, so a widget that is
        // re-attached starts from the last pushed position.
        val robotHeadingDisposable = positionRelay.subscribeOn(Schedulers.io())
                .filter { status == RobotPositionStatus.CLEANING }
                .doOnNext {
                    // With no position yet, for example after onDetachedFromWindow, the heading is
                    // left unchanged.
                    val currentPos = position ?: return@doOnNext
                    val dX = (it.x - currentPos.x).toDouble()
                    val dY = -1 * (it.y - currentPos.y).toDouble()
                    // With no vertical move, the heading is east (PI/2) for a positive dX and west
                    // (3PI/2) for a negative dX. With no move at all, the heading is kept.
                    heading = if (dY == 0.0) {
                        if (dX > 0) Math.PI * 0.5 else if (dX < 0) Math.PI * 1.5 else heading
                    } else {
                        // Example: dX=1, dY=1 gives atan(1)=PI/4; dX=1, dY=-1 gives
                        // -PI/4+PI=3PI/4; dX=-1, dY=1 gives -PI/4, which the modulo turns into
                        // 7PI/4.
                        var angle = atan(dX / dY)
                        if (dY < 0) {
                            angle += Math.PI
                        }
                        (angle + 2 * Math.PI) % (2 * Math.PI)
                    }
                }
                .switchMap {
                    // switchMap disposes any running interval when a new point arrives. Because
                    // position has been mutated by earlier steps, the next animation starts from
                    // wherever the marker currently is.
                    val currentPos = position ?: return@switchMap Observable.just(it.x to it.y)

                    val deltaX: Float = it.x - currentPos.x
                    val deltaY: Float = it.y - currentPos.y
                    val startX: Float = currentPos.x
                    val startY: Float = currentPos.y

                    when {
                        // Moves under 0.01 on both axes jump straight to the target instead of
                        // animating.
                        abs(deltaX) < 0.01 && abs(deltaY) < 0.01 -> Observable.just(it.x to it.y)
                        else -> {
                            // Example: a 500 ms duration gives 12 steps and an increment of
                            // delta/12. The ticks numbered 0 to 11 yield start + increment·(it+1),
                            // so the last one lands exactly on the target, and the interval starts
                            // with no initial delay.
                            val steps = max(1L, getAnimationDuration() / ANIMATION_DELAY)
                            val incrementX: Float = deltaX / steps
                            val incrementY: Float = deltaY / steps

                            animationSteps = steps
                            Observable.interval(0, ANIMATION_DELAY, TimeUnit.MILLISECONDS, Schedulers.io())
                                    .takeWhile { animationSteps > 0 }
                                    .map {
                                        animationSteps--
                                        val x = startX + incrementX * (it + 1)
                                        val y = startY + incrementY * (it + 1)

                                        x to y
                                    }
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { (x, y) -> updatePosition(x, y) }
                )

        disposables.add(robotHeadingDisposable)
    }

    final override fun isDirty(): Boolean = true

    override fun draw(canvas: Canvas, x: Float, y: Float, scale: Float, initialScale: Float) {
        val currentPosition = position ?: return
        // Undoing the view scale keeps bitmaps at their native pixel size, so map coordinates are
        // multiplied by scale by hand; the call at the end of draw restores the scale.
        canvas.scale(1f / scale, 1f / scale)

        val robotPainted = when (status) {
            RobotPositionStatus.LOST -> lostBitmap
            RobotPositionStatus.ERROR -> errorBitmap
            RobotPositionStatus.CLEANING, RobotPositionStatus.PAUSE, RobotPositionStatus.STOP -> robotBitmap
        }

        val positionRect = Rect(0, 0, robotPainted.width, robotPainted.height)
        // Example for a 40 px wide bitmap: exactCenterX is 20 and xPos is -20. The matrix first
        // centres the bitmap on the origin, then rotates it, then translates it by 20 + x·scale -
        // 20. The bitmap's centre therefore lands on the scaled map point.
        val scaledPosX = positionRect.exactCenterX() + currentPosition.x * scale
        val scaledPosY = positionRect.exactCenterY() + currentPosition.y * scale

        val matrix = Matrix().apply {
            val xPos = (-robotPainted.width / 2).toFloat()
            val yPos = (-robotPainted.height / 2).toFloat()

            postTranslate(xPos, yPos)
            // The -90 means a heading of PI/2 leaves the bitmap unrotated.
            postRotate(Math.toDegrees(heading).toFloat() - 90)
            postTranslate(scaledPosX + xPos, scaledPosY + yPos)
        }

        canvas.drawBitmap(robotPainted, matrix, null)

        val iconBitmap = when (status) {
            RobotPositionStatus.LOST -> lostIconBitmap
            RobotPositionStatus.ERROR -> errorIconBitmap
            RobotPositionStatus.CLEANING -> null
            RobotPositionStatus.PAUSE -> pauseBitmap
            RobotPositionStatus.STOP -> stopBitmap
        }

        // The status icon is not rotated; it is drawn with its bottom-left corner at the robot's
        // scaled position.
        if (iconBitmap != null) canvas.drawBitmap(iconBitmap, currentPosition.x * scale, currentPosition.y * scale - iconBitmap.height, null)

        matrix.reset()
        canvas.scale(scale, scale)

    }

    final override fun onPointAdded(point: MapPoint) {
        // DO NOTHING
    }

    /**
     * The argument is ignored; the widget reference is simply cleared.
     */
    final override fun detachWidget(invalidateInterface: AbsMapViewWidget<*>) {
        widget = null
    }


    /**
     * Writes into the MapPoint object that pushPosition stored, not into a copy. When position is
     * null only the invalidate runs.
     */
    open fun updatePosition(x: Float, y: Float) {
        position?.apply {
            this.x = x
            this.y = y
        }

        widget?.invalidate()
    }

    /**
     * On the first push the caller's own object becomes position and is later mutated by the
     * animation. Its first emission computes a zero delta, so the heading is kept and the marker
     * is placed without animating.
     */
    fun pushPosition(gyroPoint: MapPoint) {
        // Set new point
        if (position == null) position = gyroPoint

        positionRelay.accept(gyroPoint)
    }

    final override fun getDrawingOrder(): DrawingInterfaceOrder = order

    /**
     * Once the widget reference is cleared, animation steps still update position but no longer
     * trigger redraws.
     */
    final override fun invalidate() {
        widget = null
    }

    /**
     * clear() disposes the pipeline but leaves the CompositeDisposable reusable, so a later
     * attachWidget can subscribe again.
     */
    final override fun onDetachedFromWindow() {
        position = null
        disposables.clear()
    }

    /**
     * Subclasses can override this to change the step count, which is max(1, duration / 40).
     */
    open fun getAnimationDuration() = animationDuration

    enum class RobotPositionStatus {
        CLEANING,
        PAUSE,
        STOP,
        ERROR,
        LOST
    }
}
