package com.zensavo.moduser.ui.information

/**
 * Groups every form callback of the personal information screen so the composable receives a
 * single parameter.
 */
internal data class FormActionLambda(
    val onBackClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onShowMoreClick: (GSUInformationFormItem, Boolean) -> Unit,
    val onManageDataClick: (GSUInformationFormItem?, Boolean) -> Unit,
    val onUsernameChanged: (String) -> Unit,
    val onFirstnameChanged: (String) -> Unit,
    val onLastnameChanged: (String) -> Unit,
    val onBirthdateChanged: (String) -> Unit,
    val onGenderChanged: (Gender?) -> Unit,
    val onHouseholdNumberChanged: (Int?, GSUInformationFormItem) -> Unit
)
