package com.zensavo.modtooltips

import androidx.test.core.app.ApplicationProvider
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl
import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferencesImpl
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeTooltipSequenceTest {

    private class Type(override val label: String) : HelpMeToUseType()

    private suspend fun <T> Flow<T>.await(predicate: (T) -> Boolean) = withTimeout(5_000) { first(predicate) }

    /** Tooltips show one at a time in their order; each dismissed one is remembered as shown. */
    @Test
    fun dismissingATooltipShowsTheNextOneAndRemembersIt() = runBlocking {
        val preferences = HelpMeToUsePreferencesImpl(ApplicationProvider.getApplicationContext())
        preferences.clearPreferences()
        val shown = GetShownTooltipsUseCaseImpl(preferences)
        val coordinator: ComposeTooltipCoordinator = ComposeTooltipCoordinatorImpl(
            SetShownTooltipsUseCaseImpl(preferences),
            shown,
            object : DispatcherProvider { override val defaultDispatcher = Dispatchers.Unconfined }
        )
        val home = Type("home-coordinator")
        coordinator.showTooltipAt("remote", home, 1)
        coordinator.showTooltipAt("map", home, 0)
        coordinator.showTooltipAt("settings", home, 2)

        coordinator.start()
        coordinator.observeTooltip("map", home).await { it == true }
        coordinator.observeEvents().await { it == true }

        coordinator.hideTooltip()
        coordinator.observeTooltip("remote", home).await { it == true }
        shown.observeShownTooltips(home).await { it == listOf("map") }

        coordinator.hideTooltip()
        coordinator.hideTooltip()
        coordinator.observeEvents().await { it == false }
        shown.observeShownTooltips(home).await { it.sorted() == listOf("map", "remote", "settings") }
        Unit
    }

    /** The home starts the sequence as it opens, before its anchors register: a tooltip not shown yet still joins it. */
    @Test
    fun aTooltipRegisteredAfterTheStartIsShown() = runBlocking {
        val preferences = HelpMeToUsePreferencesImpl(ApplicationProvider.getApplicationContext())
        preferences.clearPreferences()
        val coordinator: ComposeTooltipCoordinator = ComposeTooltipCoordinatorImpl(
            SetShownTooltipsUseCaseImpl(preferences),
            GetShownTooltipsUseCaseImpl(preferences),
            object : DispatcherProvider { override val defaultDispatcher = Dispatchers.Unconfined }
        )
        val home = Type("home-late")
        coordinator.start()
        coordinator.showTooltipAt("map", home, 0)
        coordinator.observeTooltip("map", home).await { it == true }
        Unit
    }
}
