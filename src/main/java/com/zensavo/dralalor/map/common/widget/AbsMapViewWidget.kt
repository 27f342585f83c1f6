/*
 * Draws a map through a list of pluggable drawing layers and holds one pan and zoom transform, a
 * translation plus a scale, that every layer receives when it draws. setMapData stores the map,
 * asks the subclass for its bounds, fits the viewport to the view and then hands the map to each
 * layer; a size change fits the viewport again. Touches go to a pinch detector and a drag handler
 * that change the translation and scale. On release the view animates back inside the padded
 * bounds and reports a tap to the subclass as a map-local point. Gestures run only while
 * gestureEnabled is true and every layer reports isDirty(); touch events are forwarded to the
 * layers afterwards in every case.
 */
package com.zensavo.dralalor.map.common.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.zensavo.dralalor.map.common.interfaces.GlobalMap
import com.zensavo.dralalor.map.common.interfaces.GlobalMapInvalidateInterface
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.polygon.utils.PolygonMapDataUtils
import kotlin.math.abs

/**
 * This class is responsible of interpreting the map data and perform all required calculations,
 * while providing user interactions
 */
abstract class AbsMapViewWidget<T : GlobalMap> (parentContext: Context, private val touchPassthrough: Boolean) : View(parentContext), GlobalMapInvalidateInterface {
    /**
     * Kept sorted by the ordinal of getDrawingOrder() in addDrawingInterface, so drawing and touch
     * forwarding visit the layers in that order.
     */
    val drawingInterfaces = ArrayList<MapWidgetDrawingInterface<T>>()

    /**
     * Null until setMapData runs; while it is null, notifyDrawingInterfaces does nothing.
     */
    var inputMap: T? = null

    /**
     * Filled from getMapBoundsImpl(); when it is null, both the viewport fit and the snap-back on
     * release are skipped.
     */
    var mapBounds: AbsMapBounds? = null

    /**
     * Set together with inputMap by setMapData.
     */
    var angle: Double = 0.0

    // Do not support gesture while scaling
    private var scaling = false

    // Canvas X translation
    var currentXTranslation = 0.0f

    // Canvas Y translation
    var currentYTranslation = 0.0f

    // The X position of the touch
    private var touchDownX = 0.0f

    // The Y position of the touch
    private var touchDownY = 0.0f

    // The X position of the last touch
    private var lastTouchX = 0.0f

    // The Y position of the last touch
    private var lastTouchY = 0.0f

    // The scale factor used to fit the Map Bounds in the view's boundaries
    var initialScaleFactor = 1.0f

    // Stores the scale factor currently used by this view
    var currentScaleFactor = 1.0f

    /**
     * When false, areDrawingInterfacesReady returns false, so pan, zoom and picking stop, but
     * events still reach the layers.
     */
    internal var gestureEnabled = true

    /**
     * Kept so that a new release can cancel the running snap-back animation before it starts
     * another one.
     */
    var translationAnimator: ValueAnimator? = null

