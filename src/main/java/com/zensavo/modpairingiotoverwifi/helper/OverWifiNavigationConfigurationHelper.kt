/*
 * Builds the page configurations for an over-Wi-Fi pairing flow and puts them together into one
 * NavigationConfiguration bound to the nav_graph_over_wifi graph. Every page getter and every
 * private error getter ends in generatePageConfiguration. That method wraps a navigation action
 * id, step flags, an optional next-page key, error pages and a help link into a PageConfiguration.
 * It also uses generateBundle to write the page's title, optional instruction, optional help title
 * and backable flag into a Bundle. Error pages sit inside the configuration of the page that hosts
 * them, keyed by ErrorPageKeys strings, and each one names a PageKeys step to resume from. The
 * class holds no state, so every call builds new configuration objects.
 */
package com.zensavo.modpairingiotoverwifi.helper

import android.os.Build
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.zensavo.modcore.iot.pairing.overwifi.error.ErrorPageKeys
import com.zensavo.modpairingiotcore.extension.bundleOf
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys

class OverWifiNavigationConfigurationHelper {

    /**
     * Registers nine pages, each under its PageKeys key string, on a builder bound to the
     * over-Wi-Fi nav graph. Error pages are not registered here; they travel inside the
     * configurations of the pages that host them.
     */
    fun getDefaultNavigationConfiguration(): NavigationConfiguration {
        return NavigationConfiguration.Builder(R.navigation.nav_graph_over_wifi)
            .addPage(PageKeys.CHOOSE_NAME.key, getChooseNamePageConfiguration())
            .addPage(PageKeys.PLACE_PRODUCT.key, getPlaceProductPageConfiguration())
            .addPage(PageKeys.CHECK_CONNECTIVITY.key, getCheckConnectivityPageConfiguration())
            .addPage(
                PageKeys.HOTSPOT_CONNECTION_WARNING.key,
                getAccessPointConnectionWarningPageConfiguration()
            )
            .addPage(PageKeys.HOTSPOT_ACTIVATION.key, getHotspotActivationPageConfiguration())
            .addPage(PageKeys.HOTSPOT_CONNECTION.key, getHotspotConnectionPageConfiguration())
            .addPage(PageKeys.SELECT_WIFI.key, getSelectWifiPageConfiguration())
            .addPage(PageKeys.APPLIANCE_CONNECTION.key, getApplianceConnectionPageConfiguration())
            .addPage(PageKeys.CONGRATULATIONS.key, getCongratulationsPageConfiguration())
            .build()
    }

    // [Choose name]
    fun getChooseNamePageConfiguration(isBackable: Boolean = false): PageConfiguration {
        // The isBackable value is written both to the configuration and to the bundle's
        // is_backable entry. Its default of false holds unless a caller passes true.
        return generatePageConfiguration(
            actionId = R.id.goToChooseNameFragment,
            titleResId = R.string.pairingiot_overwifi_choosename_title,
            instructionResId = R.string.pairingiot_overwifi_choosename_instructions,
            isBackable = isBackable,
            isMainStep = true
        )
    }

    // [Place appliance]
    fun getPlaceProductPageConfiguration(): PageConfiguration {
        // A backable main step with instructions but no help link and no error pages.
        return generatePageConfiguration(
            actionId = R.id.goToPlaceProductFragment,
            titleResId = R.string.pairingiot_overwifi_placeproduct_title,
            instructionResId = R.string.pairingiot_overwifi_placeproduct_instructions,
            isBackable = true,
            isMainStep = true
        )
    }

