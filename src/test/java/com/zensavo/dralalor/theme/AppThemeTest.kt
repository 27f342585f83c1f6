package com.zensavo.dralalor.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.usecase.GetCurrentAppThemeUseCaseImpl
import com.zensavo.dralalor.theme.usecase.PublishAppDefaultNightModeUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    @Test
    fun theStoredDarkModeChoiceSetsTheNightModeAndTheThemeStyle() {
        // Hawk is static: start from a new, empty store
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val repository = AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl())
        val publishNightMode = PublishAppDefaultNightModeUseCaseImpl(repository)
        val currentTheme = GetCurrentAppThemeUseCaseImpl(repository)

        repository.setTheme(SmartForceTheme.Rowenta)
        repository.setDarkMode(true)
        publishNightMode.invoke()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(SmartForceTheme.Rowenta.darkTheme, currentTheme())

        repository.setDarkMode(false)
        publishNightMode.invoke()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(SmartForceTheme.Rowenta.lightTheme, currentTheme())

        // No choice: follow the system, with the theme's own style
        repository.setDarkMode(null)
        publishNightMode.invoke()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals(SmartForceTheme.Rowenta.theme, currentTheme())
    }
}
