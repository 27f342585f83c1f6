package com.zensavo.dralalor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zensavo.aspitefal.R

/**
 * Shows which step of the robot registration the user is on (robot connection, then IoT
 * connection).
 */
class RegisterStepsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setCurrentStep(step: Int) {
        text = context.getString(R.string.register_steps_label, step)
    }
}
