package com.zensavo.modtooltips

import androidx.test.core.app.ApplicationProvider
import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferencesImpl
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCaseImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShownTooltipsTest {

    private class Type(override val label: String) : HelpMeToUseType()

    @Test
    fun shownTooltipsAreRememberedPerTypeAndAddUp() = runBlocking {
        val preferences = HelpMeToUsePreferencesImpl(ApplicationProvider.getApplicationContext())
        val save = SetShownTooltipsUseCaseImpl(preferences)
        val shown = GetShownTooltipsUseCaseImpl(preferences)
        val home = Type("home")

        save.save(setOf("map"), home)
        save.save(setOf("map", "remote"), home)

        assertEquals(listOf("map", "remote"), shown.observeShownTooltips(home).first().sorted())
        assertEquals(emptyList<String>(), shown.observeShownTooltips(Type("settings")).first())
        preferences.clearPreferences()
        assertEquals(emptyList<String>(), shown.observeShownTooltips(home).first())
    }
}
