/*
 * Fills the pairing scope's shared objects from a pairing configuration, registers the optional
 * result listener with Koin, and opens the over-Wi-Fi pairing activity. Every scope write and the
 * listener declaration happen before startActivity is called. A nested sealed type names two
 * launch ways, plain and for result.
 */
package com.zensavo.modpairingiot

import android.app.Activity
import android.content.Intent
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modpairingiot.configuration.PairingConfigurationWithGlobalFlow
import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration.ApplianceNicknameConfiguration
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener
import com.zensavo.modpairingiotoverwifi.PairingIotOverWifiActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class PairingSwitcher : KoinComponent {
    /**
     * Koin is resolved through GlobalContext, so the listener declaration lands in the globally
     * started Koin instance, and GlobalContext.get() throws if Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Starts a pairing flow: the configuration goes into the pairing scope (the flow's settings,
     * the support chat url, the appliance, the resources) and the listener into Koin, where the
     * pairing activity's view model takes them; then the pairing activity opens on the
     * configuration's navigation.
     */
    fun launchIotPairing(
        activity: Activity,
        configuration: PairingConfigurationWithGlobalFlow,
        pairingResultListener: IotPairingResultListener?
    ) {
        val scope = getPairingScope()
        val flow = configuration.pairingFlowFlags
        scope.get<GlobalFlowInterface>().apply {
            pairingType = flow.pairingType
            rcuAssociationMode = flow.rcuAssociationMode
            // Null prerequisites become empty, so the flow object is never given null.
            prerequisites = flow.prerequisites.orEmpty()
            videoHowToConfiguration = flow.videoHowToConfiguration
        }
        // The error pages' support chat opens the environment's chat page
        scope.get<EnvironmentInterface>().appId = configuration.environment.errorSupportChatUrl.orEmpty()
        // The DCP url, which the SEB appliance is told to pair with and the internet checks ping
        scope.get<EnvironmentInterface>().country = configuration.environment.dcpUrl.orEmpty()
        // Without an appliance, the appliance and nickname objects keep whatever values they
        // already held.
        configuration.appliance?.let { appliance ->
            scope.get<ApplianceInterface>().apply {
                deviceId = appliance.name
                macAddress = appliance.key
                name = appliance.thingType
            }
            // A nickname is set only in the AlreadySet case; any other nickname configuration
            // writes null.
            scope.get<PairingApplianceInterface>().applianceNickname =
                (appliance.nicknameConfiguration as? ApplianceNicknameConfiguration.AlreadySet)?.nickname
        }
        scope.get<PairingResourcesInterface>().apply {
            // Generic erasure means this cast is not checked at runtime, so an entry of another
            // type surfaces as a ClassCastException only where it is read.
            @Suppress("UNCHECKED_CAST")
            overriddenResources = OverriddenResources(
                configuration.resourcesConfiguration.overriddenResources
                    as Map<OverriddenResources.OverriddenResourceType, Map<String, OverriddenResource>>
            )
            // Only elements that are OnboardingTip instances are kept; any others are dropped.
            tips = configuration.resourcesConfiguration.onboardingTips.filterIsInstance<OnboardingTip>()
        }
        // A null listener declares nothing, leaving any earlier declared listener registered;
        // allowOverride lets a new listener replace it.
        pairingResultListener?.let { getKoin().declare(it, allowOverride = true) }

        // The extras are keyed by plain strings, which the receiving activity has to read with the
        // same keys.
        activity.startActivity(
            Intent(activity, PairingIotOverWifiActivity::class.java)
                .putExtra("theme_id", configuration.flags)
                .putExtra("navigation_configuration", configuration.navigation)
        )
    }

    /**
     * Both subclasses carry no state; being classes rather than objects, their instances compare
     * by identity.
     */
    sealed class LaunchActivityWay {
        class LaunchActivity : LaunchActivityWay()
        class LaunchActivityForResult : LaunchActivityWay()
    }
}
