package com.zensavo.moduser.ui.information.form

import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RcuPersonalInformationFormManagerTest {

    private val profile = ProfileFormData("Ann", "Lee", "annl", "1990-04-21", "female", 2)

    private fun form() = RcuPersonalInformationFormManagerImpl().apply { setProfile(profile) }

    @Test
    fun editedFormGivesTheProfileToSave() {
        val form = form()
        assertFalse(form.hasChanges())

        assertNull(form.setFirstName("  Jo "))
        assertNull(form.setGuestCount("3"))
        assertNull(form.setBirthdate(LocalDate.of(1985, 12, 1)))
        form.setGender(RcuPersonalInformationGender.MALE)

        assertTrue(form.hasChanges())
        assertEquals(ProfileFormData("Jo", "Lee", "annl", "1985-12-01", "male", 3), form.toProfileFormData())
    }

    @Test
    fun invalidValuesAreRefusedAndKeepTheFormUnchanged() {
        val form = form()
        assertEquals(RcuPersonalInformationFormError.MANDATORY_FIELD, form.setLastName("   "))
        assertEquals(RcuPersonalInformationFormError.MANDATORY_FIELD, form.setNickname(""))
        assertEquals(RcuPersonalInformationFormError.FORMAT_INVALID, form.setGuestCount("0"))
        assertEquals(RcuPersonalInformationFormError.FORMAT_INVALID, form.setGuestCount("ab"))
        assertEquals(RcuPersonalInformationFormError.FORMAT_INVALID, form.setGuestCount("100"))
        assertEquals(RcuPersonalInformationFormError.BIRTHDATE_INVALID, form.setBirthdate(LocalDate.now().plusDays(1)))

        assertFalse(form.hasChanges())
        assertEquals(profile, form.toProfileFormData())
    }

    @Test
    fun blankHouseholdCountIsStoredAsZero() {
        val form = form()
        assertNull(form.setGuestCount(" "))
        assertEquals(0, form.toProfileFormData().householdMembers)
    }
}
