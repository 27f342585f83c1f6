package com.zensavo.moduser.ui.information

import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.HouseholdNumberValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ManageDataClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ShowMoreClicked

// eventType selects which user intent the two received strings are forwarded as
class IntentEventHandler(private val activity: RcuPersonalInformationActivity, private val eventType: Int) :
        Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        // Both values are cast before dispatch, so a non-String argument throws even for types
        // that would not use it.
        p1 as String
        p2 as String
        with(activity.viewModel) {
            when (eventType) {
                0 -> onUserIntent(ShowMoreClicked(p1, p2))
                1 -> onUserIntent(ManageDataClicked(p1, p2))
                else -> onUserIntent(HouseholdNumberValueChanged(p1, p2))
            }
        }
    }

}
