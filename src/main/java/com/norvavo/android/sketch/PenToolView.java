/*
 * Red freehand pen tool that records touches as a smoothed path and draws it over the sketch. The
 * constructor fixes the stroke style, setPosition begins a subpath, and onTouchEnd appends
 * quadratic curves through the midpoints of successive accepted points.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.zensavo.aspitefal.R;

public class PenToolView extends ToolView {

    public final Path path;
    public final Paint paint;

    public float lastX;
    public float lastY;


    public PenToolView(Context context) {
        super(context);
        setDrawingCacheEnabled(false);
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.RED);
        // Stroke style with round joins and caps, so segments meet and end smoothly; the width
        // comes from a dimension resource.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.applause_sketch_pen_stroke_width));
    }

    @Override
    public final boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public final void setPosition(float x, float y) {
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public final void onTouchStart(float x, float y) {
        //nothing to do here
    }

    @Override
    public final void onTouchEnd(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Points closer than 4 to the last point on both axes are dropped. An accepted point adds
        // a curve that uses the last point as its control and the midpoint as its end, so a last
        // point of (20,20) and a touch at (20,30) add a curve to (20,25).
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
        // In the layout editor preview only the base view is drawn and the path is skipped.
        if(isInEditMode()) {
            return;
        }
        canvas.drawPath(path, paint);
    }
}
