package com.norvavo.android.sketch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

abstract class ToolView extends View implements Tool {

    // View implementing the Tool interface; it does not handle touch events itself

    public ToolView(Context context) {
        super(context);
    }

    /**
     * Returning false leaves touch handling to the parent view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ignore
        return false;
    }

}
