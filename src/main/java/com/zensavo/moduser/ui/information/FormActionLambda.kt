/*
 * Bundles every callback the personal-information form raises, so the screen takes a single
 * parameter; the activity fills each entry with a call that sends the matching user intent, and
 * the household callback carries both the previous and the new text.
 */
package com.zensavo.moduser.ui.information

import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import java.time.LocalDate

data class FormActionLambda(
    val onBackClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onShowMoreClick: (faqUrl: String, apiKey: String) -> Unit,
    val onManageDataClick: (accountUrl: String, apiKey: String) -> Unit,
    val onUsernameChanged: (String) -> Unit,
    val onFirstnameChanged: (String) -> Unit,
    val onLastnameChanged: (String) -> Unit,
    val onBirthdateChanged: (LocalDate) -> Unit,
    val onGenderChanged: (RcuPersonalInformationGender) -> Unit,
    val onHouseholdNumberChanged: (oldValue: String, newValue: String) -> Unit
)
