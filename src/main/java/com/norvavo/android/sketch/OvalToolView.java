/*
 * Tool view that draws an oval inside the rectangle spanned by a start point and an end point.
 * setPosition anchors both points and the touch callbacks move only the end. bounds and paint must
 * be assigned before the first draw.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * {@link com.norvavo.android.sketch.Tool} for drawing ovals
 */
public class OvalToolView extends ToolView {
    public Paint paint;
    public RectF bounds;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public OvalToolView(Context context) {
        super(context);
    }

    @Override
    public final void onTouchStart(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public final void setPosition(float x, float y) {
        startX = x;
        startY = y;
        endX = x;
        endY = y;
    }

    @Override
    public final boolean isEmpty() {
        return startX - endX == 0 && startY - endY == 0;
    }

    @Override
    public final void onTouchEnd(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float startX = this.startX;
        final float startY = this.startY;
        final float endX = this.endX;
        final float endY = this.endY;

        // Taking the min and max on each axis keeps the rectangle valid for a drag in any
        // direction: start (80,20) and end (10,60) give left 10, top 20, right 80 and bottom 60.
        float minX = Math.min(startX, endX);
        float maxX = Math.max(startX, endX);
        float minY = Math.min(startY, endY);
        float maxY = Math.max(startY, endY);
        bounds.left = minX;
        bounds.top = minY;
        bounds.right = maxX;
        bounds.bottom = maxY;

        canvas.drawOval(bounds, paint);
    }

    /**
     * Touches are ignored here; the parent layout drives this view through the Tool methods.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
