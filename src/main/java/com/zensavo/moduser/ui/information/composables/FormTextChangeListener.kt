/*
 * Routes typed text to one form callback chosen by kind: 0 goes to username, 1 to last name and
 * any other value to first name; it does nothing when actions or that callback is null.
 */
package com.zensavo.moduser.ui.information.composables

import com.zensavo.moduser.ui.information.FormActionLambda

class FormTextChangeListener(
    val actions: FormActionLambda?,
    val kind: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (kind) {
            0 -> actions?.onUsernameChanged?.invoke(text)
            1 -> actions?.onLastnameChanged?.invoke(text)
            else -> actions?.onFirstnameChanged?.invoke(text)
        }
    }
}
