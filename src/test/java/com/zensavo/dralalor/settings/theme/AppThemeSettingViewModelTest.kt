package com.zensavo.dralalor.settings.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.settings.theme.AppThemeSettingContract.AppThemeSettingUserIntent
import com.zensavo.dralalor.settings.theme.model.AppThemeMode
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCaseImpl
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeSettingViewModelTest {

    /** Picking a theme stores it, switches the night mode and shows the stored choice. */
    @Test
    fun pickingAThemeStoresItAndShowsIt() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val repository = AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl())
        repository.setDarkMode(null)
        var published = 0
        val buttons = mutableListOf<String>()
        val viewModel = AppThemeSettingViewModel(
            GetCurrentAppThemeSettingUseCaseImpl(repository),
            UpdateIsDarkThemeModeSelectedUseCaseImpl(repository, object : PublishUpdatedBrandConfigurationUseCase {
                override fun invoke() { published++ }
            }),
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) { buttons.add(paramAction) }
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            }
        )
        assertEquals(AppThemeMode.System, viewModel.stateFlow.value.appThemeMode)

        viewModel.onUserIntent(AppThemeSettingUserIntent.DarkModeItemClicked)

        assertEquals(AppThemeMode.Dark, viewModel.stateFlow.value.appThemeMode)
        assertEquals(true, repository.isDarkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, published)
        assertEquals(listOf("display_theme_dark"), buttons)
    }
}
