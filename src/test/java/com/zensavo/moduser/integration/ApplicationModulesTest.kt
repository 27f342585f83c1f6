package com.zensavo.moduser.integration

import androidx.test.core.app.ApplicationProvider
import com.zensavo.modtooltips.di.helpMeToUseModule
import com.zensavo.modtooltips.di.helpMeToUseUiModule
import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCase
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import com.zensavo.moduser.integration.feature.UserProfileStubFeature
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The user and tooltip modules as the application loads them: the user stub feature loads the user
 * UI module, and the tooltip modules give the shown-tooltip use cases.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationModulesTest {

    private class Type(override val label: String) : HelpMeToUseType()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theLoadedModulesResolveTheFormManagerAndTheTooltipUseCases() = runBlocking {
        startKoin { androidContext(ApplicationProvider.getApplicationContext()) }
        UserProfileStubFeature()
        loadKoinModules(listOf(helpMeToUseModule, helpMeToUseUiModule))
        val koin = GlobalContext.get()

        val form = koin.get<RcuPersonalInformationFormManager>()
        assertSame(form, koin.get<RcuPersonalInformationFormManager>())
        assertFalse(form.hasChanges())
        assertEquals(4, form.toProfileFormData().householdMembers)

        val home = Type("home")
        koin.get<SetShownTooltipsUseCase>().save(setOf("map"), home)
        assertEquals(listOf("map"), koin.get<GetShownTooltipsUseCase>().observeShownTooltips(home).first())
        koin.get<ClearHelpMeToUsePreferencesUseCase>().clear()
        assertEquals(emptyList<String>(), koin.get<GetShownTooltipsUseCase>().observeShownTooltips(home).first())
    }
}
