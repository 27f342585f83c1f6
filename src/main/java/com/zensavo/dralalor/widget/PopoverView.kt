package com.zensavo.dralalor.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tutorial bubble with a title and a message, shown next to an anchor view (the spot screen's
 * start button). A tap on it dismisses it; with auto-dismiss, so does a tap outside.
 */
class PopoverView private constructor(
    private val activity: Activity,
    private val delegate: PopoverViewDelegate,
    private val title: String?,
    private val message: String?,
    private val anchorView: View?,
    private val orientation: Int,
    private val autoDismiss: Boolean,
) {

    /** Callbacks of the popover's life: shown, tapped, dismissed (by the user) and closed. */
    interface PopoverViewDelegate {
        fun onPopoverAction(view: PopoverView)
        fun onPopoverShown(view: PopoverView)
        fun onPopoverTapped(view: PopoverView)
        fun onPopoverDismissed(view: PopoverView)
        fun onPopoverClosed(view: PopoverView)
    }

    /** Shows the popover above or below its anchor (or centred on the screen without one). */
    fun show() {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(BACKGROUND_COLOR)
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            title?.let { addView(TextView(activity).apply { text = it; setTextColor(TEXT_COLOR); textSize = 16f }) }
            message?.let { addView(TextView(activity).apply { text = it; setTextColor(TEXT_COLOR) }) }
        }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.isOutsideTouchable = autoDismiss
        content.setOnClickListener {
            delegate.onPopoverTapped(this)
            window.dismiss()
        }
        window.setOnDismissListener {
            delegate.onPopoverDismissed(this)
            delegate.onPopoverClosed(this)
        }
        val anchor = anchorView
        if (anchor == null) {
            window.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        } else if (orientation == ORIENTATION_ABOVE) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            window.showAsDropDown(anchor, 0, -(anchor.height + content.measuredHeight))
        } else {
            window.showAsDropDown(anchor)
        }
        delegate.onPopoverShown(this)
    }

    class Builder(private val activity: Activity, private val delegate: PopoverViewDelegate) {
        private var title: String? = null
        private var message: String? = null
        private var anchorView: View? = null
        private var orientation = ORIENTATION_BELOW
        private var autoDismiss = true

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setAnchorView(anchorView: View) = apply { this.anchorView = anchorView }
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }
        fun build() = PopoverView(activity, delegate, title, message, anchorView, orientation, autoDismiss)
    }

    companion object {
        const val ORIENTATION_ABOVE = 0
        const val ORIENTATION_BELOW = 1
        private const val BACKGROUND_COLOR = 0xFF1E3A5F.toInt()
        private const val TEXT_COLOR = 0xFFFFFFFF.toInt()
    }
}
