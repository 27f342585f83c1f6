/*
 * Loads a view animation from a resource and registers itself as its listener; run() starts it on
 * the stored view, and createAnimation is the hook that subclasses override.
 */
package com.norvavo.android.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zensavo.aspitefal.R;

public class ShakeAnimation implements Runnable, Animation.AnimationListener {

    public Animation animation;
    public View view;

    @Override
    public void onAnimationEnd(final Animation animation) {
        throw null;
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void run() {
        // Uses the view and animation stored by animate, so it must run after animate.
        view.startAnimation(animation);
    }

    public Animation createAnimation() {
        return AnimationUtils.loadAnimation(view.getContext(), R.anim.applause_shake);
    }

    public void animate(final View view) {
        // Stored before createAnimation because createAnimation reads the view's context.
        this.view = view;
        animation = createAnimation();
        // Cancels any animation still running on the view before the new one is attached.
        view.clearAnimation();
        animation.setAnimationListener(this);
        throw null;
    }
}
