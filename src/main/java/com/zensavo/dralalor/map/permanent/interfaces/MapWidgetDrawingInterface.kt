package com.zensavo.dralalor.map.permanent.interfaces

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

/**
 * Contract for a component drawn inside a map view; defaulted methods are optional hooks.
 */
interface MapWidgetDrawingInterface<T : GlobalMap> {

    /**
     * Method called in [android.view.View.onDraw] method.
     *
     * @param canvas the [Canvas] used to draw.
     * @param currentXTranslation current translation on the X axis, applied to the [Canvas].
     * @param currentYTranslation current translation on the Y axis, applied to the [Canvas].
     * @param currentScaleFactor current scaling factor, applied to the [Canvas].
     * @param initialScaleFactor the initial scaling factor that will be applied to the content
     * based on the current view dimensions.
     */
    fun onDraw(
        canvas: Canvas,
        currentXTranslation: Float,
        currentYTranslation: Float,
        currentScaleFactor: Float,
        initialScaleFactor: Float,
    )

    /**
     * Method called in [android.view.View.onTouchEvent] method.
     */
    fun onTouchEvent(event: MotionEvent): Boolean

    /**
     * Method to know if the gestures events are enabled ot not.
     */
    fun onMapGestureEnabled(): Boolean

    /**
     * Method called during the map data update.
     */
    fun onMapDataChanged(inputMap: T) = Unit

    /**
     * Method called during the [View.onAttachedToWindow] method.
     */
    fun onAttachedToWindow(containerView: View) = Unit

    /**
     * Method called during the [View.onDetachedFromWindow] method.
     */
    fun onDetachedFromWindow() = Unit

    /**
     * Method called when the [GlobalMapInvalidateInterface] is registered.
     */
    fun registerInvalidateInterface(invalidateInterface: GlobalMapInvalidateInterface) = Unit

    /**
     * Method called when the [GlobalMapInvalidateInterface] is unregistered.
     */
    fun unregisterInvalidateInterface() = Unit
}
