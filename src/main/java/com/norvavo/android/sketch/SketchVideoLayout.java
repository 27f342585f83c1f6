/*
 * RelativeLayout with only the constructor used for XML inflation, adding no behavior of its own.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SketchVideoLayout extends RelativeLayout {

    public SketchVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
