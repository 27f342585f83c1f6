/*
 * Handles a value picked in the birthdate or gender selector. Kind 0 casts the input to LocalDate
 * for the birthdate callback, and any other kind casts it to a gender value for the gender
 * callback. In both branches, focus then moves down to the next field.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.zensavo.moduser.ui.information.FormActionLambda
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import java.time.LocalDate

class FormValueChangeHandler(
    val actions: FormActionLambda?,
    val focusManager: FocusManager,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if input is null or of the other type, even when actions is null.
                actions?.onBirthdateChanged?.invoke(input as LocalDate)
                // This runs even when actions or its callback is null, so focus still advances
                // after a pick.
                focusManager.moveFocus(FocusDirection.Down)
            }
            else -> {
                actions?.onGenderChanged?.invoke(input as RcuPersonalInformationGender)
                focusManager.moveFocus(FocusDirection.Down)
            }
        }
    }
}
