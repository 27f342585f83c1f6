package com.zensavo.dralalor.settings.usecase

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.settings.theme.model.AppThemeMode
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetCurrentAppThemeSettingUseCaseTest {

    @Test
    fun theStoredDarkModeChoiceIsShownAsTheAppThemeSetting() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val repository = AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl())
        val currentSetting = GetCurrentAppThemeSettingUseCaseImpl(repository)

        repository.setDarkMode(true)
        assertEquals(AppThemeMode.Dark, currentSetting())
        repository.setDarkMode(false)
        assertEquals(AppThemeMode.Light, currentSetting())
        // No stored choice: the app follows the system
        repository.setDarkMode(null)
        assertEquals(AppThemeMode.System, currentSetting())
    }
}
