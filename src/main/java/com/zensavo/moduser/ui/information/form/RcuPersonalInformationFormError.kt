package com.zensavo.moduser.ui.information.form

import androidx.annotation.StringRes
import com.zensavo.aspitefal.R

/**
 * Enum representing the different field -> form wise errors that can be thrown for the ProfileForm editor
 */
enum class RcuPersonalInformationFormError(@StringRes val descriptionStringResId: Int) {
    MANDATORY_FIELD(R.string.user_personal_info_mandatory_field),
    BIRTHDATE_INVALID(R.string.user_personal_info_future_birth_date_error),
    /**
     * Returned by setGuestCount both for a non-positive number and for text longer than two
     * characters.
     */
    FORMAT_INVALID(R.string.user_personal_info_household_members_negative_or_nil_error),
}
