package com.zensavo.dralalor.settings.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.settings.theme.model.AppThemeMode
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCaseImpl
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import com.zensavo.modcore.service.core.initializeCoreServices
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppThemeSettingActivityTest {

    /** A theme change recreates every AppCompat screen still open: earlier tests' screens are not this test's. */
    @org.junit.Before
    fun forgetEarlierScreens() {
        val delegates = androidx.appcompat.app.AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        delegates.isAccessible = true
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    /** The screen ticks the stored theme; picking one stores it, switches the night mode and shows the stored choice. */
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
        initializeCoreServices(ApplicationProvider.getApplicationContext())
        loadKoinModules(module { viewModel { viewModel } })
        val activity = Robolectric.buildActivity(AppThemeSettingActivity::class.java).setup().get()
        val rows = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        fun ticked() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.view.View>(R.id.iv_item_selection_mark).isEnabled }
        assertEquals(listOf(false, false, true), ticked())

        rows.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(AppThemeMode.Dark, viewModel.stateFlow.value.appThemeMode)
        assertEquals(true, repository.isDarkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, published)
        assertEquals(listOf("display_theme_dark"), buttons)
    }
}
