/*
 * A row of small round dot images that marks which item of a sequence is current, typically under
 * a pager or carousel. initDots must run first: it builds one ImageView per item, using the index
 * as both id and tag. setDotSelection then looks up the new dot by id and the old dot by tag. It
 * swaps their drawables at once and animates their scale between 1 and selectedDotScaleFactor. The
 * selection field is shared by both methods and survives later initDots calls.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.zensavo.aspitefal.R
import com.zensavo.modimageloader.ImageLoaderUtils

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val marginsBetweenDots = ImageLoaderUtils.dpToPx(12f)
    private var dotHeight: Int = ImageLoaderUtils.dpToPx(8f)
    private var dotWidth: Int = ImageLoaderUtils.dpToPx(8f)
    /**
     * Index of the highlighted dot; it starts at 0, so the first dot is highlighted after initDots
     * until setDotSelection picks another.
     */
    private var selection: Int = 0
    private val selectedDotResource: Int = R.drawable.circle_accent_main
    private val unselectedDotResource: Int = R.drawable.circle_content_light
    internal val selectedDotScaleFactor: Float = 1.2f

    fun initDots(dotsCount: Int) {
        removeAllViews()
        repeat(dotsCount) { i ->
            val dot = ImageView(getContext())
            val layoutParams = LayoutParams(dotHeight, dotWidth)
            dot.id = i
            dot.tag = i
            // Only gaps between dots get a margin, so with 3 dots there are 2 gaps of 12dp and the
            // last dot has no trailing space.
            if (i < dotsCount - 1) layoutParams.setMarginEnd(marginsBetweenDots)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            dot.layoutParams = layoutParams
            dot.scaleType = ImageView.ScaleType.FIT_XY

            if (selection == i) dot.setImageResource(selectedDotResource) else dot.setImageResource(unselectedDotResource)
            if (selection == i) {
                dot.scaleX = selectedDotScaleFactor
                dot.scaleY = selectedDotScaleFactor
            }
            this.addView(dot)
        }
        setDotSelection(selection)
    }

    fun setDotSelection(position: Int) {
        if (position == selection) return
        // position must be an index created by initDots; if no child has that id, findViewById
        // returns null and assigning it to the non-null type throws.
        val newImageView: ImageView = findViewById(position)
        // The old dot is found by its tag, which holds the same index as its id; the result is
        // nullable, so a missing old dot is just skipped.
        val previousImageView: ImageView? = findViewWithTag(selection)
        // Moving from dot 0 to dot 2 grows dot 2 from 1 to 1.2 while dot 0 shrinks from 1.2 to 1,
        // both with the ValueAnimator default duration.
        val enlargeAnimator = ValueAnimator.ofFloat(1f, selectedDotScaleFactor)
        val shrinkAnimator = ValueAnimator.ofFloat(selectedDotScaleFactor, 1f)

        enlargeAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            newImageView.scaleX = scale
            newImageView.scaleY = scale
        }
        shrinkAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            previousImageView?.scaleX = scale
            previousImageView?.scaleY = scale
        }
        enlargeAnimator.start()
        shrinkAnimator.start()

        val listener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Pins the exact final scales when either animator ends; it is attached after start(),
            // which still works because the end comes later.
            override fun onAnimationEnd(animation: Animator) {
                newImageView.scaleX = selectedDotScaleFactor
                newImageView.scaleY = selectedDotScaleFactor
                previousImageView?.scaleX = 1f
                previousImageView?.scaleY = 1f
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }
        enlargeAnimator.addListener(listener)
        shrinkAnimator.addListener(listener)
        newImageView.setImageResource(selectedDotResource)
        previousImageView?.setImageResource(unselectedDotResource)
        // The tag equals position, so selection ends up holding the index just selected.
        selection = newImageView.tag as Int
    }
}