    init {
        // The widget asks to fill its parent in both directions.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Called on ACTION_UP when the release lies within tolerance of the touch-down point, with the
     * screen position turned into map-local coordinates.
     */
    abstract fun onMapPointPicked(mapPoint: MapPoint)

    private val scaleGestureDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor
                // The detector reports the change since its last event, so it is multiplied into
                // the running scale.
                currentScaleFactor *= scaleFactor

                // Don't let {@link currentScaleFactor} be smaller than {@link initialScaleFactor} or bigger than 5 times it
                val min = initialScaleFactor * 1f
                val max = initialScaleFactor * 5f

                // Clamps the scale to the range initial to five times initial; for example, with
                // initial 2, current 9 and a factor of 1.2, the product 10.8 is clamped to 10.
                currentScaleFactor = abs(currentScaleFactor).coerceAtMost(max)
                currentScaleFactor = min.coerceAtLeast(currentScaleFactor)

                // The focus shift runs only strictly inside the range, so at a limit the map does
                // not slide under the fingers.
                if (currentScaleFactor > min && currentScaleFactor < max) {
                    // translate on zoom center position
                    val focusX = detector.focusX
                    val focusY = detector.focusY
                    val shiftFocusX = focusX - currentXTranslation
                    val shiftFocusY = focusY - currentYTranslation
                    val scalingShiftDiffX = (shiftFocusX * scaleFactor) - shiftFocusX
                    val scalingShiftDiffY = (shiftFocusY * scaleFactor) - shiftFocusY
                    // Keeps the map point under the focus fixed; for example, with translation
                    // 100, focus 300 and a factor of 1.5, the shift is 200, the difference is 100
                    // and the translation becomes 0.
                    currentXTranslation -= scalingShiftDiffX
                    currentYTranslation -= scalingShiftDiffY
                    invalidate()
                }
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Nothing resets this until ACTION_UP, so once a pinch starts, dragging stays off
                // for the rest of the gesture.
                scaling = true
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                // don't care...
            }
        })

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On ACTION_DOWN, a view that consumes touches asks its ancestors not to intercept, so a
        // scrolling parent cannot take the drag or the pinch away.
        if (!touchPassthrough && areDrawingInterfacesReady()) {
            // By default the parentView wants to steal back the control over touch events, therefore cancelling
            // this view onTouch event listener, so we need to disallow that
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    @Suppress("UNCHECKED_CAST")
    fun addDrawingInterface(widgetDrawingInterface: MapWidgetDrawingInterface<out GlobalMap>) {
        // The cast is unchecked because of type erasure, so a layer built for another map type is
        // not caught here.
        widgetDrawingInterface as MapWidgetDrawingInterface<T>

        drawingInterfaces.add(widgetDrawingInterface)
        if (drawingInterfaces.size > 1) {
            // sortBy is stable, so layers with the same drawing order keep the order in which they
            // were added.
            drawingInterfaces.sortBy { it.getDrawingOrder().ordinal }
        }
        widgetDrawingInterface.attachWidget(this)
        // If the view is already attached, its own onAttachedToWindow has already run, so the new
        // layer is told here instead.
        if (isAttachedToWindow) {
            widgetDrawingInterface.onAttachedToWindow(this)
        }
        // Gives the new layer the current map at once, if a map is set.
        notifyDrawingInterfaces()
    }

    /**
     * Returns true for an empty layer list as long as gestures are enabled.
     */
    fun areDrawingInterfacesReady(): Boolean {
        if (!gestureEnabled) {
            return false
        }

        for (drawingInterface in drawingInterfaces) {
            if (!drawingInterface.isDirty()) {
                return false
            }
        }

        return true
    }

    fun notifyDrawingInterfaces() {
        inputMap?.let {
            for (drawingInterface in drawingInterfaces) {
                drawingInterface.onMapChanged(it)
            }
        }
    }

    /**
     * Computes the scale and translation fitting the map bounds in the view boundaries
     */
    fun recalculateViewport() {
        // The fitted scale also becomes initialScaleFactor, which is the zoom-out limit used by
        // onScale.
        mapBounds?.run {
            currentScaleFactor = computeScale(this@AbsMapViewWidget.width, this@AbsMapViewWidget.height)
            initialScaleFactor = currentScaleFactor
            currentXTranslation = computeOffsetX(currentScaleFactor, this@AbsMapViewWidget.width).toFloat()
            currentYTranslation = computeOffsetY(currentScaleFactor, this@AbsMapViewWidget.height).toFloat()
        }
    }

    fun removeDrawingInterface(widgetDrawingInterface: MapWidgetDrawingInterface<T>) {
        // The layer is invalidated and detached before it leaves the list.
        widgetDrawingInterface.invalidate()
        widgetDrawingInterface.onDetachedFromWindow()
        drawingInterfaces.remove(widgetDrawingInterface)
    }

    /**
     * Set a subMap & its reference angle for map displaying
     * @param newMapData subMap data
     * @param angle reference angle of the map
     */
    fun setMapData(newMapData: GlobalMap, angle: Double) {
        inputMap = newMapData as T
        this.angle = angle
        // Bounds must come first, because recalculateViewport reads them; layers then get the map
        // with the transform already fitted.
        mapBounds = getMapBoundsImpl()
        recalculateViewport()
        notifyDrawingInterfaces()
        invalidate()
    }

    abstract fun getMapBoundsImpl(): AbsMapBounds?

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (drawingInterface in drawingInterfaces) {
            drawingInterface.onAttachedToWindow(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (drawingInterface in drawingInterfaces) {
            drawingInterface.onDetachedFromWindow()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Translation then scale gives screen = local × scale + translation, the mapping that
        // toLocalPoint is handed the values to invert; layers also get the raw values.
        canvas.translate(currentXTranslation, currentYTranslation)
        canvas.scale(currentScaleFactor, currentScaleFactor)

        for (widgetDrawingInterface in drawingInterfaces) {
            widgetDrawingInterface.draw(canvas,
                    currentXTranslation, currentYTranslation, currentScaleFactor,
                    initialScaleFactor)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Width and height are known here, so the viewport is fitted again for the new size.
        recalculateViewport()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets the event go to views beneath, and the layers do not see it.
        if (touchPassthrough) {
            return false
        }

        if (areDrawingInterfacesReady()) {
            // The detector gets every event while the widget is ready, including events that are
            // also handled as a drag below.
            scaleGestureDetector.onTouchEvent(ev)

            val x = ev.x
            val y = ev.y
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val initialX = x
                    val initialY = y
                    // The touch-down point is kept for the tap tolerance test on release.
                    touchDownX = initialX
                    touchDownY = initialY
                    // Remember where we started (for dragging)
                    lastTouchX = initialX
                    lastTouchY = initialY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Calculate the distance moved
                    if (!scaling) {
                        // Pans by the change since the previous move event, not since touch-down.
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY

                        // Move the object
                        currentXTranslation += dx
                        currentYTranslation += dy

                        // Remember this touch position for the next move event
                        lastTouchX = x
                        lastTouchY = y
                    }
                }
                MotionEvent.ACTION_UP -> {
                    scaling = false
                    mapBounds?.let {
                        // The padding is a percentage of the bounds extent; for example, padding
                        // 10 with minX 0 and maxX 500 gives 50 map units, which are then scaled.
                        val requiredPaddingX = it.padding / 100f * (it.maxX - it.minX)
                        val requiredPaddingY = it.padding / 100f * (it.maxY - it.minY)

                        val lessWidthThanScreen = (it.maxX - it.minX) * currentScaleFactor < width
                        val mapStartingTooFarLeft = (it.minX * currentScaleFactor) + currentXTranslation > (requiredPaddingX * currentScaleFactor)
                        val mapEndingTooFarRight = (it.maxX * currentScaleFactor) + currentXTranslation < width - (requiredPaddingX * currentScaleFactor)

                        var finalXTranslation: Float? = null
                        // Only one horizontal fix applies. For example, with scale 2, minX 0, X
                        // padding 50 and translation 150, the left edge at 150 lies beyond 100, so
                        // the target becomes (50 − 0) × 2 = 100.
                        if (lessWidthThanScreen) {
                            // When map width does not fill the screen,
                            // automatically center horizontally on width
                            finalXTranslation = it.computeOffsetX(currentScaleFactor, width).toFloat()
                        } else if (mapStartingTooFarLeft) {
                            finalXTranslation = (requiredPaddingX - it.minX) * currentScaleFactor
                        } else if (mapEndingTooFarRight) {
                            finalXTranslation = (width) - (requiredPaddingX * currentScaleFactor) - (it.maxX * currentScaleFactor)
                        }

                        val lessHeightThanScreen = (it.maxY - it.minY) * currentScaleFactor < height
                        val mapStartingTooFarUp = (it.minY * currentScaleFactor) + currentYTranslation > (requiredPaddingY * currentScaleFactor)
                        val mapEndingTooFarDown = (it.maxY * currentScaleFactor) + currentYTranslation < height - (requiredPaddingY * currentScaleFactor)

                        var finalYTranslation: Float? = null
                        // The vertical axis uses the same rules: center the map when it is shorter
                        // than the view, otherwise pull the top or the bottom edge back to the
                        // padding.
                        if (lessHeightThanScreen) {
                            // When map height does not fill the screen,
                            // automatically center vertically on height
                            finalYTranslation = it.computeOffsetY(currentScaleFactor, height).toFloat()
                        } else if (mapStartingTooFarUp) {
                            finalYTranslation = (requiredPaddingY - it.minY) * currentScaleFactor
                        } else if (mapEndingTooFarDown) {
                            finalYTranslation = (height) - (requiredPaddingY * currentScaleFactor) - (it.maxY * currentScaleFactor)
                        }

                        if (finalXTranslation != null || finalYTranslation != null) {
                            // An axis with no fix animates from its current value to itself; "x"
                            // and "y" only serve as keys for getAnimatedValue.
                            val pvhX = PropertyValuesHolder.ofFloat("x", currentXTranslation, finalXTranslation ?: currentXTranslation)
                            val pvhY = PropertyValuesHolder.ofFloat("y", currentYTranslation, finalYTranslation ?: currentYTranslation)

                            translationAnimator?.cancel()
                            translationAnimator = ValueAnimator.ofPropertyValuesHolder(pvhX, pvhY)
                            translationAnimator?.run {
                                // The snap-back takes 300 ms and slows as it ends.
                                duration = 300
                                interpolator = DecelerateInterpolator()
                                addUpdateListener { animation ->
                                    currentXTranslation = animation.getAnimatedValue("x") as Float
                                    currentYTranslation = animation.getAnimatedValue("y") as Float
                                    invalidate()
                                }
                                start()
                            }
                        }
                    }

                    // Inverse absolute position with current scale & translation
                    // in order to center the pick in the 0,0 point
                    if (PolygonMapDataUtils.isWithinTolerance(touchDownX, x, touchDownY, y)) {
                        // Uses the scale and translation current at the moment of release.
                        onMapPointPicked(PolygonMapDataUtils.toLocalPoint(x, y, currentScaleFactor, currentXTranslation, currentYTranslation))
                    }
                }
            }
        } else {
            // When the widget is not ready, the last-touch fields are overwritten with the current
            // translation.
            lastTouchX = currentXTranslation
            lastTouchY = currentYTranslation
        }

        // Layers get every event whether or not the widget is ready; the view then redraws and
        // consumes the event.
        for (widgetDrawingInterface in drawingInterfaces) {
            widgetDrawingInterface.onTouchEvent(ev)
        }
        invalidate()
        return true
    }

    companion object {
        const val NO_ACTION = 0
    }
}
