/*
 * Builds the page map for an appliance pairing flow from a PairingFlowConfiguration: which pages
 * exist, what arguments each page carries and which page each error screen leads to next.
 * buildNavigationConfiguration is the entry point. It adds pages to a single
 * NavigationConfiguration.Builder in a fixed sequence chosen by pairing type, RCU association mode
 * and flags, then wraps the builder's pages and start key with the over-Wi-Fi nav graph. Every
 * page is made by createPageConfiguration, which writes title, optional instruction, optional help
 * title and the backable flag into the page's argument Bundle. createPage and the two error-page
 * helpers wrap it for error screens with a computed next page key, while addPages and
 * addVideoHowTo mutate the shared builder.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.configuration.helper

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modpairingiotcore.extension.emptyBundle
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.PairingFlowConfiguration
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pagekeys.ErrorPageKeys as PairingErrorPageKeys

/**
 * Holds no state of its own; each method either returns a newly constructed PageConfiguration or
 * mutates the NavigationConfiguration.Builder it is handed.
 */
object PairingNavigationConfigurationHelper {
    /**
     * Registers each entry of configuration.additionalPages under its own key, in the map's
     * iteration order; an empty map adds nothing. It is called right after addVideoHowTo in the
     * BLE, Wifi and Standalone branches.
     */
    fun addPages(
        builder: NavigationConfiguration.Builder,
        configuration: PairingFlowConfiguration
    ) {
        configuration.additionalPages.forEach { (pageKey, pageConfiguration) ->
            builder.addPage(
                pageKey,
                pageConfiguration
            )
        }
    }

    /**
     * Creates a page configuration with all necessary parameters
     * for instructions page or connection page.
     */
    private fun createPage(
        navigationId: Int,
        titleResId: Int,
        instructionResId: Int,
        nextPageKey: String,
        helpLink: HelpLink? = null
    ): PageConfiguration {
        // Forwards with isBackable and isMainStep left false, no error pages and the default
        // bundle, so every error page built through here is neither backable nor a main step and
        // has no nested error pages; only the next page key and the optional help link vary.
        return createPageConfiguration(
            navigationId = navigationId,
            titleResId = titleResId,
            instructionResId = instructionResId,
            nextPageKey = nextPageKey,
            helpLink = helpLink
        )
    }

    /**
     * Generates page configuration with all necessary parameters
     * in additional pages bundle.
     */
    fun createPageConfiguration(
        @IdRes navigationId: Int,
        @StringRes titleResId: Int,
        @StringRes instructionResId: Int? = null,
        isBackable: Boolean = false,
        nextPageKey: String? = null,
        isMainStep: Boolean = false,
        errorPagesConfiguration: Map<String, PageConfiguration> = emptyMap(),
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = emptyBundle()
    ): PageConfiguration {
        // Only the help link's text resource goes into the arguments; the whole HelpLink is also
        // passed to the constructor below.
        val helpTitleResId: Int? = helpLink?.textResourceId

        // The title is written unconditionally, including the value 0 passed for the naming and
        // ask-pairing-code pages.
        additionalBundle.putInt(
            "title",
            titleResId
        )
        // A null instruction leaves "instruction" absent, but 0 is not null and is stored: the
        // non-BLE find-pairing-code page passes 0 and so gets an "instruction" entry of 0.
        instructionResId?.let { nonNullResId ->
            additionalBundle.putInt(
                "instruction",
                nonNullResId
            )
        }
        // "help_title" is present only when a help link was given; pages without one carry no such
        // key.
        helpTitleResId?.let { helpResId ->
            additionalBundle.putInt(
                "help_title",
                helpResId
            )
        }
        // The passed-in bundle is changed in place, so a caller supplying its own additionalBundle
        // sees these keys added to it and any existing entries with the same names overwritten.
        additionalBundle.putBoolean(
            "is_backable",
            isBackable
        )

        // The same isBackable value
        // goes both to the constructor and into additionalBundle under "is_backable", so the two
        // always agree.
        return PageConfiguration(
            navigationActionId = navigationId,
            isMainStep = isMainStep,
            isBackable = isBackable,
            nextPageKey = nextPageKey,
            previousPageKey = null,
            errorPagesKeys = errorPagesConfiguration,
            helpLink = helpLink,
            arguments = additionalBundle
        )
    }

