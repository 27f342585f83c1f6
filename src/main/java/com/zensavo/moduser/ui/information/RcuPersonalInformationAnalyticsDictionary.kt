/*
 * Defines the analytics events of the personal-information page: one page-load event and a sealed
 * family of custom events, each holding a name and a parameter map. Callers pick an event object
 * or build a SaveProfile, then call toGsEvent with a destination to get the collector's event
 * type. The two error events share one name and differ only in their error_context parameter.
 */
package com.zensavo.moduser.ui.information

import com.zensavo.modeventcollector.events.GSEventImpl
import com.zensavo.modeventcollector.events.GSPageLoadEvent

object RcuPersonalInformationAnalyticsDictionary {
    object PageLoad : GSPageLoadEvent(
        "User_Personal_Info",
        "My_Personal_Info"
    )

    sealed class CustomEvent(val eventName: String, val params: Map<String, String>) {

        /**
         * The anonymous GSEventImpl receives only the name and the destination. params is not
         * passed to it here.
         */
        fun toGsEvent(eventDestination: String): GSEventImpl = object : GSEventImpl(eventName, eventDestination) {}

        object LoadingError : CustomEvent(
            eventName = "GLOBAL_ERROR",
            params = linkedMapOf("error_context" to "my_info_page_error")
        )
        object PopupSaveProfileError : CustomEvent(
            eventName = "GLOBAL_ERROR",
            params = linkedMapOf("error_context" to "my_info_save_error")
        )

        /**
         * The map stores the button id under the event name as key, then copies additionalParams
         * over it. An extra entry keyed BUTTON_TOUCHED_INSIDE would therefore replace the id.
         * Every subclass listed here uses the empty default.
         */
        sealed class ButtonTouchedInside(buttonId: String, val additionalParams: Map<String, String> = emptyMap()) :
            CustomEvent(
                "BUTTON_TOUCHED_INSIDE",
                mutableMapOf("BUTTON_TOUCHED_INSIDE" to buttonId).apply { putAll(additionalParams) }
            ) {
            object Back : ButtonTouchedInside("my_personal_info_back")
            object ManageData : ButtonTouchedInside("my_personal_info_manage_data")
            object ShowMore : ButtonTouchedInside("my_personal_info_know_more")
            object Continue : ButtonTouchedInside("pop_up_my_personal_info_continue")
            object Retry : ButtonTouchedInside("my_info_page_error_retry")
            object PopupSaveErrorBack : ButtonTouchedInside("my_info_save_error_back")
            object PopupSaveErrorRetry : ButtonTouchedInside("my_info_save_error_retry")
        }

        /**
         * Each field becomes one parameter in declaration order, since linkedMapOf keeps insertion
         * order. Values are passed exactly as given, with no formatting.
         */
        data class SaveProfile(
            val pseudo: String,
            val name: String,
            val firstName: String,
            val birthday: String,
            val gender: String,
            val guestCount: String,
        ) : CustomEvent(
            "MY_PERSONAL_INFO_SAVE",
            linkedMapOf(
                "pseudo" to pseudo,
                "name" to name,
                "first_name" to firstName,
                "birthday" to birthday,
                "gender" to gender,
                "number_of_people_in_the_household" to guestCount
            )
        )
    }
}
