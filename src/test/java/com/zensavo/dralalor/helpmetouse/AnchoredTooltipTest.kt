package com.zensavo.dralalor.helpmetouse

import com.zensavo.dralalor.idleUntil
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.di.helpMeToUseModule
import com.zensavo.modtooltips.di.helpMeToUseUiModule
import com.zensavo.modtooltips.model.TooltipAlignment
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCase
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnchoredTooltipTest {

    private val shown = mutableListOf<Int>()

    private val analytics = object : TooltipAnalyticsManager {
        override fun showTooltip(index: Int, tooltipConfiguration: TooltipConfiguration) {
            shown += index
        }
        override fun trackNext(tooltipConfiguration: TooltipConfiguration) = Unit
        override fun trackSkip(tooltipConfiguration: TooltipConfiguration) = Unit
        override fun trackFinish(tooltipConfiguration: TooltipConfiguration) = Unit
    }

    @After
    fun tearDown() {
        // The shown tooltips are stored for the whole process: other tests read them too
        runBlocking { getKoin().get<ClearHelpMeToUsePreferencesUseCase>().clear() }
        stopKoin()
    }

    // Runs the main looper's tasks a bounded number of times: once the tooltip shows, the looper does not settle
    // under Robolectric (see README "### home").
    private fun waitFor(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        idleUntil(step = {
            var tasks = 0
            while (!looper.isIdle && tasks < 500) {
                looper.runOneTask()
                tasks++
            }
        }, done = condition)
    }

    @Test
    fun anAnchoredTooltipShowsOnceTheSequenceStartsAndIsRecordedWhenPassed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        startKoin {
            androidContext(activity.applicationContext)
            modules(helpMeToUseModule, helpMeToUseUiModule, module { single<TooltipAnalyticsManager> { analytics } })
        }
        activity.setContent {
            GSComposeTheme(ComposeBrandedThemeId.ROWENTA.toComposeTheme(), darkTheme = false) {
                AspiTooltip(
                    tooltipConfiguration = TooltipConfiguration.Home.MultiProduct,
                    tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.Circle(),
                    tooltipAlignment = TooltipAlignment.Bottom,
                ) { Text("robot") }
            }
        }
        val coordinator = getKoin().get<ComposeTooltipCoordinator>()
        waitFor { false } // lets the anchor register
        coordinator.start()
        waitFor { shown.isNotEmpty() }
        // The only tooltip of the sequence is its first step
        assertEquals(listOf(1), shown)

        coordinator.hideTooltip()
        val shownIds = getKoin().get<GetShownTooltipsUseCase>()
        var recorded = emptyList<String>()
        waitFor {
            recorded = runBlocking { shownIds.observeShownTooltips(DralaLorHelpMeToUseType.Home).first() }
            recorded.isNotEmpty()
        }
        assertEquals(listOf("MULTI_PRODUCT"), recorded)
    }
}
