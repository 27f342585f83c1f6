/*
 * Shows a toast-like banner from an inflated layout inside a CoordinatorLayout. applyConfiguration
 * fills in the text, icon, button and click handlers, then attaches or removes swipe-to-dismiss on
 * the inner container, and then makes the view visible. A swipe dismissal hides the view through
 * CustomToastViewDismissListener and then reports the current id to onDismiss. The root consumes
 * every touch, and on a tap-like release it hit-tests its children for placeholder views.
 */
package com.zensavo.dralalor.widget.customToast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.zensavo.dralalor.databinding.WidgetCustomToastViewBinding
import com.zensavo.dralalor.map.polygon.utils.PolygonMapDataUtils
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

class CustomToastView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    // Set to null in onDetachedFromWindow and never inflated again, so every use is null-guarded.
    private var binding: WidgetCustomToastViewBinding? = null
    // A single instance is reused; setDismissBehavior attaches it to or removes it from the
    // container's params and replaces its listener on each configuration.
    private lateinit var swipeDismissBehavior: SwipeDismissBehavior<View>
    private var defaultOnDismissListener: CustomToastViewDismissListener? = null
    // Recorded on ACTION_DOWN and compared with the ACTION_UP position to tell a tap from a drag.
    private var downX: Float = 0F
    private var downY: Float = 0F
    private var dismissible: Boolean = true
    // The last applied id and description, which applyConfiguration compares against to skip
    // redundant updates.
    private var currentId: Int? = null
    private var currentDescription: String? = null

    init {
        this.binding = WidgetCustomToastViewBinding.inflate(LayoutInflater.from(context), this)
        // Fading starts at 30% of the view's width, full transparency is reached at 100%, and a
        // drag past 80% dismisses; coerceIn keeps each fraction within 0..1.
        swipeDismissBehavior = SwipeDismissBehavior<View>().apply {
            setStartAlphaSwipeDistance(0.3f.coerceIn(0f, 1f))
            setEndAlphaSwipeDistance(1f.coerceIn(0f, 1f))
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
            setDragDismissDistance(0.8f.coerceIn(0f, 1f))
            // defaultOnDismissListener is not yet assigned here, so null is passed; the working
            // listener is set later in setDismissBehavior.
            setListener(defaultOnDismissListener)
        }
        // The view starts hidden until a configuration is applied.
        hide()
        defaultOnDismissListener = CustomToastViewDismissListener(this@CustomToastView)
    }

    private fun setDismissBehavior(onDismiss: ((currentId: Int) -> Unit)?) {
        binding?.also {
            // The behavior sits on the container's CoordinatorLayout params, so only the container
            // can be swiped. A non-dismissible configuration sets it to null, which removes any
            // behavior left from an earlier configuration.
            if (dismissible) {
                (it.clCustomToastContainer.layoutParams as LayoutParams)
                    .behavior = swipeDismissBehavior
            } else {
                (it.clCustomToastContainer.layoutParams as LayoutParams)
                    .behavior = null
            }
        }
        // The listener is replaced on each call so that it captures the latest onDismiss. It hides
        // the view first, then calls onDismiss only when the toast is dismissible and an id is
        // set.
        swipeDismissBehavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View?) {
                defaultOnDismissListener?.onDismiss(this@CustomToastView)
                if (dismissible) {
                    currentId?.also { onDismiss?.invoke(it) }
                }
            }

            override fun onDragStateChanged(state: Int) {
                // Not used
            }
        })
    }

    fun applyConfiguration(configuration: CustomToastViewConfiguration) {
        val actualId = currentId
        val newId = configuration.configId
        val newDescription = configuration.description
        // A hidden view is always reconfigured, so hiding and then applying the same configuration
        // shows it again. While the toast is visible, a new configuration with the same id and
        // description is ignored entirely.
        if (actualId == null || actualId != newId || currentDescription != newDescription || visibility != VISIBLE) {
            currentId = newId
            currentDescription = newDescription
            dismissible = configuration.dismissible
            isClickable = configuration.clickable

            // Restores the container after a swipe may have faded it: alpha goes back to 1,
            // margins are zeroed and a new layout is requested.
            binding?.also { binding ->
                binding.clCustomToastContainer.apply {
                    (layoutParams as LayoutParams).setMargins(0, 0, 0, 0)
                    requestLayout()
                    alpha = 1f
                }
            }

            val tintColor = configuration.tintColor
            // With a tint, the icon comes from CharteUtils.getTintedDrawable; without one, it is
            // loaded untinted.
            val drawable = if (tintColor != null) {
                CharteUtils.getTintedDrawable(context, configuration.iconResId, tintColor)
            } else {
                AppCompatResources.getDrawable(context, configuration.iconResId)
            }
            binding?.also { binding ->
                binding.tvCustomToastDescription.text = configuration.description
                binding.ivCustomToastIcon.setImageDrawable(drawable)
                binding.btCustomToastButton.apply {
                    text = configuration.buttonText
                    visibility = if (configuration.showButton) VISIBLE else GONE
                }
                binding.ivCustomToastArrowGoTo.apply {
                    // The go-to arrow follows clickable, whether or not onClick is set.
                    visibility = if (configuration.clickable) VISIBLE else GONE
                }
            }

            // The handler receives this toast view. A missing binding clears the root's listener
            // instead, and a null onClick clears the container's listener so an earlier handler
            // does not remain.
            configuration.onClick?.also { onClick ->
                binding?.also { binding ->
                    binding.clCustomToastContainer.setOnClickListener {
                        onClick(this)
                    }
                } ?: setOnClickListener(null)
            } ?: binding?.clCustomToastContainer?.setOnClickListener(null)

            // A null onButtonClick clears the button's listener for the same reason.
            configuration.onButtonClick?.also { onButtonClick ->
                binding?.also { binding ->
                    binding.btCustomToastButton.setOnClickListener {
                        onButtonClick(this)
                    }
                }
            } ?: binding?.btCustomToastButton?.setOnClickListener(null)

            // This must run after dismissible is updated above, because setDismissBehavior reads
            // it.
            setDismissBehavior(configuration.onDismiss)
            visibility = VISIBLE
        }
    }

    fun hide() {
        visibility = GONE
    }

    // After detaching, applyConfiguration only updates fields, visibility and the dismiss
    // listener, and skips all content.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The result of super is ignored and true is returned for every event, so this view
        // consumes all touches that reach it. Returning true on down keeps the rest of the gesture
        // coming here.
        super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Children are hit-tested only when PolygonMapDataUtils.isWithinTolerance accepts
                // the up point as close to the down point.
                if (PolygonMapDataUtils.isWithinTolerance(downX, ev.x, downY, ev.y)) {
                    hitTestChildren(ev.x, ev.y, this)
                }
            }
        }

        return true
    }

    companion object {
        /**
         * Whether the point hits a placeholder view, searching the children from the topmost one down.
         */
        private fun hitTestChildren(x: Float, y: Float, viewGroup: ViewGroup): Boolean {
            // The loop starts at the last child, which is drawn on top.
            for (i in viewGroup.childCount - 1 downTo 0) {
                val child = viewGroup.getChildAt(i)
                val rect = Rect()
                child.getHitRect(rect)
                if (rect.contains(x.toInt(), y.toInt())) {
                    // The recursion converts to child coordinates: with x = 50, child.left = 20
                    // and scrollX = 0, the child sees x = 30. A hit inside the child ends the
                    // search. Otherwise the child counts only if it is a placeholder, and any
                    // other child lets the search continue to lower siblings.
                    if (child !is ViewGroup || !hitTestChildren(x - child.left + child.scrollX, y - child.top + child.scrollY, child)) {
                        if (child.id == R.id.placeholder_left || child.id == R.id.placeholder_right) {
                            return true
                        }
                    } else
                        return true
                }
            }
            // No child under the point is a placeholder or contains one.
            return false
        }
    }
}
