/*
 * ShakeAnimation variant that loads the pulse resource instead, ignores the end callback and
 * starts at most once per instance.
 */
package com.norvavo.android.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zensavo.aspitefal.R;

public class PulseAnimation extends ShakeAnimation {

    public boolean started;

    @Override
    public final void onAnimationEnd(final Animation animation) {
    }

    @Override
    public final Animation createAnimation() {
        return AnimationUtils.loadAnimation(view.getContext(), R.anim.applause_pulse);
    }

    @Override
    public final void animate(final View view) {
        // Calls after the first are ignored; started is never reset here.
        if (!started) {
            super.animate(view);
            started = true;
        }
    }
}
