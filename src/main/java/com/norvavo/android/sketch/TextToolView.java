/*
 * EditText placed on the sketch as a text tool. Touch callbacks are ignored, the first setPosition
 * call fixes its margins, and it reports empty until text is typed.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

public class TextToolView extends EditText implements Tool {

    public boolean placed;

    public TextToolView(Context context) {
        super(context);
    }

    /**
     * Returning false without calling super skips EditText's own touch handling and leaves the
     * event to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ignore
        return false;
    }

    @Override
    public void onTouchStart(float x, float y) {
        // ignore
    }

    @Override
    public void onTouchEnd(float x, float y) {
        // ignore
    }

    @Override
    public void setPosition(float x, float y) {
        if (placed) {
            return;
        }
        placed = true;

        // The cast needs a parent whose layout params extend MarginLayoutParams; coordinates are
        // truncated to whole pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = (int) x;
        layoutParams.topMargin = (int) y;
        setLayoutParams(layoutParams);
    }

    /**
     * Marks tool as empty if no text entered
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(getText().toString());
    }
}
