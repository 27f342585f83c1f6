package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.interfaces.RecognizedObjectClickListener
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modcore.ui.extension.dpToPx

/**
 * Draws the objects the robot recognized, each with its type's icon on its place (the selected one
 * larger), and hands a tapped one to [clickListener].
 */
class RecognizedObjectsComponent(
    private val context: Context,
    private val clickListener: RecognizedObjectClickListener
) : MapWidgetDrawingInterface<PolygonGlobalMap> {

    var recognizedObjects: List<RecognizedObject> = emptyList()

    var selectedObject: RecognizedObject? = null
        set(value) {
            field = value
            widget?.invalidate()
        }

    private var widget: AbsMapViewWidget<*>? = null

    /** The icon's side on screen, in pixels. */
    private val iconSize = ICON_SIZE_DP.dpToPx()

    /** The last map scale drawn with, to find a tapped icon in map units. */
    private var lastScale = 1f

    override fun attachWidget(widget: AbsMapViewWidget<*>) {
        this.widget = widget
    }

    override fun detachWidget(invalidateInterface: AbsMapViewWidget<*>) {
        widget = null
    }

    override fun isDirty(): Boolean = true

    /** Redraws the objects, after [recognizedObjects] changed. */
    override fun invalidate() {
        widget?.invalidate()
    }

    /** A tap within an icon's half side of an object selects the nearest such object. */
    override fun onPointAdded(point: MapPoint) {
        val reach = iconSize / 2f / lastScale
        recognizedObjects
            .filter { Math.abs(it.x - point.x) <= reach && Math.abs(it.y - point.y) <= reach }
            .minByOrNull { (it.x - point.x) * (it.x - point.x) + (it.y - point.y) * (it.y - point.y) }
            ?.let { clickListener.onRecognizedObjectClicked(it) }
    }

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        if (scale > 0f) lastScale = scale
        recognizedObjects.forEach { recognizedObject ->
            val drawable = ContextCompat.getDrawable(context, recognizedObject.type.iconResId) ?: return@forEach
            val side = if (recognizedObject == selectedObject) iconSize * SELECTED_ICON_RATIO else iconSize
            val half = (side / 2f).toInt()
            canvas.save()
            // Icons keep their screen size whatever the zoom.
            canvas.translate(recognizedObject.x, recognizedObject.y)
            canvas.scale(1f / lastScale, 1f / lastScale)
            drawable.setBounds(-half, -half, half, half)
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.RECOGNIZED_OBJECT

    override fun onDetachedFromWindow() {}

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    private companion object {
        const val ICON_SIZE_DP = 24
        const val SELECTED_ICON_RATIO = 1.5f
    }
}