    // [Check connectivity]
    fun getCheckConnectivityPageConfiguration(): PageConfiguration {
        // The instruction string is chosen on every call from the running device's SDK level:
        // below API 23 (Marshmallow) it uses a separate variant. The help link's text id is also
        // copied into the bundle as help_title.
        return generatePageConfiguration(
            actionId = R.id.goToCheckConnectivityFragment,
            titleResId = R.string.pairingiot_overwifi_checkconnectivity_title_android,
            instructionResId = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                R.string.pairingiot_overwifi_checkconnectivity_instructions_lower_marshmallow_android
            } else {
                R.string.pairingiot_overwifi_checkconnectivity_instructions_android
            },
            isBackable = true,
            isMainStep = true,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_checkconnectivity_help_link_android,
                HelpTypeContent.CHECK_CONNECTIVITY
            )
        )
    }

    fun getCheckBluetoothPageConfiguration(): PageConfiguration {
        // Uses the defaults of generatePageConfiguration for everything except backability, so it
        // is backable but not a main step and has no help link or error pages.
        return generatePageConfiguration(
            actionId = R.id.goToCheckBluetoothFragment,
            titleResId = R.string.pairingiot_overwifi_checkconnectivity_bluetooth_title_android,
            instructionResId = R.string.pairingiot_overwifi_checkconnectivity_bluetooth_instructions_android,
            isBackable = true
        )
    }

    fun getAccessPointConnectionWarningPageConfiguration(): PageConfiguration {
        // Shares the hotspot activation title string but uses its own warning instruction. Unlike
        // the hotspot activation page, it counts as a main step.
        return generatePageConfiguration(
            actionId = R.id.goToHotspotConnectionWarningFragment,
            titleResId = R.string.pairingiot_overwifi_hotspotactivation_title,
            instructionResId = R.string.pairingiot_overwifi_hotspotconnection_warning_instructions_android,
            isBackable = true,
            isMainStep = true
        )
    }

    // [Hotspot activation]
    fun getHotspotActivationPageConfiguration(): PageConfiguration {
        // Explicitly not a main step even though it is backable.
        return generatePageConfiguration(
            actionId = R.id.goToHotspotActivationFragment,
            titleResId = R.string.pairingiot_overwifi_hotspotactivation_title,
            instructionResId = R.string.pairingiot_overwifi_hotspotactivation_instructions,
            isBackable = true,
            isMainStep = false,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_hotspotactivation_help_link,
                HelpTypeContent.HOTSPOT_ACTIVATION
            )
        )
    }

    // [Hotspot connection]
    fun getHotspotConnectionPageConfiguration(): PageConfiguration {
        // No instruction is passed, so the bundle gets no instruction key. With the defaults the
        // page is neither backable nor a main step. Its one error page, keyed
        // HOTSPOT_CONNECTION_ERROR, resumes at hotspot activation.
        return generatePageConfiguration(
            actionId = R.id.goToHotspotConnectionFragment,
            titleResId = R.string.pairingiot_overwifi_hotspotconnection_title,
            errorPagesConfiguration = mapOf(
                ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key to getHotspotConnectionErrorPageConfiguration(
                    R.id.goToHotspotConnectionErrorFragment
                )
            )
        )
    }

    // [Select wifi]
    fun getSelectWifiPageConfiguration(): PageConfiguration {
        // A main step that is not backable. Its list error, keyed
        // SELECT_WIFI_LIST_CONNECTION_ERROR, is built by the same hotspot error getter with the
        // same action id, but as a separate PageConfiguration instance from the one held by the
        // hotspot connection page.
        return generatePageConfiguration(
            actionId = R.id.goToSelectWifiFragment,
            titleResId = R.string.pairingiot_overwifi_selectwifi_title,
            instructionResId = R.string.pairingiot_overwifi_selectwifi_instructions,
            isMainStep = true,
            errorPagesConfiguration = mapOf(
                ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key to getHotspotConnectionErrorPageConfiguration(
                    R.id.goToHotspotConnectionErrorFragment
                )
            )
        )
    }

    // [Appliance connection]
    fun getApplianceConnectionPageConfiguration(): PageConfiguration {
        // Hosts six error pages, each resuming at a different step. Losing the hotspot returns to
        // hotspot connection. The Wi-Fi, wrong-password, internet and IoT errors return to hotspot
        // activation. The three-times error goes back to product placement. The page itself has no
        // instruction and is neither backable nor a main step.
        return generatePageConfiguration(
            actionId = R.id.goToApplianceConnectionFragment,
            titleResId = R.string.pairingiot_overwifi_applianceconnection_title,
            errorPagesConfiguration = mapOf(
                ErrorPageKeys.HOTSPOT_CONNECTION_LOST_ERROR.key to getHotspotConnectionLostErrorPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key to getApplianceConnectionErrorWifiPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI_WRONG_PASSWORD.key to getApplianceConnectionErrorWifiWrongPasswordPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET.key to getApplianceConnectionErrorInternetPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key to getApplianceConnectionErrorIotPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_THREE_TIMES.key to getApplianceConnectionErrorThreeTimesPageConfiguration()
            )
        )
    }

    /**
     * Unlike the other error getters, it takes the action id as a parameter. Both callers pass
     * goToHotspotConnectionErrorFragment.
     */
    private fun getHotspotConnectionErrorPageConfiguration(actionId: Int): PageConfiguration {
        return generateErrorPageConfiguration(
            actionId = actionId,
            titleResId = R.string.pairingiot_overwifi_hotspotconnection_error_title,
            instructionResId = R.string.pairingiot_overwifi_hotspotconnection_error_instructions,
            nextPageKey = PageKeys.HOTSPOT_ACTIVATION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_hotspotconnection_error_help_link,
                HelpTypeContent.HOTSPOT_CONNECTION_WIFI_ERROR
            )
        )
    }

    /**
     * Reuses the hotspot connection error title and help link but uses an instruction about the
     * lost access point. It resumes at hotspot connection rather than at activation.
     */
    private fun getHotspotConnectionLostErrorPageConfiguration(): PageConfiguration {
        return generateErrorPageConfiguration(
            actionId = R.id.goToHotspotConnectionLostErrorFragment,
            titleResId = R.string.pairingiot_overwifi_hotspotconnection_error_title,
            instructionResId = R.string.pairingiot_overwifi_applianceconnection_error_no_access_point_connection,
            nextPageKey = PageKeys.HOTSPOT_CONNECTION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_hotspotconnection_error_help_link,
                HelpTypeContent.HOTSPOT_CONNECTION_WIFI_ERROR
            )
        )
    }

    private fun getApplianceConnectionErrorWifiPageConfiguration(): PageConfiguration {
        // Resumes at hotspot activation and uses the APPLIANCE_CONNECTION_ERROR help content type,
        // which it shares with the internet and IoT error pages.
        return generateErrorPageConfiguration(
            actionId = R.id.goToApplianceConnectionErrorWifiFragment,
            titleResId = R.string.pairingiot_overwifi_applianceconnection_error_wifi_title,
            instructionResId = R.string.pairingiot_overwifi_applianceconnection_error_wifi_instructions,
            nextPageKey = PageKeys.HOTSPOT_ACTIVATION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_wifi_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR
            )
        )
    }

    private fun getApplianceConnectionErrorWifiWrongPasswordPageConfiguration(): PageConfiguration {
        // The only error page here without a help link, so its bundle has no help_title key. It
        // shares the Wi-Fi error title but has its own password instruction.
        return generateErrorPageConfiguration(
            actionId = R.id.goToApplianceConnectionErrorWifiWrongPasswordFragment,
            titleResId = R.string.pairingiot_overwifi_applianceconnection_error_wifi_title,
            instructionResId = R.string.pairingiot_overwifi_applianceconnection_error_wifi_password_instructions,
            nextPageKey = PageKeys.HOTSPOT_ACTIVATION.key
        )
    }

    private fun getApplianceConnectionErrorInternetPageConfiguration(): PageConfiguration {
        return generateErrorPageConfiguration(
            actionId = R.id.goToApplianceConnectionErrorInternetFragment,
            titleResId = R.string.pairingiot_overwifi_applianceconnection_error_internet_title,
            instructionResId = R.string.pairingiot_overwifi_applianceconnection_error_internet_instructions,
            nextPageKey = PageKeys.HOTSPOT_ACTIVATION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_internet_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR
            )
        )
    }

    private fun getApplianceConnectionErrorIotPageConfiguration(): PageConfiguration {
        return generateErrorPageConfiguration(
            actionId = R.id.goToApplianceConnectionErrorIotFragment,
            titleResId = R.string.pairingiot_overwifi_applianceconnection_error_iot_title,
            instructionResId = R.string.pairingiot_overwifi_applianceconnection_error_iot_instructions,
            nextPageKey = PageKeys.HOTSPOT_ACTIVATION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_iot_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR
            )
        )
    }

    private fun getApplianceConnectionErrorThreeTimesPageConfiguration(): PageConfiguration {
        // Unlike the other appliance errors, this page restarts at PLACE_PRODUCT and uses the
        // after-sales help content type.
        return generateErrorPageConfiguration(
            actionId = R.id.goTopplianceConnectionThreeTimesErrorFragment,
            titleResId = R.string.pairingiot_overwifi_applianceconnection_error_three_times_title,
            instructionResId = R.string.pairingiot_overwifi_applianceconnection_error_three_times_instructions,
            nextPageKey = PageKeys.PLACE_PRODUCT.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_three_times_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR_AFTER_SALES
            )
        )
    }

    // [Congratulations]
    fun getCongratulationsPageConfiguration(): PageConfiguration {
        // A main step that is not backable and has no help link or error pages.
        return generatePageConfiguration(
            actionId = R.id.goToCongratulationsFragment,
            titleResId = R.string.pairingiot_generic_congratulations_title,
            instructionResId = R.string.pairingiot_generic_congratulations_instructions,
            isMainStep = true
        )
    }

    /**
     * Central factory called by every getter in this class. The bundle is derived from the same
     * arguments, so isBackable is stored twice: on the configuration and as is_backable in the
     * bundle. The help title is not a separate parameter; it is taken from helpLink's
     * textResourceId, and it stays absent when helpLink is null. In every call made here, the
     * fifth constructor argument is null.
     */
    fun generatePageConfiguration(
            @IdRes actionId: Int,
            @StringRes titleResId: Int,
            @StringRes instructionResId: Int? = null,
            isBackable: Boolean = false,
            nextPageKey: String? = null,
            isMainStep: Boolean = false,
            errorPagesConfiguration: Map<String, PageConfiguration> = emptyMap(),
            helpLink: HelpLink? = null,
            additionalBundle: Bundle = bundleOf()
    ): PageConfiguration {
        // The first five arguments are passed by position, so their order here must match
        // PageConfiguration's parameter order: action id, main-step flag, backable flag, next-page
        // key, then null.
        return PageConfiguration(
            actionId,
            isMainStep,
            isBackable,
            nextPageKey,
            null,
            errorPagesConfiguration = errorPagesConfiguration,
            helpLink = helpLink,
            bundle = generateBundle(
                titleResId = titleResId,
                instructionResId = instructionResId,
                helpTitleResId = helpLink?.textResourceId,
                isBackable = isBackable,
                additionalBundle = additionalBundle
            )
        )
    }

    /**
     * Error pages are never backable and never main steps, always carry an instruction and a
     * next-page key, and have no nested error pages. The arguments before helpLink are positional
     * and follow generatePageConfiguration's order (actionId, titleResId, instructionResId,
     * isBackable, nextPageKey, isMainStep). Reordering that signature would therefore silently
     * move the two false flags and the next-page key into other parameters.
     */
    private fun generateErrorPageConfiguration(
        @IdRes actionId: Int,
        @StringRes titleResId: Int,
        @StringRes instructionResId: Int,
        nextPageKey: String,
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = bundleOf()
    ): PageConfiguration {
        return generatePageConfiguration(actionId, titleResId, instructionResId, false, nextPageKey, false, helpLink = helpLink, additionalBundle = additionalBundle)
    }

    private fun generateBundle(
            @StringRes titleResId: Int,
            @StringRes instructionResId: Int?,
            @StringRes helpTitleResId: Int?,
            isBackable: Boolean,
            additionalBundle: Bundle
    ): Bundle {
        // Writes into the given bundle and returns that same instance, so a caller-supplied bundle
        // is changed in place. The default argument bundleOf() is evaluated again on every call.
        // The keys written here overwrite any same-named entries already in additionalBundle.
        return additionalBundle.apply {
            putInt("title", titleResId)
            // Inside apply on the Int, this is the id, and putInt resolves to the enclosing
            // Bundle. A null id leaves the key out rather than storing a value, as on the hotspot
            // connection and appliance connection pages.
            instructionResId?.apply { putInt("instruction", this) }
            // Same pattern for the help title. For example, the check connectivity page stores its
            // help link text id under help_title, while pages without a help link have no such
            // key.
            helpTitleResId?.apply { putInt("help_title", this) }
            // Written for every page, so is_backable is always present. It is false on every error
            // page.
            putBoolean("is_backable", isBackable)
        }
    }
}
