/*
 * Shows a progress indicator or a switch, chosen by a three-value state. Writing state swaps which
 * of the two is visible and sets the switch position. During that write a guard flag is raised, so
 * the listener installed through onCheckedChangeListener reports only changes the user makes.
 */
package com.zensavo.dralalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.databinding.WidgetLoadingSwitchBinding
import com.zensavo.aspitefal.R

class LoadingSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching it and then added through addView, so the binding
     * gets the inflated root.
     */
    private val binding: WidgetLoadingSwitchBinding = WidgetLoadingSwitchBinding
        .bind(
            LayoutInflater.from(context)
                .inflate(R.layout.widget_loading_switch, this, false).also(::addView)
        )

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            // Every assignment replaces the switch's listener. Assigning null still installs a
            // wrapper, but that wrapper forwards nothing.
            binding.switchLoadingSwitch.setOnCheckedChangeListener { _, isChecked ->
                // Ignore changes made programmatically while applying a state
                if (!stateUpdating) {
                    value?.invoke(isChecked)
                }
            }
        }

    /**
     * True only while the state setter is running. For example, moving from UNCHECKED to CHECKED
     * flips the switch, but the callback that fires is ignored.
     */
    private var stateUpdating: Boolean = false

    var state: State = State.LOADING
        set(value) {
            field = value
            stateUpdating = true
            when (value) {
                State.LOADING -> {
                    binding.pbLoadingSwitch.visibility = View.VISIBLE
                    setSwitchVisibleState(false)
                }
                State.CHECKED -> {
                    binding.pbLoadingSwitch.visibility = View.INVISIBLE
                    setSwitchVisibleState(true)
                    binding.switchLoadingSwitch.isChecked = true
                }
                State.UNCHECKED -> {
                    binding.pbLoadingSwitch.visibility = View.INVISIBLE
                    setSwitchVisibleState(true)
                    binding.switchLoadingSwitch.isChecked = false
                }
            }
            stateUpdating = false
        }

    init {
        // Assigned again because the property initializer does not run the setter. Without this
        // line the progress bar and switch would keep their layout defaults.
        state = State.LOADING
    }

    /**
     * Enabled follows visibility, so a hidden switch cannot be toggled while loading.
     */
    private fun setSwitchVisibleState(isVisible: Boolean) {
        binding.switchLoadingSwitch.apply {
            isEnabled = isVisible
            visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    enum class State {
        LOADING,
        CHECKED,
        UNCHECKED,
    }
}
