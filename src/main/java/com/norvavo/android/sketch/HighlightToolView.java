/*
 * Freehand highlighter tool that records a smoothed path and draws it with its paint. setPosition
 * starts a new subpath, and a move of 4 or more on either axis appends a quadratic segment. path
 * and paint must be assigned before use.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

/**
 * {@link com.norvavo.android.sketch.Tool} for drawing path (something like neon highlighter)
 */
public class HighlightToolView extends ToolView {

    public Paint paint;
    public Path path;
    public float lastX;
    public float lastY;

    public HighlightToolView(Context context) {
        super(context);
    }

    @Override
    public final void setPosition(float x, float y) {
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public final boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public final void onTouchStart(float x, float y) {
        //nothing to do here
    }

    @Override
    public final void onTouchEnd(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // With the last point at (0,0), a touch at (10,0) passes the check and adds a curve ending
        // at the midpoint (5,0); a following touch at (12,1) moves less than 4 on both axes and is
        // skipped.
        if (dx >= 4.0F || dy >= 4.0F) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (isInEditMode()) {
            return;
        }
        canvas.drawPath(path, paint);
    }
}
