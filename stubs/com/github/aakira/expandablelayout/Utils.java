// Stand-in for Utils of the expandable-layout library (com.github.aakira), which no registry serves
// any more: the interpolator picked by its type constant.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Utils {

    public static final int ACCELERATE_DECELERATE_INTERPOLATOR = 0;
    public static final int ACCELERATE_INTERPOLATOR = 1;
    public static final int DECELERATE_INTERPOLATOR = 5;
    public static final int LINEAR_INTERPOLATOR = 9;

    private Utils() {
    }

    public static TimeInterpolator createInterpolator(int interpolatorType) {
        switch (interpolatorType) {
            case ACCELERATE_INTERPOLATOR:
                return new AccelerateInterpolator();
            case DECELERATE_INTERPOLATOR:
                return new DecelerateInterpolator();
            case LINEAR_INTERPOLATOR:
                return new LinearInterpolator();
            default:
                return new AccelerateDecelerateInterpolator();
        }
    }
}
