/*
 * Applies animator updates to a view according to kind. Kind 0 grows the next unfilled segment of
 * a PairingIotStepperIndicator by the animated fraction times stepWidth. Any other kind copies the
 * animator's "x" and "y" values into an AbsMapViewWidget's translation and then schedules a
 * redraw.
 */
package com.zensavo.modpairingiotcore.ui.widget

import android.animation.ValueAnimator
import android.view.View
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget

class StepperAnimationListener(private val kind: Int, private val target: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as PairingIotStepperIndicator).indicators[target.filledCount].width =
                    (animation.animatedValue as Float) * target.stepWidth
                target.invalidate()
            }
            else -> {
                (target as AbsMapViewWidget<*>).currentXTranslation = animation.getAnimatedValue("x") as Float
                target.currentYTranslation = animation.getAnimatedValue("y") as Float
                target.postInvalidateOnAnimation()
            }
        }
    }

}