    /**
     * Handle navigation configuration following flow configuration.
     */
    fun buildNavigationConfiguration(
        pairingFlowConfiguration: PairingFlowConfiguration,
        isNamingRequired: Boolean
    ): NavigationConfiguration {
        // One builder collects every page, and each block below adds to it in turn, so the order
        // of these blocks is the order of the addPage calls.
        val builder = NavigationConfiguration.Builder()

        // Prerequisites are displayed before appliance selection page. Check not null and not empty.
        if (!pairingFlowConfiguration.prerequisites.isNullOrEmpty()) {
            // Added for every pairing type, ahead of the type-specific pages, whenever the
            // prerequisites list has at least one entry; it does not set firstPageKey.
            builder.addPage(
                PageKeys.PREREQUISITES.key,
                createPageConfiguration(
                    navigationId = R.id.prerequisiteFragment,
                    titleResId = R.string.pairingiot_introduction_title
                )
            )
        }

        // Pairing type impacts navigation
        when (pairingFlowConfiguration.pairingType) {
            is PairingType.BLE, is PairingType.Wifi -> {
                // Optionally add the appliance selection page
                if (pairingFlowConfiguration.isCalledFromApplianceSelection) {
                    // The start key is set only on this path. For flows not called from appliance
                    // selection, including the None branch that also adds the selection page,
                    // startPageKey is whatever the builder holds by default.
                    builder.firstPageKey = PageKeys.APPLIANCE_SELECTION.key
                    builder.addPage(
                        PageKeys.APPLIANCE_SELECTION.key,
                        createPageConfiguration(
                            navigationId = R.id.goToApplianceSelectionFragment,
                            titleResId = R.string.pairingiot_applianceselection_title_android,
                            isBackable = true,
                            isMainStep = false
                        )
                    )
                }

                // Naming is added whenever selection happens in this flow or the caller requires
                // it; for example isCalledFromApplianceSelection=false with isNamingRequired=true
                // still adds the naming page, with title 0.
                if (pairingFlowConfiguration.isCalledFromApplianceSelection || isNamingRequired) {
                    builder.addPage(
                        PageKeys.APPLIANCE_NAMING.key,
                        createPageConfiguration(
                            navigationId = R.id.goToApplianceNamingFragment,
                            titleResId = 0,
                            isBackable = true,
                            isMainStep = false
                        )
                    )
                }

                // Adds the video page only for VideoHowToConfiguration.WithVideo.
                addVideoHowTo(builder, pairingFlowConfiguration)

                // Caller-supplied extra pages go in after the video page and before the activation
                // and connection pages.
                addPages(builder, pairingFlowConfiguration)

                // Optionally add the hotspot activation page
                if (pairingFlowConfiguration.isPairingModeEnabledByDefault.not()) {
                    // The activation page exists only when pairing mode is not on by default. The
                    // error pages below pick ASSOCIATION_MODE_ACTIVATION as next page only under
                    // that same condition, so they point to it only when it was added here.
                    builder.addPage(
                        PageKeys.ASSOCIATION_MODE_ACTIVATION.key,
                        createPageConfiguration(
                            navigationId = R.id.goToHotspotActivationFragment,
                            titleResId = R.string.pairingiot_associationmodeactivation_title,
                            isBackable = true,
                            isMainStep = true,
                            helpLink = HelpLink(
                                R.string.pairingiot_associationmodeactivation_help_link,
                                HelpTypeContent.ASSOCIATION_MODE_ACTIVATION
                            )
                        )
                    )
                }

                // Wifi specific pages
                if (pairingFlowConfiguration.pairingType is PairingType.Wifi) {
                    // Only Wifi gets the hotspot warning; BLE goes to product connection without
                    // it, and both types share the rest of this branch.
                    builder.addPage(
                        PageKeys.HOTSPOT_CONNECTION_WARNING.key,
                        createPageConfiguration(
                            navigationId = R.id.goToHotspotConnectionWarningFragment,
                            titleResId = R.string.pairingiot_hotspotconnectionwarning_title,
                            instructionResId = R.string.pairingiot_hotspotconnectionwarning_instructions_android,
                            isBackable = true,
                            isMainStep = true,
                            helpLink = HelpLink(
                                R.string.pairingiot_hotspotconnectionwarning_help_link,
                                HelpTypeContent.ASSOCIATION_MODE_ACTIVATION
                            )
                        )
                    )
                }

                // Specifics errors pages
                builder.addPage(
                    PageKeys.PRODUCT_CONNECTION.key,
                    createPageConfiguration(
                        navigationId = R.id.goToProductConnectionFragment,
                        titleResId = R.string.pairingiot_productconnection_title,
                        isBackable = true,
                        isMainStep = true,
                        errorPagesConfiguration = mapOf(
                            ErrorPageKeys.PRODUCT_CONNECTION_ERROR.key to createConnectionErrorPage(
                                navigationId = R.id.goToConnectionErrorBleFragment,
                                isPairingModeDisabled = !pairingFlowConfiguration.isPairingModeEnabledByDefault,
                                isApplianceAutoDetected = pairingFlowConfiguration.isApplianceAutoDetected
                            )
                        )
                    )
                )
                // Its single error, the Wi-Fi list connection error, reuses the product-connection
                // error rule with a different fragment, so when pairing mode is on by default the
                // user returns to PRODUCT_CONNECTION.
                builder.addPage(
                    PageKeys.SELECT_WIFI.key,
                    createPageConfiguration(
                        navigationId = R.id.goToSelectWifiFragment,
                        titleResId = R.string.pairingiot_credentials_title,
                        isBackable = true,
                        isMainStep = true,
                        errorPagesConfiguration = mapOf(
                            ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key to createConnectionErrorPage(
                                navigationId = R.id.goToHotspotConnectionErrorFragment,
                                isPairingModeDisabled = !pairingFlowConfiguration.isPairingModeEnabledByDefault,
                                isApplianceAutoDetected = pairingFlowConfiguration.isApplianceAutoDetected
                            )
                        )
                    )
                )
                // Maps seven error keys, each of whose next page depends only on
                // isPairingModeEnabledByDefault and isApplianceAutoDetected. INTERNET and
                // THREE_TIMES share createInternetErrorPage and so are identical, and
                // PRODUCT_CONNECTION_ERROR is built with the same arguments as on the product
                // connection page. Only the IoT error carries a help link, so only its arguments
                // get "help_title".
                builder.addPage(
                    PageKeys.APPLIANCE_CONNECTION.key,
                    createPageConfiguration(
                        navigationId = R.id.goToApplianceConnectionFragment,
                        titleResId = R.string.pairingiot_producttowificonnection_title,
                        isBackable = true,
                        isMainStep = true,
                        errorPagesConfiguration = mapOf(
                            ErrorPageKeys.HOTSPOT_CONNECTION_LOST_ERROR.key to createPage(
                                navigationId = R.id.goToHotspotConnectionLostErrorFragment,
                                titleResId = R.string.pairingiot_productconnection_error_title,
                                instructionResId = R.string.pairingiot_error_code_instructions_android,
                                nextPageKey = if (pairingFlowConfiguration.isApplianceAutoDetected) {
                                    // Auto-detected appliances go back to selection. Otherwise
                                    // activation is used only when pairing mode is disabled, and
                                    // product connection is retried when it is on by default.
                                    PageKeys.APPLIANCE_SELECTION.key
                                } else if (pairingFlowConfiguration.isPairingModeEnabledByDefault.not()) {
                                    PageKeys.ASSOCIATION_MODE_ACTIVATION.key
                                } else {
                                    // With pairing mode on by default and
                                    // isApplianceAutoDetected=false this leads back to
                                    // PRODUCT_CONNECTION; auto detection alone sends the user to
                                    // APPLIANCE_SELECTION whatever the pairing mode, unlike the
                                    // Wi-Fi errors below.
                                    PageKeys.PRODUCT_CONNECTION.key
                                }
                            ),
                            ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key to createPage(
                                navigationId = R.id.goToApplianceConnectionErrorWifiFragment,
                                titleResId = R.string.pairingiot_modemconnection_error_title,
                                instructionResId = R.string.pairingiot_error_code_instructions_android,
                                nextPageKey = when {
                                    // Here auto detection leads to selection only when pairing
                                    // mode is also disabled; for example enabled-by-default=true
                                    // with auto detection gives SELECT_WIFI.
                                    pairingFlowConfiguration.isPairingModeEnabledByDefault.not() &&
                                        pairingFlowConfiguration.isApplianceAutoDetected -> PageKeys.APPLIANCE_SELECTION.key
                                    // The combined condition must be tested first; otherwise every
                                    // disabled case would stop at this branch and
                                    // APPLIANCE_SELECTION would never be chosen.
                                    pairingFlowConfiguration.isPairingModeEnabledByDefault.not() -> PageKeys.ASSOCIATION_MODE_ACTIVATION.key
                                    else -> PageKeys.SELECT_WIFI.key
                                }
                            ),
                            ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI_WRONG_PASSWORD.key to createPage(
                                navigationId = R.id.goToApplianceConnectionErrorWifiWrongPasswordFragment,
                                titleResId = R.string.pairingiot_modemconnection_error_title,
                                instructionResId = R.string.pairingiot_error_code_instructions_android,
                                nextPageKey = when {
                                    // Same table as the plain Wi-Fi error and as
                                    // createInternetErrorPage, only the fragment differs; with
                                    // pairing mode on by default the user re-enters credentials on
                                    // SELECT_WIFI.
                                    pairingFlowConfiguration.isPairingModeEnabledByDefault.not() &&
                                        pairingFlowConfiguration.isApplianceAutoDetected -> PageKeys.APPLIANCE_SELECTION.key
                                    pairingFlowConfiguration.isPairingModeEnabledByDefault.not() -> PageKeys.ASSOCIATION_MODE_ACTIVATION.key
                                    else -> PageKeys.SELECT_WIFI.key
                                }
                            ),
                            ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET.key to createInternetErrorPage(
                                isPairingModeDisabled = !pairingFlowConfiguration.isPairingModeEnabledByDefault,
                                isApplianceAutoDetected = pairingFlowConfiguration.isApplianceAutoDetected
                            ),
                            ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key to createPage(
                                navigationId = R.id.goToApplianceConnectionErrorIotFragment,
                                titleResId = R.string.pairingiot_iotconnection_error_title,
                                instructionResId = R.string.pairingiot_error_code_instructions_android,
                                nextPageKey = if (pairingFlowConfiguration.isApplianceAutoDetected) {
                                    // Same rule as the hotspot-lost error: auto-detected
                                    // appliances go to selection, activation is used only when
                                    // pairing mode is disabled, and product connection otherwise.
                                    PageKeys.APPLIANCE_SELECTION.key
                                } else if (pairingFlowConfiguration.isPairingModeEnabledByDefault.not()) {
                                    PageKeys.ASSOCIATION_MODE_ACTIVATION.key
                                } else {
                                    PageKeys.PRODUCT_CONNECTION.key
                                },
                                helpLink = HelpLink(
                                    R.string.pairingiot_error_cantconnect_help_link,
                                    HelpTypeContent.APPLIANCE_CONNECTION_ERROR
                                )
                            ),
                            ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_THREE_TIMES.key to createInternetErrorPage(
                                isPairingModeDisabled = !pairingFlowConfiguration.isPairingModeEnabledByDefault,
                                isApplianceAutoDetected = pairingFlowConfiguration.isApplianceAutoDetected
                            ),
                            ErrorPageKeys.PRODUCT_CONNECTION_ERROR.key to createConnectionErrorPage(
                                navigationId = R.id.goToConnectionErrorBleFragment,
                                isPairingModeDisabled = !pairingFlowConfiguration.isPairingModeEnabledByDefault,
                                isApplianceAutoDetected = pairingFlowConfiguration.isApplianceAutoDetected
                            )
                        )
                    )
                )
            }
            is PairingType.Standalone -> {
                // Standalone flows get only the video page and the caller's extra pages here, with
                // no selection, naming, activation or connection pages; the RCU and
                // congratulations pages below can still follow.
                addVideoHowTo(builder, pairingFlowConfiguration)

                addPages(builder, pairingFlowConfiguration)
            }
            is PairingType.None -> {
                // For None the selection page is added without setting firstPageKey, unlike the
                // BLE/Wifi path, and no other type-specific page is added.
                builder.addPage(
                    PageKeys.APPLIANCE_SELECTION.key,
                    createPageConfiguration(
                        navigationId = R.id.goToApplianceSelectionFragment,
                        titleResId = R.string.pairingiot_applianceselection_title_android,
                        isBackable = true,
                        isMainStep = false
                    )
                )
            }
        }

        // Rcu association
        if (pairingFlowConfiguration.rcuAssociationMode is PairingRcuAssociationMode.RcuAssociation) {
            // These three pages are added only in RCU association mode, after the type-specific
            // pages and before congratulations; the condition does not check the pairing type, so
            // they can follow any branch above.
            builder.addPage(
                PageKeys.FIND_PAIRING_CODE.key,
                if (pairingFlowConfiguration.pairingType is PairingType.BLE) {
                    // BLE gets the not-standalone title and an instruction text; every other
                    // pairing type takes the else branch.
                    createPageConfiguration(
                        navigationId = R.id.action_global_findPairingCodeFragment,
                        titleResId = R.string.pairingiot_associationcode_notstandalone_title,
                        instructionResId = R.string.pairingiot_associationcode_notstandalone_instructions,
                        isMainStep = true,
                        helpLink = HelpLink(
                            R.string.pairingiot_associationcode_help_link,
                            HelpTypeContent.FIND_PAIRING_CODE
                        )
                    )
                } else {
                    // Passing 0 rather than leaving the default null makes createPageConfiguration
                    // store "instruction" as 0 in the arguments.
                    createPageConfiguration(
                        navigationId = R.id.action_global_findPairingCodeFragment,
                        titleResId = R.string.pairingiot_associationcode_title,
                        instructionResId = 0,
                        isMainStep = true,
                        helpLink = HelpLink(
                            R.string.pairingiot_associationcode_help_link,
                            HelpTypeContent.FIND_PAIRING_CODE
                        )
                    )
                }
            )
            // Its error key comes from the web-view module's ErrorPageKeys, imported as
            // PairingErrorPageKeys, not from the core ErrorPageKeys used elsewhere; the page has
            // title 0 and is neither backable nor a main step, and its error page uses the same
            // string for title and instruction.
            builder.addPage(
                PageKeys.ASK_PAIRING_CODE.key,
                createPageConfiguration(
                    navigationId = R.id.action_global_askPairingCode,
                    titleResId = 0,
                    errorPagesConfiguration = mapOf(
                        PairingErrorPageKeys.PAIRING_ERROR.key to createPage(
                            navigationId = R.id.action_askPairingCodeFragment_to_pairingErrorFragment,
                            titleResId = R.string.pairingiot_iotconnection_error_title,
                            instructionResId = R.string.pairingiot_iotconnection_error_title,
                            nextPageKey = if (pairingFlowConfiguration.pairingType is PairingType.BLE) {
                                // BLE retries from Wi-Fi selection and every other type asks for
                                // the code again; for example Wifi with RCU association returns to
                                // ASK_PAIRING_CODE.
                                PageKeys.SELECT_WIFI.key
                            } else {
                                PageKeys.ASK_PAIRING_CODE.key
                            }
                        )
                    )
                )
            )
            // Its pairing error and language error share one fragment action and the same
            // BLE-versus-other next-page rule as the ask-code error; they differ only in
            // instruction text.
            builder.addPage(
                PageKeys.PAIRING.key,
                createPageConfiguration(
                    navigationId = R.id.goToPairingFragment,
                    titleResId = R.string.pairingiot_producttoiot_title,
                    isBackable = true,
                    isMainStep = true,
                    errorPagesConfiguration = mapOf(
                        ErrorPageKeys.PAIRING_ERROR.key to createPage(
                            navigationId = R.id.action_pairingFragment_to_pairingErrorFragment,
                            titleResId = R.string.pairingiot_iotconnection_error_title,
                            instructionResId = R.string.pairingiot_iotconnection_error_title,
                            nextPageKey = if (pairingFlowConfiguration.pairingType is PairingType.BLE) {
                                PageKeys.SELECT_WIFI.key
                            } else {
                                PageKeys.ASK_PAIRING_CODE.key
                            }
                        ),
                        ErrorPageKeys.LANG_ERROR.key to createPage(
                            navigationId = R.id.action_pairingFragment_to_pairingErrorFragment,
                            titleResId = R.string.pairingiot_iotconnection_error_title,
                            instructionResId = R.string.pairingiot_iotconnection_error_lang_instructions,
                            nextPageKey = if (pairingFlowConfiguration.pairingType is PairingType.BLE) {
                                PageKeys.SELECT_WIFI.key
                            } else {
                                PageKeys.ASK_PAIRING_CODE.key
                            }
                        )
                    )
                )
            )
        }

        // Added last for every configuration, not backable and with no next page;
        // createPageConfiguration always leaves previousPageKey null, so no page built here
        // records a previous key.
        builder.addPage(
            PageKeys.CONGRATULATIONS.key,
            createPageConfiguration(
                navigationId = R.id.goToCongratulationsFragment,
                titleResId = R.string.pairingiot_congratulation_title,
                instructionResId = R.string.pairingiot_congratulation_description
            )
        )

                // Only the builder's pages and first page key are read; the flow id is fixed to
                // the over-Wi-Fi nav graph and the version to 0 for every configuration.
                return NavigationConfiguration(
            pages = builder.pages,
            startPageKey = builder.firstPageKey,
            flowId = R.xml.nav_graph_over_wifi,
            flowVersion = 0
        )
    }

