/*
 * Cycles a TextSwitcher through a list of strings, showing the next one every five seconds with a
 * slide-in-from-right and slide-out-left animation. The timer ticks on the computation scheduler,
 * and text is set on the main thread. Assigning `elements`, attaching to a window, or emptying the
 * list all go through `restartAnimation`, while detaching stops the timer.
 */
package com.zensavo.modpairingiotoverwifi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher

import com.zensavo.aspitefal.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class AutomaticTextSwitcher(context: Context, attrs: AttributeSet?) : TextSwitcher(context, attrs) {

    var elements: List<String> = emptyList()
        set(value) {
            // An equal list keeps the running cycle, because `restartAnimation` then returns early
            // while the subscription is live.
            if (field != value) {
                switchSubscription?.dispose()
            }
            field = value

            restartAnimation()
        }
    private var switchSubscription: Disposable? = null

    private fun restartAnimation() {
        if (elements.isEmpty()) {
            // An empty list stops the cycle and blanks the text.
            switchSubscription?.dispose()
            setText("")
            return
        }

        // Returning here while a subscription is live keeps repeated calls from stacking timers.
        if (switchSubscription?.isDisposed == false) {
            return
        }

        // The first tick comes at 0 s and shows `elements[0]`; with three elements, tick 4 shows
        // `elements[1]` (4 % 3 = 1).
        switchSubscription = Observable.interval(0L, 5L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            setText(elements[it.toInt() % elements.size])
                        },
                        onError = {
                            Timber.e(it)
                        }
                )
    }

    init {
        setFactory(TextSwitcherViewFactory(context))
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        switchSubscription?.dispose()
    }

    companion object {
        // Index of the element shown by the first tick.
        const val INITIAL_INDEX = 0
    }
}
