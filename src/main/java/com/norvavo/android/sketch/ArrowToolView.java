/*
 * Tool view that draws a straight arrow from a start point to an end point set through the touch
 * callbacks. setPosition anchors both points at the touch and the two touch callbacks move only
 * the end. onDraw then rotates two fixed wing segments around the end point to match the shaft's
 * angle.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * {@link Tool} for drawing arrows
 */
public class ArrowToolView extends ToolView {
    public Matrix rotationMatrix;
    public float[] rightWingPoints;
    public float[] leftWingPoints;
    public Paint paint;
    public int angleOffset;
    public float arrowLength;

    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public ArrowToolView(Context context) {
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

    /**
     * Empty means zero length: a press with no drag leaves the end equal to the start.
     */
    @Override
    public final boolean isEmpty() {
        return startX-endX == 0 && startY-endY == 0;
    }

    @Override
    public final void onTouchEnd(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //reset & set wing endpoints
        rightWingPoints[0] = endX;
        rightWingPoints[1] = endY;
        rightWingPoints[2] = endX;
        rightWingPoints[3] = endY + arrowLength;

        leftWingPoints[0] = endX - arrowLength;
        leftWingPoints[1] = endY;
        leftWingPoints[2] = endX;
        leftWingPoints[3] = endY;

        rotationMatrix.reset();
        double degree = Math.atan2(endY - startY, endX - startX);
        //drawRotatedArrow
        rotationMatrix.setRotate((float) (Math.toDegrees(degree) + angleOffset), endX, endY);
        rotationMatrix.mapPoints(leftWingPoints);
        rotationMatrix.mapPoints(rightWingPoints);

        float x1 = leftWingPoints[0];
        float y1 = leftWingPoints[1];
        float x2 = leftWingPoints[2];
        float y2 = leftWingPoints[3];
        canvas.drawLine(x1, y1, x2, y2, paint);
        canvas.drawLine(rightWingPoints[0], rightWingPoints[1], rightWingPoints[2], rightWingPoints[3], paint);

        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * Returning false leaves touch handling to the parent layout, which calls the Tool methods
     * instead.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
