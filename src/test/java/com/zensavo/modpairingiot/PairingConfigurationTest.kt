package com.zensavo.modpairingiot

import com.zensavo.modpairingiot.configuration.PairingConfigurationOverWifi
import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiHotspotConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingResourcesConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PairingConfigurationTest {

    private val environment = PairingEnvironmentConfiguration("key", "FR", "fr", "brand", "app", "http://localhost", null)
    private val appliance = PairingApplianceConfiguration(
        "Robot", PairingApplianceConfiguration.ApplianceNicknameConfiguration.ShouldBeDefinedLater, "RB-1", "thing", null, null
    )

    @Test
    fun overWifiBuilderCarriesTheChainedSettingsIntoTheConfiguration() {
        val hotspot = PairingOverWifiHotspotConfiguration("Robot-XXXX", "secret", true, false)
        val configuration = PairingConfigurationOverWifi.Builder(hotspot, PairingOverWifiEnvironmentConfiguration("http://localhost"))
            .environment(environment)
            .salesforce(PairingSalesforceConfiguration("account"))
            .appliance(appliance)
            .pairingResources(PairingResourcesConfiguration(linkedMapOf(), emptyList()))
            .navigation(NavigationConfiguration.Builder().build())
            .themeId(42)
            .prerequisites(null)
            .build()

        assertEquals(environment, configuration.environment)
        assertEquals("account", configuration.salesforce.accountId)
        assertEquals(appliance, configuration.appliance)
        assertEquals(hotspot, configuration.hotspotConfiguration)
        assertEquals(42, configuration.flags)
        assertNull(configuration.prerequisiteConfiguration)
    }
}
