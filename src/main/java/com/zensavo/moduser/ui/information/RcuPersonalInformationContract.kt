/*
 * Declares the messages of a personal-information screen built on the MVI pattern: user intents
 * coming in, a state snapshot read at render time, and one-off events going out. Each editable
 * field has its own change intent with the new value, and the state holds a matching FieldState so
 * each field keeps its own text, enabled flag and error. EnvState starts Empty and later carries
 * the account URL, FAQ URL and api key. The same url and apiKey pair appears in the link intents
 * and in GoToUrl.
 */
package com.zensavo.moduser.ui.information

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import java.time.LocalDate

interface RcuPersonalInformationContract {

    /**
     * User Intentions:
     * A list of all of the user interactions with the system
     */
    sealed class RcuPersonalInformationUserIntent : MviUserIntent {
        /**
         * ignoreModification defaults to false and has a same-named counterpart in
         * GoToPreviousScreen.
         */
        data class BackClicked(
            val ignoreModification: Boolean = false
        ) : RcuPersonalInformationUserIntent()

        data class ShowMoreClicked(
            val faqUrl: String,
            val apiKey: String
        ) : RcuPersonalInformationUserIntent()

        data class ManageDataClicked(
            val accountUrl: String,
            val apiKey: String,
        ) : RcuPersonalInformationUserIntent()

        object LoadingErrorRetryClicked : RcuPersonalInformationUserIntent()
        object ErrorScreenDisplayed : RcuPersonalInformationUserIntent()
        data class UsernameValueChanged(val newValue: String) : RcuPersonalInformationUserIntent()
        data class LastnameValueChanged(val newValue: String) : RcuPersonalInformationUserIntent()
        data class FirstnameValueChanged(val newValue: String) : RcuPersonalInformationUserIntent()
        data class BirthdateValueChanged(val newValue: LocalDate) : RcuPersonalInformationUserIntent()
        data class GenderValueChanged(val newValue: RcuPersonalInformationGender) : RcuPersonalInformationUserIntent()
        /**
         * Unlike the other field intents, this one carries both the previous and the new text.
         */
        data class HouseholdNumberValueChanged(val oldValue: String, val newValue: String) : RcuPersonalInformationUserIntent()
        object SaveErrorPopupDisplayed : RcuPersonalInformationUserIntent()
        object SaveErrorPopupDismissed : RcuPersonalInformationUserIntent()
        object SaveErrorPopupRetryClicked : RcuPersonalInformationUserIntent()
        object SaveDataClicked : RcuPersonalInformationUserIntent()
        object ContinueClicked : RcuPersonalInformationUserIntent()
    }

    /**
     * Page State:
     * The current page state that is read at the time the page is rendered
     */
    data class RcuPersonInfoState(
        val profileState: ProfileState,
        val envState: EnvState,
        val isPremium: Boolean,
        val isLoading: Boolean,
        val isError: Boolean
    ) : MviState {

        /**
         * Every field starts empty and error-free except the household number, which starts as
         * "4". Gender starts as NOT_SPECIFIED and has no error state.
         */
        data class ProfileState(
            val usernameFieldState: FieldState = FieldState(),
            val lastnameFieldState: FieldState = FieldState(),
            val firstnameFieldState: FieldState = FieldState(),
            val birthdateFieldState: BirthdateFieldState = BirthdateFieldState(),
            val gender: RcuPersonalInformationGender = RcuPersonalInformationGender.NOT_SPECIFIED,
            val householdNumberFieldState: FieldState = FieldState(text = "4")
        ) {
            /**
             * Ors the five field error states, so one ErrorText is enough. For example, only a
             * lastname error gives true. Gender is never checked.
             */
            fun hasErrors(): Boolean {
                return usernameFieldState.errorState.hasError()
                    || lastnameFieldState.errorState.hasError()
                    || firstnameFieldState.errorState.hasError()
                    || birthdateFieldState.errorState.hasError()
                    || householdNumberFieldState.errorState.hasError()
            }

            companion object {

            }
        }

        /**
         * LocalDate.now() runs on each construction that uses the default, so two default
         * instances built on different days are not equal.
         */
        data class BirthdateFieldState(
            val birthdate: LocalDate = LocalDate.now(),
            val errorState: FieldState.ErrorState = FieldState.ErrorState.None
        )

        /**
         * By default a field is enabled with ErrorState.None. Copies change only the parts given.
         */
        data class FieldState(
            val text: String? = null,
            val enabled: Boolean = true,
            val errorState: ErrorState = ErrorState.None
        ) {
            sealed class ErrorState {
                object None : ErrorState()
                /**
                 * The message is kept as a string resource id, not as text.
                 */
                data class ErrorText(val stringResId: Int) : ErrorState()

                /**
                 * The when is exhaustive over the sealed subtypes, so adding an ErrorState subtype
                 * will not compile until it is handled here.
                 */
                fun hasError(): Boolean {
                    return when (this) {
                        None -> false
                        is ErrorText -> true
                    }
                }
            }
        }

        /**
         * Empty has no fields, so anything that needs the URLs or the key must first match
         * DataFetched.
         */
        sealed class EnvState {
            object Empty : EnvState()
            data class DataFetched(
                val accountUrl: String,
                val faqUrl: String,
                val apiKey: String,
            ) : EnvState()
        }
    }

    /**
     * View effects:
     * The effects that are triggered spontaneously by the app,
     * independently from the interactions user or the actual page state
     */
    sealed class RcuPersonalInformationEvent : MviEvent {
        data class GoToPreviousScreen(val ignoreModification: Boolean) : RcuPersonalInformationEvent()
        data class GoToUrl(val url: String, val apiKey: String) : RcuPersonalInformationEvent()
        /**
         * Has no payload, so every occurrence is the same singleton.
         */
        object ShowSaveErrorDialog : RcuPersonalInformationEvent()
    }
}
