/*
 * Builds the settings screen's five blocks once, showing or hiding product items from the current
 * appliance's robot config and from the notification and voice-assistant use cases, and publishes
 * them as the initial state. It then keeps collecting the current-appliance flow, handing each
 * availability value to observeApplianceAvailability, so the call returns only when that flow
 * ends. A private helper picks the product block's icon from the robot shape.
 */
package com.zensavo.dralalor.settings.list

import androidx.annotation.DrawableRes
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBlock
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBlockId
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItem
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId
import com.zensavo.modcore.ui.TextResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.loadSettingsBlocks(viewModel: SettingsListViewModel) {
    // The use case can return null; then robotConfig is null too, every config-gated item below is
    // dropped and the product icon falls back to the S40 drawable.
    val currentIotAppliance = viewModel.getCurrentIotApplianceUseCase()
    val robotConfig = currentIotAppliance?.robotConfig

    // Block order here is the published order: product, account, personal data, legal info, help;
    // the list is built once and not rebuilt for later appliance emissions in this function.
    val settingsListBlocks = buildList {
        this += SettingsListBlock(
            id = SettingsListBlockId.MY_PRODUCT,
            title = TextResource.fromResourceId(R.string.settings_device_label_title),
            iconResId = getSettingsDeviceLabelIcon(robotConfig),
            items = buildList {
                this += SettingsListItem(
                    id = SettingsListItemId.PRODUCT_INFO,
                    title = TextResource.fromString(viewModel.getRobotNameUseCase())
                )
                // Each config flag below is compared with true, so a null appliance, config or
                // flag counts as unsupported and leaves the item out.
                if (robotConfig?.isMapSupported == true) {
                    this += SettingsListItem(
                        id = SettingsListItemId.MAPS,
                        title = TextResource.fromResourceId(R.string.settings_maps_label_title)
                    )
                }
                if (robotConfig?.isBleCapable == true) {
                    this += SettingsListItem(
                        id = SettingsListItemId.FAVORITES,
                        title = TextResource.fromResourceId(R.string.settings_favorites_label_title)
                    )
                }
                if (robotConfig?.isVocalControlSupported == true) {
                    this += SettingsListItem(
                        id = SettingsListItemId.OBJECT_RECOGNITION,
                        title = TextResource.fromResourceId(R.string.settings_recognized_objects_label_title)
                    )
                }
                // Depends only on the notification settings use case, not on the robot config, so
                // this item can appear even with no current appliance.
                if (viewModel.getNotificationSettingsUseCase().isNotEmpty()) {
                    this += SettingsListItem(
                        id = SettingsListItemId.NOTIFICATION,
                        title = TextResource.fromResourceId(R.string.settings_notifications_label_title)
                    )
                }
            }
        )
        // The account, personal data, legal and help blocks use fixed icons; the first four
        // account items are always present.
        this += SettingsListBlock(
            id = SettingsListBlockId.MY_ACCOUNT,
            title = TextResource.fromResourceId(R.string.settings_account_label_title),
            iconResId = R.drawable.pct_mon_compte,
            items = buildList {
                this += SettingsListItem(
                    id = SettingsListItemId.PERSONAL_INFO,
                    title = TextResource.fromResourceId(R.string.settings_personal_informations_label_title)
                )
                this += SettingsListItem(
                    id = SettingsListItemId.LOGIN_DETAILS,
                    title = TextResource.fromResourceId(R.string.settings_connection_identifiers_label_title)
                )
                this += SettingsListItem(
                    id = SettingsListItemId.NEWSLETTER,
                    title = TextResource.fromResourceId(R.string.settings_newsletter_label_title)
                )
                this += SettingsListItem(
                    id = SettingsListItemId.THEMES,
                    title = TextResource.fromResourceId(R.string.settings_themes_label_title)
                )
                // An empty list of enabled voice assistants hides this entry.
                if (viewModel.getEnabledVoiceAssistantsUseCase().isNotEmpty()) {
                    this += SettingsListItem(
                        id = SettingsListItemId.VOICE_ASSISTANTS,
                        title = TextResource.fromResourceId(R.string.settings_voice_assistants_label_title)
                    )
                }
            }
        )
        // This block and the two after it are static: each always holds the same two items
        // whatever the appliance.
        this += SettingsListBlock(
            id = SettingsListBlockId.PERSONAL_DATA,
            title = TextResource.fromResourceId(R.string.settings_personal_data_label_title),
            iconResId = R.drawable.pct_donnees_perso,
            items = buildList {
                this += SettingsListItem(
                    id = SettingsListItemId.COOKIES,
                    title = TextResource.fromResourceId(R.string.settings_cookies_label_title)
                )
                this += SettingsListItem(
                    id = SettingsListItemId.PRIVACY_POLICY,
                    title = TextResource.fromResourceId(R.string.settings_personal_data_policy_label_title)
                )
            }
        )
        this += SettingsListBlock(
            id = SettingsListBlockId.LEGAL_INFO,
            title = TextResource.fromResourceId(R.string.settings_legal_information_label_title),
            iconResId = R.drawable.pct_infos_legales,
            items = buildList {
                this += SettingsListItem(
                    id = SettingsListItemId.TERMS_OF_USE,
                    title = TextResource.fromResourceId(R.string.settings_terms_of_use_label_title)
                )
                this += SettingsListItem(
                    id = SettingsListItemId.LEGAL_NOTICES,
                    title = TextResource.fromResourceId(R.string.settings_legals_notice_label_title)
                )
            }
        )
        this += SettingsListBlock(
            id = SettingsListBlockId.HELP,
            title = TextResource.fromResourceId(R.string.settings_legal_help_label_title),
            iconResId = R.drawable.pct_aide,
            items = buildList {
                this += SettingsListItem(
                    id = SettingsListItemId.FAQ,
                    title = TextResource.fromResourceId(R.string.settings_faq_label_title)
                )
                this += SettingsListItem(
                    id = SettingsListItemId.CONTACT_US,
                    title = TextResource.fromResourceId(R.string.settings_aftersales_label_title)
                )
            }
        )
    }
    // Published before collection starts because the collectLatest call below does not return
    // while the appliance flow keeps emitting.
    viewModel.publishActionResult(SettingsListViewModel.SettingsListActionResult.InitialSettingsBlocksLoaded(settingsListBlocks))

    // Each availability value goes to observeApplianceAvailability: NoAppliance closes the
    // settings, Available starts the settings and child-lock loads for that appliance.
    viewModel.observeCurrentIotApplianceUseCase().collectLatest { newApplianceAvailability ->
        observeApplianceAvailability(viewModel, newApplianceAvailability)
    }
}

