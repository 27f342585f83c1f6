package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.composeRoots
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.appliances.usecase.GetApplianceSelectionIllustrationUseCaseImpl
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.di.contactModule
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.OpenSavWebViewUseCase
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3ContactActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val opened = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    private fun contactIntent(): Intent {
        initializeCoreServices(context)
        loadKoinModules(listOf(contactModule, module {
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                }
            }
            factory<GetApplianceSelectionIllustrationUseCase> { GetApplianceSelectionIllustrationUseCaseImpl() }
            single<GetComposeThemeUseCase> { object : GetComposeThemeUseCase { override fun invoke() = CookeatComposeTheme } }
            single<OpenSavWebViewUseCase> {
                object : OpenSavWebViewUseCase {
                    override fun open(url: String, activity: ApplianceSelectionV3ContactActivity) { opened.add(url) }
                }
            }
        }))
        val uri = Uri.parse("${context.getString(R.string.app_scheme)}://${context.getString(R.string.app_host)}" +
                context.getString(R.string.appliance_selection_v3_contact_path) + "?EXTRA_URL=https%3A%2F%2Fsav.example%2Fcontact")
        return Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
    }

    @Test
    fun theContactPathOpensTheScreenWhoseTileOpensTheGivenAfterSalesUrl() {
        val intent = contactIntent()
        assertEquals(ApplianceSelectionV3ContactActivity::class.java.name,
                context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(ApplianceSelectionV3ContactActivity::class.java, intent).setup().get()
        activity.onSavClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("https://sav.example/contact"), opened)

        activity.onBackClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAfterSalesTileStandsAtTheTopOfTheListBelowTheTopBar() {
        val activity = Robolectric.buildActivity(ApplianceSelectionV3ContactActivity::class.java, contactIntent()).setup().get()
        val tag = context.getString(R.string.tag_appliance_selection_v3_contact_sav_tile_title)
        fun nodes() = activity.window.decorView.composeRoots()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val list = nodes().first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
        val title = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Only the list's 40dp top padding and the title's own 8dp stand between them
        assertEquals(48 * context.resources.displayMetrics.density, title.boundsInRoot.top - list.boundsInRoot.top, 1f)
    }
}
