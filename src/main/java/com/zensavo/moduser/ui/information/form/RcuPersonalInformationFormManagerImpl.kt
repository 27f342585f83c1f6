/*
 * Keeps an editable copy of a profile and checks each field edit before applying it. setProfile
 * must be called first, because it fills both lateinit fields: the original profile, which
 * hasChanges compares against, and an RcuFormUserData copy that each setter replaces through
 * copy(). A setter that finds an error returns it and leaves the form unchanged.
 */
package com.zensavo.moduser.ui.information.form

import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.information.RcuPersonalInformationDateHandler
import com.zensavo.moduser.ui.information.form.validator.RcuPersonalInformationInputMinTextSize
import com.zensavo.moduser.ui.information.model.RcuFormUserData
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import java.time.LocalDate
import java.util.Locale

/**
 * Implementation of the [RcuPersonalInformationFormManager] interface
 */
internal class RcuPersonalInformationFormManagerImpl : RcuPersonalInformationFormManager {

    /**
     * Reading this before setProfile has run throws UninitializedPropertyAccessException.
     */
    private lateinit var formUserData: RcuFormUserData
    private lateinit var profile: ProfileFormData

    override fun setFirstName(text: String): RcuPersonalInformationFormError? {
        val value = text.trim()
        val error = when {
            value.minTextValidator() -> RcuPersonalInformationFormError.MANDATORY_FIELD
            else -> null
        }

        // The return inside run exits the whole function, so on success the trimmed text is stored
        // and null is returned.
        return error ?: run {
            formUserData = formUserData.copy(firstName = value)
            return null
        }
    }

    override fun setLastName(text: String): RcuPersonalInformationFormError? {
        val value = text.trim()
        val error = when {
            value.minTextValidator() -> RcuPersonalInformationFormError.MANDATORY_FIELD
            else -> null
        }

        return error ?: run {
            formUserData = formUserData.copy(lastName = value)
            return null
        }
    }

    override fun setNickname(text: String): RcuPersonalInformationFormError? {
        val value = text.trim()
        val error = when {
            value.minTextValidator() -> RcuPersonalInformationFormError.MANDATORY_FIELD
            else -> null
        }

        return error ?: run {
            formUserData = formUserData.copy(nickname = value)
            return null
        }
    }

    override fun setGuestCount(text: String): RcuPersonalInformationFormError? {
        val value = text.trim()
        // Both checks give FORMAT_INVALID, and firstOrNull keeps the format result when both fail.
        // For example, "0", "-2" and "ab" fail the format check, "123" fails the length check, and
        // "7" passes.
        val error = listOfNotNull(
            when {
                value.guestCountFormat() -> RcuPersonalInformationFormError.FORMAT_INVALID
                else -> null
            },
            when {
                value.maxGuestCountTextSize() -> RcuPersonalInformationFormError.FORMAT_INVALID
                else -> null
            }
        ).firstOrNull()

        return error ?: run {
            // An empty field passes both checks and is stored as 0.
            formUserData = formUserData.copy(guestCount = value.toIntOrNull() ?: 0)
            return null
        }
    }

    override fun setBirthdate(date: LocalDate): RcuPersonalInformationFormError? {
        val error = when {
            // Today's date is accepted because isAfter is strict, and LocalDate.now() uses the
            // system default time zone.
            date.dateInvalid() -> RcuPersonalInformationFormError.BIRTHDATE_INVALID
            else -> null
        }

        return error ?: run {
            formUserData = formUserData.copy(birthdate = RcuPersonalInformationDateHandler.getIsoValue(date))
            return null
        }
    }

    /**
     * Returns true if any field differs from the profile given to setProfile, with guest count
     * compared against householdMembers.
     */
    override fun hasChanges(): Boolean = when {
        profile.firstName != formUserData.firstName ||
                profile.lastName != formUserData.lastName ||
                profile.nickname != formUserData.nickname ||
                profile.gender != formUserData.gender ||
                profile.birthdate != formUserData.birthdate ||
                profile.householdMembers != formUserData.guestCount -> true
        else -> false
    }

    override fun setGender(gender: RcuPersonalInformationGender) {
        // Locale.US keeps the lowercasing independent of the device locale.
        formUserData = formUserData.copy(gender = gender.gender.value.lowercase(Locale.US))
    }

    /**
     * A null guest count is sent as 4.
     */
    override fun toProfileFormData(): ProfileFormData =
            ProfileFormData(
                    formUserData.firstName,
                    formUserData.lastName,
                    formUserData.nickname,
                    formUserData.birthdate,
                    formUserData.gender,
                    formUserData.guestCount ?: 4
            )

    override fun setProfile(profile: ProfileFormData) {
        this.profile = profile

        // The arguments follow RcuFormUserData's order, so householdMembers goes third as the
        // guest count.
        formUserData = RcuFormUserData(profile.firstName, profile.lastName,
                profile.householdMembers, profile.gender, profile.nickname, profile.birthdate)
    }

}

//region Validators
private fun String.minTextValidator(): Boolean {
    RcuPersonalInformationInputMinTextSize(this)
    // Only an empty string fails, and because callers trim first, whitespace-only text counts as
    // empty.
    return this.length < 1
}

private fun String.maxGuestCountTextSize(): Boolean =
        this.length > 2

private fun LocalDate.dateInvalid(): Boolean = this.isAfter(LocalDate.now())

/**
 * Elvis binds tighter than <=, so this reads: non-empty, and either unparsable or not positive.
 */
private fun String.guestCountFormat(): Boolean = this.isNotEmpty() && this.toIntOrNull() ?: 0 <= 0
//endregion
