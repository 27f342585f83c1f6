package com.zensavo.dralalor.deeplink

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCaseImpl
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    /** The appliance catalogue knows one appliance. */
    private val catalogue = object : GetApplianceByApplianceIdUseCase {
        override suspend fun getApplianceByApplianceId(applianceSelectionId: String): Appliance =
            if (applianceSelectionId == "rg7975") Appliance().apply { id = "rg7975"; thingType = "s75"; name = "X-plorer" }
            else throw NoSuchElementException(applianceSelectionId)
    }

    private val parser = DeepLinkParserImpl(catalogue,
        ShouldOpenUriInBrowserUseCaseImpl(ApplicationProvider.getApplicationContext<Context>().resources))

    private fun parse(link: String) = runBlocking { parser.parse(Uri.parse(link)) }

    @Test
    fun eachLinkGivesItsScreen() {
        val pairing = parse("aspitefal://app/appliance/autoselection?applianceId=rg7975") as AspiDeepLinkAction.StartPairing
        assertEquals("rg7975", pairing.robotConfig!!.reference)
        assertEquals("s75", pairing.robotConfig!!.displayName)
        // An appliance the catalogue doesn't know still starts the pairing, with nothing chosen
        assertEquals(AspiDeepLinkAction.StartPairing(null), parse("aspitefal://app/appliance/autoselection?applianceId=unknown"))
        assertEquals(AspiDeepLinkAction.GoToMaintenanceDetail(Maintenance.MaintenanceType.FILTERS),
            parse("aspitefal://app/dralalor/maintenance?nature=ROBOT_FILTERS"))
        assertEquals(AspiDeepLinkAction.GoToSchedules, parse("aspitefal://app/dralalor/schedules"))
        assertEquals(AspiDeepLinkAction.GoToContactUs, parse("aspitefal://app/contact_us"))
        // Unknown paths: an outside web page opens in the browser, the app's own links do nothing
        assertEquals(AspiDeepLinkAction.OpenBrowser(Uri.parse("https://example.org/offers")), parse("https://example.org/offers"))
        assertEquals(AspiDeepLinkAction.None, parse("aspitefal://app/unknown"))
    }
}