/**
 * Maps the config's robot shape to the product block icon; a null anywhere along the config,
 * provider, drawables or shape chain yields the S40 drawable.
 */
@DrawableRes
private fun getSettingsDeviceLabelIcon(robotConfig: RobotConfig?): Int {
    return robotConfig?.resourcesProvider?.drawables?.robotShape?.let {
        // This inner return exits the function with the mapped drawable, so the elvis fallback is
        // reached only when the chain before let is null. The when is an expression over the enum,
        // so it must list every RobotShape and a new shape needs a branch to compile.
        return when (it) {
            RobotShape.S40 -> R.drawable.pct_mon_appareil_s40
            RobotShape.S45 -> R.drawable.pct_mon_appareil_s45
            RobotShape.S60 -> R.drawable.pct_mon_appareil_s60
            // Plus variants share the base model's drawable, e.g. S70_PLUS and S70 both give
            // pct_mon_appareil_s70; S380_PLUS uses the s380 drawable.
            RobotShape.S70, RobotShape.S70_PLUS -> R.drawable.pct_mon_appareil_s70
            RobotShape.S80 -> R.drawable.pct_mon_appareil_s80
            RobotShape.S85, RobotShape.S85_PLUS -> R.drawable.pct_mon_appareil_s85
            RobotShape.S130 -> R.drawable.pct_mon_appareil_s130
            RobotShape.S140, RobotShape.S140_PLUS -> R.drawable.pct_mon_appareil_s140
            RobotShape.S220, RobotShape.S220_PLUS -> R.drawable.pct_mon_appareil_s220
            RobotShape.S280 -> R.drawable.pct_mon_appareil_s280
            RobotShape.S380_PLUS -> R.drawable.pct_mon_appareil_s380
            RobotShape.S580 -> R.drawable.pct_mon_appareil_s580
            RobotShape.SFC -> R.drawable.pct_mon_appareil_sfc
        }
    } ?: R.drawable.pct_mon_appareil_s40
}
