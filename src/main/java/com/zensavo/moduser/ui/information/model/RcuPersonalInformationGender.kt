/*
 * Pairs each selectable gender with a display string resource and an SfdcAccount gender; the form
 * manager stores that gender's value lowercased. NOT_SPECIFIED maps to UNDEFINED.
 */
package com.zensavo.moduser.ui.information.model

import androidx.annotation.StringRes
import com.zensavo.aspitefal.R
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount

/**
 * Enum. give a [StringRes] from [SfdcAccount.SfdcGender]
 */
enum class RcuPersonalInformationGender(@StringRes val resId: Int, val gender: SfdcAccount.SfdcGender) {

    NOT_SPECIFIED(R.string.user_personal_info_not_specified, SfdcAccount.SfdcGender.UNDEFINED),
    MALE(R.string.user_personal_info_gender_male, SfdcAccount.SfdcGender.MALE),
    FEMALE(R.string.user_personal_info_gender_female, SfdcAccount.SfdcGender.FEMALE);

    companion object
}
