/*
 * Contract for sketch tools: touch start and end, positioning, redraw and an emptiness check.
 */
package com.norvavo.android.sketch;

interface Tool {

    void onTouchStart(float x, float y);

    void onTouchEnd(float x, float y);

    void setPosition(float x, float y);

    void invalidate();

    boolean isEmpty();
}
