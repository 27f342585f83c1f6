/*
 * Holds the welcome screen's UI steps as Runnables for runOnUiThread or View.post. Case 0 shows
 * the loading progress dialog, case 1 plays the intro animation, and any other caseId fades a
 * button in over one second.
 */
package com.zensavo.dralalor.activities.configuration

import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.aspitefal.R

/**
 * Runs a UI step of the welcome screen; [caseId] selects the step and [view] is the activity or button it acts on.
 */
class WelcomeViewRunnable(val view: KeyEvent.Callback, val caseId: Int): Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                CustomSimpleDialog.showProgressDialog(view as WelcomeActivity, (view as WelcomeActivity).getString(R.string.user_account_loading_in_progress_android))
            }
            1 -> {
                val welcomeActivity = view as WelcomeActivity
                val binding = welcomeActivity.viewBinding
                val imageViewRobotTeaser = binding.imageViewRobotTeaser
                val textViewWelcomeTitle = binding.textViewWelcomeTitle
                val linearLayoutSkipToMainScreen = binding.linearLayoutSkipToMainScreen

                // Moves the views up by half the skip layout's current height using integer
                // division, so 201 px gives -100 px; if the layout is not yet measured, the height
                // is 0 and nothing moves.
                val translateAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, (-(linearLayoutSkipToMainScreen.height / 2)).toFloat())
                translateAnimation.duration = 1500
                // fillAfter keeps the end position, so the title and the skip layout stay moved
                // after the 1500 ms run.
                translateAnimation.fillAfter = true

                val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                alphaAnimation.duration = 1500
                alphaAnimation.fillAfter = true

                imageViewRobotTeaser.animate()
                        .setDuration(1500)
                        .alpha(0.8f)
                        .start()

                textViewWelcomeTitle.startAnimation(translateAnimation)

                // The layout is made visible before its animation starts, and the alpha part then
                // fades it in from fully transparent.
                linearLayoutSkipToMainScreen.visibility = View.VISIBLE

                // false lets each child keep its own interpolator; both children last 1500 ms,
                // matching the teaser and the title.
                val animationSet = AnimationSet(false)
                animationSet.fillAfter = true
                animationSet.addAnimation(translateAnimation)
                animationSet.addAnimation(alphaAnimation)

                linearLayoutSkipToMainScreen.startAnimation(animationSet)
            }
            else -> {
                (view as Button).visibility = View.VISIBLE

                val alphaAnimation = AlphaAnimation(0f, 1f)
                alphaAnimation.duration = 1000
                alphaAnimation.fillAfter = true
                (view as Button).startAnimation(alphaAnimation)
            }
        }
    }
}
