/*
 * Builds the navigation configuration for the web-view pairing flow: four pages keyed by PageKeys,
 * each a PageConfiguration holding a navigation action id and an argument Bundle. Every page goes
 * through generatePageConfiguration, which fixes isCancelable to true and fills the Bundle through
 * generateBundle with the shared title, an optional instruction and help title, and the backable
 * flag. Error pages sit in their parent page's map under ErrorPageKeys, and each names the page to
 * go to next via nextPageKey.
 */
package com.zensavo.modpairingiotwithwebview.helper

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.zensavo.modpairingiotcore.extension.bundleOf
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.ErrorPageKeys
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys

/**
 * Helper class whose methods are used to generate a [NavigationConfiguration]
 */
internal class WithWebViewNavigationConfigurationHelper {

    /**
     * None of the four top-level pages sets nextPageKey; only the nested error pages do.
     */
    fun getDefaultNavigationConfiguration() =
        NavigationConfiguration.Builder(
            navigationGraphResId = R.navigation.nav_graph_with_webview
        ).addPage(
            pageKey = PageKeys.FIND_PAIRING_CODE.key,
            configuration = getFindPairingCodePageConfiguration()
        ).addPage(
            pageKey = PageKeys.ASK_PAIRING_CODE.key,
            configuration = getAskPairingCodeConfiguration()
        ).addPage(
            pageKey = PageKeys.PAIRING.key,
            configuration = getPairAccountWithApplianceConfiguration()
        ).addPage(
            pageKey = PageKeys.PAIRING_SUCCESS.key,
            configuration = getPairAccountWithApplianceSuccessConfiguration()
        ).build()

    /**
     * The help link's text resource also becomes the "help_title" argument, so the same string is
     * reachable from both the HelpLink and the fragment's Bundle.
     */
    private fun getFindPairingCodePageConfiguration() = generatePageConfiguration(
        actionId = R.id.action_global_findPairingCodeFragment,
        instructionResId = R.string.pairingiot_screenfull_pairingcode_instructions,
        helpLink = HelpLink(
            textResourceId = R.string.pairingiot_screenfull_pairingcode_help_link,
            helpTypeContent = HelpTypeContent.FIND_PAIRING_CODE
        )
    )

    /**
     * No instruction is passed, so this page's Bundle has no "instruction" key; its pairing error
     * leads back to this same page.
     */
    private fun getAskPairingCodeConfiguration() = generatePageConfiguration(
        actionId = R.id.action_global_askPairingCode,
        errorPagesConfiguration = mapOf(
            ErrorPageKeys.PAIRING_ERROR.key to generateErrorPageConfiguration(
                actionId = R.id.action_askPairingCodeFragment_to_pairingErrorFragment,
                instructionResId = R.string.pairingiot_screenfull_pairing_error_instruction,
                nextPageKey = PageKeys.ASK_PAIRING_CODE.key
            )
        )
    )

    /**
     * Both error keys use the same action to the same error fragment and differ only in
     * instruction text; either one returns to ASK_PAIRING_CODE.
     */
    private fun getPairAccountWithApplianceConfiguration() = generatePageConfiguration(
        actionId = R.id.action_askPairingCodeFragment_to_pairingFragment,
        errorPagesConfiguration = mapOf(
            ErrorPageKeys.PAIRING_ERROR.key to generateErrorPageConfiguration(
                actionId = R.id.action_pairingFragment_to_pairingErrorFragment,
                instructionResId = R.string.pairingiot_screenfull_pairing_error_instruction,
                nextPageKey = PageKeys.ASK_PAIRING_CODE.key
            ),
            ErrorPageKeys.LANG_ERROR.key to generateErrorPageConfiguration(
                actionId = R.id.action_pairingFragment_to_pairingErrorFragment,
                instructionResId = R.string.pairingiot_screenfull_lang_error_message,
                nextPageKey = PageKeys.ASK_PAIRING_CODE.key
            )
        )
    )

    /**
     * No error pages and no help link, so only title, instruction and is_backable reach the
     * Bundle.
     */
    private fun getPairAccountWithApplianceSuccessConfiguration() = generatePageConfiguration(
        actionId = R.id.action_pairingFragment_to_pairingSuccessFragment,
        instructionResId = R.string.pairingiot_generic_congratulations_instructions
    )

    /**
     * isBackable goes into both the PageConfiguration and the Bundle so the fragment can also read
     * it from its arguments; the default additionalBundle expression is evaluated on each call
     * that omits it.
     */
    private fun generatePageConfiguration(
        @IdRes actionId: Int,
        @StringRes instructionResId: Int? = null,
        isBackable: Boolean = false,
        nextPageKey: String? = null,
        errorPagesConfiguration: Map<String, PageConfiguration> = emptyMap(),
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = bundleOf()
    ) = PageConfiguration(
        actionId = actionId,
        isCancelable = true,
        isBackable = isBackable,
        nextPageKey = nextPageKey,
        errorPagesConfiguration = errorPagesConfiguration,
        helpLink = helpLink,
        additionalArgs = generateBundle(
            instructionResId = instructionResId,
            helpTitleResId = helpLink?.textResourceId,
            isBackable = isBackable,
            additionalBundle = additionalBundle
        )
    )

    /**
     * Error pages are never backable and must name a nextPageKey, while for regular pages it is
     * optional; they also get no error map of their own.
     */
    private fun generateErrorPageConfiguration(
        @IdRes actionId: Int,
        @StringRes instructionResId: Int,
        nextPageKey: String,
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = bundleOf()
    ) = generatePageConfiguration(
        actionId = actionId,
        instructionResId = instructionResId,
        isBackable = false,
        nextPageKey = nextPageKey,
        helpLink = helpLink,
        additionalBundle = additionalBundle
    )

    /**
     * Writes into the caller's Bundle and returns that same object, so any "title", "instruction",
     * "help_title" or "is_backable" entries already in additionalBundle are overwritten.
     */
    private fun generateBundle(
        @StringRes instructionResId: Int?,
        @StringRes helpTitleResId: Int?,
        isBackable: Boolean,
        additionalBundle: Bundle
    ): Bundle {
        // Every page gets the same flow title, whatever its own instruction.
        additionalBundle.putInt("title", R.string.pairingiot_screenfull_flow_title)
        // A null instruction leaves the key absent instead of storing 0, so readers can tell "no
        // instruction" from a resource id.
        instructionResId?.let { additionalBundle.putInt("instruction", instructionResId) }
        helpTitleResId?.let { additionalBundle.putInt("help_title", helpTitleResId) }
        additionalBundle.putBoolean("is_backable", isBackable)
        return additionalBundle
    }
}
