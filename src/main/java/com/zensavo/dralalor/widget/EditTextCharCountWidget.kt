package com.zensavo.dralalor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.zensavo.aspitefal.R

/**
 * A text field whose entry is read as plain text (the robot's name on the account step).
 */
class EditTextCharCountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val editText = EditText(context).apply { setHint(R.string.account_robot_name_hint) }

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The entered text. */
    val text: String
        get() = editText.text.toString()
}
