package com.zensavo.moduser.ui.information.form

import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import java.time.LocalDate

/**
 * Manager for the information form.
 */
interface RcuPersonalInformationFormManager {

    /**
     * Set the first name value.
     */
    fun setFirstName(text: String): RcuPersonalInformationFormError?

    /**
     * Set the last name value.
     */
    fun setLastName(text: String): RcuPersonalInformationFormError?

    /**
     * Set the guestCount value.
     */
    fun setGuestCount(text: String): RcuPersonalInformationFormError?

    /**
     * Set the nickname value.
     */
    fun setNickname(text: String): RcuPersonalInformationFormError?

    /**
     * Set the birthdate value.
     */
    fun setBirthdate(date: LocalDate): RcuPersonalInformationFormError?

    /**
     * @return [Boolean] True if the form is different from the basic profile
     */
    fun hasChanges(): Boolean

    /**
     * Set the gender value.
     */
    fun setGender(gender: RcuPersonalInformationGender)

    /**
     * @return [ProfileFormData] Convert the form to a ProfileFormData
     */
    fun toProfileFormData(): ProfileFormData

    /**
     * Set the form to [profile]
     */
    fun setProfile(profile: ProfileFormData)
}
