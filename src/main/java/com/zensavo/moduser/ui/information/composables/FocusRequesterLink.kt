/*
 * Makes the stored requester the next focus target in a FocusProperties block, whatever the kind
 * value is.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusRequesterLink(
    val requester: FocusRequester,
    val kind: Int
) : Function1<FocusProperties, Unit> {
    override fun invoke(focusProperties: FocusProperties) {
        when (kind) {
            0 -> focusProperties.next = requester
            else -> focusProperties.next = requester
        }
    }
}
