/*
 * Forwards a pair of strings to the personal-information view model as one of three user intents,
 * chosen by the eventType given at construction.
 */
package com.zensavo.moduser.ui.information

import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.HouseholdNumberValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ManageDataClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ShowMoreClicked

// eventType selects which user intent the two received strings are forwarded as
class IntentEventHandler(private val activity: RcuPersonalInformationActivity, private val eventType: Int) :
        Function2<Any, Any, Unit> {
    override fun invoke(first: Any, second: Any) {
        // Both casts run before the when, so a non-String argument throws ClassCastException
        // before any intent is sent, whatever eventType is.
        first as String
        second as String
        with(activity.viewModel) {
            // Only 0 and 1 are matched. Any other value sends a household number change built from
            // both strings.
            when (eventType) {
                0 -> onUserIntent(ShowMoreClicked(first, second))
                1 -> onUserIntent(ManageDataClicked(first, second))
                else -> onUserIntent(HouseholdNumberValueChanged(first, second))
            }
        }
    }

}
