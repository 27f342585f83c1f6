package com.zensavo.modpairingiotoverwifi

import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.PairingFlowConfiguration
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.helper.PairingNavigationConfigurationHelper
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pagekeys.ErrorPageKeys as PairingErrorPageKeys
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pages a pairing flow goes through follow its pairing type and where it was started from. */
@RunWith(RobolectricTestRunner::class)
class PairingNavigationConfigurationTest {

    private fun flow(type: PairingType, fromApplianceSelection: Boolean, pairingModeOn: Boolean) =
        PairingFlowConfiguration(
            pairingType = type,
            rcuAssociationMode = PairingRcuAssociationMode.None,
            canProvideWifiList = false,
            isPairingModeEnabledByDefault = pairingModeOn,
            videoHowToConfiguration = VideoHowToConfiguration.WithoutVideo,
            prerequisites = listOf("Switch the robot on"),
            additionalPages = emptyList(),
            isCalledFromApplianceSelection = fromApplianceSelection
        )

    @Test
    fun wifiFlowFromApplianceSelectionStartsThereAndGoesThroughTheHotspot() {
        val wifi = PairingType.Wifi(Ssid.Known("robot_ap"), "")
        val navigation = PairingNavigationConfigurationHelper.buildNavigationConfiguration(flow(wifi, true, false), false)

        assertEquals(PageKeys.APPLIANCE_SELECTION.key, navigation.startPageKey)
        assertTrue(navigation.pages.containsKey(PageKeys.APPLIANCE_NAMING.key))
        assertTrue(navigation.pages.containsKey(PageKeys.ASSOCIATION_MODE_ACTIVATION.key))
        assertTrue(navigation.pages.containsKey(PageKeys.HOTSPOT_CONNECTION_WARNING.key))
    }

    @Test
    fun bleFlowWithPairingModeOnStartsOnPrerequisitesAndSkipsHotspotPages() {
        val navigation = PairingNavigationConfigurationHelper.buildNavigationConfiguration(flow(PairingType.BLE, false, true), false)

        assertEquals(PageKeys.PREREQUISITES.key, navigation.startPageKey)
        assertFalse(navigation.pages.containsKey(PageKeys.APPLIANCE_NAMING.key))
        assertFalse(navigation.pages.containsKey(PageKeys.ASSOCIATION_MODE_ACTIVATION.key))
        assertFalse(navigation.pages.containsKey(PageKeys.HOTSPOT_CONNECTION_WARNING.key))
    }

    @Test
    fun bleFlowWithPairingModeOnRetriesErrorsOnPagesItHas() {
        val rcu = PairingRcuAssociationMode.RcuAssociation("http://localhost:8080", "id", "brand", "FR", "fr")
        val navigation = PairingNavigationConfigurationHelper.buildNavigationConfiguration(
            flow(PairingType.BLE, false, true).copy(rcuAssociationMode = rcu), false
        )
        fun retryOf(page: PageKeys, error: String) =
            (navigation.pages.getValue(page.key).errorPagesKeys[error] as PageConfiguration).nextPageKey

        assertEquals(PageKeys.PRODUCT_CONNECTION.key, retryOf(PageKeys.APPLIANCE_CONNECTION, ErrorPageKeys.HOTSPOT_CONNECTION_LOST_ERROR.key))
        assertEquals(PageKeys.SELECT_WIFI.key, retryOf(PageKeys.ASK_PAIRING_CODE, PairingErrorPageKeys.PAIRING_ERROR.key))
        assertTrue(navigation.pages.containsKey(PageKeys.PRODUCT_CONNECTION.key))
        assertTrue(navigation.pages.containsKey(PageKeys.SELECT_WIFI.key))
    }
}
