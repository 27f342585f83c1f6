/*
 * View and context helpers for the screens: inset padding, a throttled click listener, a labelled
 * accessibility click action, a screen-coordinate hit test, an accent-tinted end drawable, and
 * right-to-left and touch-exploration checks. The listener and delegate helpers replace whatever
 * of the same kind the view already had.
 */
package com.zensavo.modapplianceselection.ui.extension

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.View.LAYOUT_DIRECTION_RTL
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.ui.insets.ViewInsetsHandler
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import timber.log.Timber

/**
 * Hands window-insets handling to a ViewInsetsHandler built on this view; since a view keeps one
 * insets listener, this replaces the one applyVerticalWindowInsetsAsPadding sets, and vice versa.
 */
internal fun View.setAccessibilityDelegate() {
    ViewCompat.setOnApplyWindowInsetsListener(this, ViewInsetsHandler(this))
}

internal fun View.setOnClickListenerWithThrottle(action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {

        private var lastClickTime: Long = 0

        // The timestamp lives in this listener, so each view throttles on its own. With
        // THROTTLE_MS at 1000, an action ending at 5200 ms blocks clicks until 6200 ms; the first
        // click passes because the timestamp starts at 0.
        override fun onClick(view: View) {
            // Ignore clicks arriving within the throttle window of the last accepted one
            if (SystemClock.elapsedRealtime() - lastClickTime < THROTTLE_MS) {
                Timber.d("ClickListenerWithThrottle's action canceled, cause : you set à throttleTime of $THROTTLE_MS" +
                        "ms on $view")
                return
            }
            action(view)
            // Stamped after the action returns, so the window counts from its end; an action that
            // throws leaves the stamp unchanged.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

internal fun View.setActionClickAccessibilityDescription(description: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, description))
        }
    })
}

/**
 * Bounds are strict, so a point on an edge is outside; x and y must be screen coordinates.
 * Example: a view at (100, 200), 50 wide and 30 high, holds (120, 210) but not (100, 210).
 */
internal fun EditText.isPointInsideView(x: Float, y: Float): Boolean {
    val location = IntArray(2)

    getLocationOnScreen(location)

    return x > location[0] && x < location[0] + width &&
            y > location[1] && y < location[1] + height
}

/**
 * The icon goes left in right-to-left layouts and right otherwise, so it always sits at the text's
 * end; a null context sets nothing.
 */
@SuppressLint("PrivateResource")
internal fun TextView.setTintedCompoundDrawable(@DrawableRes drawableResId: Int) {
    context?.let {
        val icon = CharteUtils.getTintedDrawable(it, drawableResId,
                R.attr.gs_accent_color_main)

        if (context.isRtl()) {
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }
}

private const val THROTTLE_MS = 1000L

/**
 * True when the context's configuration lays text out right to left.
 */
internal fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL

/**
 * Whether a screen reader explores the screen by touch (TalkBack on).
 */
internal fun Context?.isTalkBackActivated(): Boolean =
    (this?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true

/**
 * Pads this view's top and bottom by the system bars, on top of its own padding.
 */
internal fun View.applyVerticalWindowInsetsAsPadding() {
    // The original padding is captured once, so each inset pass adds the bars to it rather than to
    // the previous result.
    val top = paddingTop
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, bottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
