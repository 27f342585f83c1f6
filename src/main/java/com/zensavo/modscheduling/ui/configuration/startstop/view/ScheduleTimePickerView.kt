/*
 * Shows a title, an explanation and a value text in a clickable row, inflated as a child of this
 * ConstraintLayout. Callers set the title, explanation and click listener together from string
 * resource ids, then update the value text separately.
 */
package com.zensavo.modscheduling.ui.configuration.startstop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zensavo.aspitefal.R
import com.zensavo.modscheduling.databinding.ViewScheduleTimePickerBinding

class ScheduleTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val binding: ViewScheduleTimePickerBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the layout's own root, which the binding is then bound to.
        val view = layoutInflater.inflate(R.layout.view_schedule_time_picker, this, false)
        addView(view)
        binding = ViewScheduleTimePickerBinding.bind(view)

    }

    fun setTitleAndExplanation(
        titleRes: Int,
        explanationRes: Int,
        listener: OnClickListener
    ) {
        binding.title.text = context.getString(titleRes)

        val explanation = context.getString(explanationRes)

        binding.explanation.text = explanation
        binding.container.setOnClickListener { listener.onClick(it) }
    }

    fun setValueText(valueText: String) {
        binding.value.text = valueText
    }


}
