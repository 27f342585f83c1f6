package com.norvavo.android.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Used to allow user to change his screenshot to hide private data
 */
public class OverlayView extends View {
    // Screenshot bitmap
    private Bitmap screenshotBitmap;

    // The offscreen overlay bitmap and its canvas.
    Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint paint = new Paint();

    private Bitmap noiseBitmap;

    private Path path;
    private float mX, mY;
    private static final float TOUCH_TOLERANCE = 4;
    private Paint mPaint;

    private OverlayLayout overlayLayout;

    Rect touchBounds;

    /**
     * Instantiate view
     *
     * @param context to use
     */
    public OverlayView(Context context) {
        super(context);
        _constructor(context);
    }

    /**
     * Instantiate view
     *
     * @param context to use
     */
    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _constructor(context);
    }

    /**
     * Instantiate view
     *
     * @param context to use
     */
    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _constructor(context);
    }

    /**
     * Keep reference to parent overlay
     *
     * @param overlayLayout that keeps this view
     */
    public void setOverlayLayout(OverlayLayout overlayLayout) {
        this.overlayLayout = overlayLayout;
    }

    /*
    Initialize class fields and buffers
     */
    private void _constructor(Context context) {
        // Noise Bitmap
        noiseBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        path = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xFFFF0000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);

        touchBounds = new Rect();

        clearBounds();

        setDrawingCacheEnabled(false);
    }

    /**
     * Creates transparent bitmap
     *
     * @return bitmap object that is transparent
     */
    public Bitmap createEmptyBitmap() {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();

        return Bitmap.createBitmap(metric.widthPixels, metric.heightPixels, Bitmap.Config.ARGB_8888);
    }

    /**
     * Uses a mutable copy of the given bitmap, or an empty one, as the overlay to paint on
     *
     * @param overlayBitmap that defines user paint, or null if no image is set
     */
    public void setOverlayBitmap(Bitmap overlayBitmap) {
        if (overlayBitmap == null) {
            // With no overlay image, the empty overlay is sized to the display, so draw scales
            // against the screen size.
            this.bitmap = createEmptyBitmap();
        } else {
            // A mutable ARGB_8888 copy is made because the overlay is painted through
            // bitmapCanvas, and this leaves the decoded bitmap untouched.
            this.bitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        bitmapCanvas = new Canvas(bitmap);
    }

    /**
     * @return true if overlay bitmap was set
     */
    public boolean isOverlaySet() {
        // This checks the canvas and not the bitmap, because touchUp and spray drawing write
        // through the canvas.
        return bitmapCanvas != null;
    }

    /**
     * Draws the screenshot, the overlay and the current path, scaled to fit the view
     *
     * @param sheet area to draw on
     */
    @Override
    public void draw(Canvas sheet) {
        super.draw(sheet);
        // The canvas is saved before the early returns, so in edit mode or with no bitmap this
        // save is never restored.
        sheet.save();
        if (isInEditMode()) {
            return;
        }

        if (bitmap == null) {
            return;
        }

        // A bitmap wider than the view is scaled to the view width and centred vertically. For a
        // 1080x1920 bitmap in a 540-wide, 1000-high view, the scale is 0.5 and the top offset is
        // (1000 - 960) / 2 = 20.
        if (bitmap.getWidth() > getWidth()) {
            sheet.translate(0, (getHeight() - ((float) getWidth() / bitmap.getWidth() * bitmap.getHeight())) / 2);
            sheet.scale(((float) getWidth()) / bitmap.getWidth(), ((float) getWidth()) / bitmap.getWidth());
        } else if (bitmap.getHeight() > getHeight()) {
            sheet.translate((getWidth() - ((float) getHeight() / bitmap.getHeight() * bitmap.getWidth())) / 2, 0);
            sheet.scale(((float) getHeight()) / bitmap.getHeight(), ((float) getHeight()) / bitmap.getHeight());
        }
        // Clipping to the bitmap keeps strokes and spray that fall outside the image from being
        // drawn.
        sheet.clipRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), Region.Op.INTERSECT);

        // The screenshot is drawn first, then the committed overlay, then the stroke in progress,
        // so paint always covers the screenshot.
        sheet.drawBitmap(screenshotBitmap, 0, 0, null);
        sheet.drawBitmap(bitmap, 0, 0, null);
        sheet.drawPath(path, mPaint);
        sheet.restore();
    }

    // Called when the user first touches the screen
    private void touchStart(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        mX = x;
        mY = y;
    }

    // called when user moves their fingerPress
    private void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Moves shorter than TOUCH_TOLERANCE on both axes are skipped, which keeps tiny jitter out
        // of the path.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The curve ends at the midpoint of the last two points, with the previous point as
            // control, so joined segments stay smooth.
            path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    // cALLED user lifts finger
    private void touchUp(float x, float y) {
        // A tap with no path is dropped without committing anything.
        if (Math.hypot(mX - x, mY - y) < TOUCH_TOLERANCE && path.isEmpty()) {
            return;
        }
        path.lineTo(mX, mY);
        // commit the path to our offscreen
        bitmapCanvas.drawPath(path, mPaint);
        // kill this so we don't double draw
        path.reset();
    }

    // !!! This does not handle multiple touch
    // !!! That will mess up the blur
    /**
     * @param ev data that describes user event
     * @return true if event was handled
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        overlayLayout.gestureDetector.onTouchEvent(ev);

        float x = ev.getX();
        float y = ev.getY();

        // Bounds grow from raw view coordinates and are updated even before any bitmap exists.
        touchBounds.left = Math.min(touchBounds.left, (int) x);
        touchBounds.top = Math.min(touchBounds.top, (int) y);
        touchBounds.right = Math.max(touchBounds.right, (int) x);
        touchBounds.bottom = Math.max(touchBounds.bottom, (int) y);

        // Bitmap has not been intialized
        if (bitmap == null) {
            return false;
        }

        // Android is stupid - the view is most likely expanded to the full screen, but the
        // image its showing is only some region of the center - conceptually <img width="100%"/>
        // To handle translating between view points and image points (which is what the path needs),
        // we inverse the transform onto the points.
        Matrix m = new Matrix();
        // This matrix is the inverse of the transform in draw, so the two branches have to change
        // together. With the example above, view point (100, 20) maps to bitmap point (200, 0).
        if (bitmap.getWidth() > getWidth()) {
            m.preScale(((float) bitmap.getWidth()) / getWidth(), ((float) bitmap.getWidth()) / getWidth());
            m.preTranslate(0, -(getHeight() - ((float) getWidth() / bitmap.getWidth() * bitmap.getHeight())) / 2);
        } else if (bitmap.getHeight() > getHeight()) {
            m.preScale(((float) bitmap.getHeight()) / getHeight(), ((float) bitmap.getHeight()) / getHeight());
            m.preTranslate(-(getWidth() - ((float) getHeight() / bitmap.getHeight() * bitmap.getWidth())) / 2, 0);
        }
        float[] point = new float[]{x, y};
        m.mapPoints(point);

        // Any tool other than PEN sprays noise on each move, and the other touch actions only move
        // the anchor point.
        if (overlayLayout.currentTool != OverlayLayout.DrawingTool.PEN) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {

                final int PAINT_RADIUS = 30;

                // The generator is seeded from the clock, so two moves in the same millisecond
                // produce the same noise.
                Random random = new Random(System.currentTimeMillis());

                paint.setAntiAlias(false);

                // Interpolate for spraypainting
                float distance = (float) Math.hypot(mX - point[0], mY - point[1]);
                // The spray is stamped at least once, and once more for every PAINT_RADIUS of
                // travel. A 75 px move gives ceil(2.5) = 3 stamps.
                float segments = (float) Math.ceil(Math.max(1, distance / PAINT_RADIUS));
                for (int s = 0; s < segments; ++s) {
                    // Generate noise
                    for (int i = 0; i < 5; ++i) {
                        for (int j = 0; j < 5; ++j) {
                            // Grey levels fall within 100..249, so the noise is never fully black
                            // or white.
                            final int grey = random.nextInt(150) + 100;
                            noiseBitmap.setPixel(i, j, Color.rgb(grey, grey, grey));
                        }
                    }

                    // Paint it to the destination bitmap, T is the percentage
                    float t = (float) s / segments;
                    int left = (int) (point[0] + (mX - point[0]) * t);
                    int top = (int) (point[1] + (mY - point[1]) * t);
                    RectF dstRect = new RectF(left - PAINT_RADIUS, top - PAINT_RADIUS, left + PAINT_RADIUS, top + PAINT_RADIUS);
                    // The source rect spans 0..4 with its right and bottom edges exclusive, so a
                    // 4x4 area of noise is stretched to 60x60.
                    Rect srcRect = new Rect(0, 0, noiseBitmap.getWidth() - 1, noiseBitmap.getHeight() - 1);
                    bitmapCanvas.drawBitmap(noiseBitmap, srcRect, dstRect, paint);
                }
                invalidate();
            }

            // The anchor is set on every action, so ACTION_DOWN starts the spray from the touch
            // point instead of the last stroke.
            mX = point[0];
            mY = point[1];
        } else {
            int touchAction = ev.getAction();
            switch (touchAction) {
                case MotionEvent.ACTION_DOWN:
                    touchStart(point[0], point[1]);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(point[0], point[1]);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchUp(point[0], point[1]);
                    invalidate();
                    break;
            }
        }

        return true;
    }

    /**
     * Resets the bounds that cover current paint
     */
    public void clearBounds() {
        // The bounds are set inverted, so the first touch replaces every edge through min and max.
        touchBounds.left = Integer.MAX_VALUE;
        touchBounds.top = Integer.MAX_VALUE;
        touchBounds.right = Integer.MIN_VALUE;
        touchBounds.bottom = Integer.MIN_VALUE;
    }

    /**
     * Clear user paint
     */
    public void clear() {
        clearBounds();
        if (bitmapCanvas != null) {
            // CLEAR mode makes every pixel transparent; the colour passed has no effect.
            bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
        }
        path.reset();
        // postInvalidate lets clear be called from outside the UI thread.
        postInvalidate();
    }

    /**
     * @param screenshotBitmap that is drawn beneath the overlay
     */
    public void setScreenshotBitmap(Bitmap screenshotBitmap) {
        this.screenshotBitmap = screenshotBitmap;
    }

    /**
     * @return true if screenshot image was set and can be used
     */
    public boolean isScreenshotSet() {
        return screenshotBitmap != null;
    }
}