    /**
     * Only WithVideo adds a page; WithoutVideo leaves the builder unchanged. Shared by the
     * BLE/Wifi and Standalone branches.
     */
    private fun addVideoHowTo(
        builder: NavigationConfiguration.Builder,
        configuration: PairingFlowConfiguration
    ) {
        when (configuration.videoHowToConfiguration) {
            is VideoHowToConfiguration.WithVideo -> {
                // Backable exactly when isCalledFromApplianceSelection is true, the same flag that
                // adds the selection page in the BLE/Wifi branch.
                builder.addPage(
                    PageKeys.VIDEO_HOW_TO.key,
                    createPageConfiguration(
                        navigationId = R.id.goToVideoHowToFragment,
                        titleResId = R.string.pairingiot_video_how_to_title,
                        instructionResId = R.string.pairingiot_video_how_to_instructions,
                        isBackable = configuration.isCalledFromApplianceSelection
                    )
                )
            }
            is VideoHowToConfiguration.WithoutVideo -> {
                // Nothing to do
            }
        }
    }

    /**
     * Builds the page used for both the internet and the three-times appliance errors; callers
     * pass isPairingModeDisabled as the negation of isPairingModeEnabledByDefault.
     */
    private fun createInternetErrorPage(
        isPairingModeDisabled: Boolean,
        isApplianceAutoDetected: Boolean
    ): PageConfiguration {
        return createPage(
            navigationId = R.id.goToApplianceConnectionErrorInternetFragment,
            titleResId = R.string.pairingiot_internetconnection_error_title,
            instructionResId = R.string.pairingiot_error_code_instructions_android,
            nextPageKey = when {
                // Worked cases: disabled and auto-detected gives APPLIANCE_SELECTION; disabled
                // only gives ASSOCIATION_MODE_ACTIVATION; not disabled gives SELECT_WIFI whatever
                // isApplianceAutoDetected is.
                isPairingModeDisabled && isApplianceAutoDetected -> PageKeys.APPLIANCE_SELECTION.key
                isPairingModeDisabled -> PageKeys.ASSOCIATION_MODE_ACTIVATION.key
                else -> PageKeys.SELECT_WIFI.key
            }
        )
    }

    /**
     * navigationId is a parameter so one title, instruction and next-page rule serve both the BLE
     * connection error fragment and the hotspot connection error fragment.
     */
    private fun createConnectionErrorPage(
        @IdRes navigationId: Int,
        isPairingModeDisabled: Boolean,
        isApplianceAutoDetected: Boolean
    ): PageConfiguration {
        return createPage(
            navigationId = navigationId,
            titleResId = R.string.pairingiot_productconnection_error_title,
            instructionResId = R.string.pairingiot_error_code_instructions_android,
            nextPageKey = when {
                // Same ordering as the internet rule, but the fallback is PRODUCT_CONNECTION: for
                // example pairing mode on by default with auto detection true still retries
                // product connection, since auto detection matters only when pairing mode is
                // disabled.
                isPairingModeDisabled && isApplianceAutoDetected -> PageKeys.APPLIANCE_SELECTION.key
                isPairingModeDisabled -> PageKeys.ASSOCIATION_MODE_ACTIVATION.key
                else -> PageKeys.PRODUCT_CONNECTION.key
            }
        )
    }
}
