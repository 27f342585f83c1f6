/*
 * Forwards one value from the personal-information screen to its view model as a typed user
 * intent. The intent is fixed by eventType when the handler is built. invoke reads
 * activity.viewModel on every call, so it uses whichever view model the activity holds at that
 * moment, not the one present at construction.
 */
package com.zensavo.moduser.ui.information

import androidx.activity.OnBackPressedCallback
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.BackClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.BirthdateValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.FirstnameValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.GenderValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.LastnameValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.UsernameValueChanged
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import java.time.LocalDate

// eventType selects which user intent the received value is forwarded as
class ActivityEventHandler(private val activity: RcuPersonalInformationActivity, private val eventType: Int) :
        Function1<Any, Unit> {

    /**
     * input is cast to the type expected by the chosen intent; a value of another type throws
     * ClassCastException.
     */
    override fun invoke(input: Any) {
        with(activity.viewModel) {
            // Values 0 to 4 map to fixed intents. Every other value, negative ones included, falls
            // through to the gender change.
            when (eventType) {
                0 -> {
                    // The cast only checks the type. The callback itself is not used, and
                    // BackClicked carries no data.
                    input as OnBackPressedCallback
                    onUserIntent(BackClicked())
                }
                1 -> onUserIntent(UsernameValueChanged(input as String))
                2 -> onUserIntent(FirstnameValueChanged(input as String))
                3 -> onUserIntent(LastnameValueChanged(input as String))
                4 -> onUserIntent(BirthdateValueChanged(input as LocalDate))
                else -> onUserIntent(GenderValueChanged(input as RcuPersonalInformationGender))
            }
        }
    }
}
