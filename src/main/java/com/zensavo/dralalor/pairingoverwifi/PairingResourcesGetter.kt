package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modpairingiot.configuration.bean.PairingResourcesConfiguration
import com.zensavo.modpairingiotcore.appliance.AdditionalPage
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.helper.PairingNavigationConfigurationHelper
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys

/**
 * Helper used to set pairing application custom resources.
 */
object PairingResourcesGetter {
    /**
     * Builds the pairing resource overrides for one robot: images, animations, instructions, error
     * page and onboarding tips. Local ones are chosen per shape. This call can throw when a shape
     * has no resource, which always happens for SFC.
     */
    fun createPairingResourcesConfiguration(
        videoUrl: String?,
        robotConfig: RobotConfig
    ): PairingResourcesConfiguration {
        // Each entry maps a screen key to the resource that replaces the module's default. The
        // builder is filled inside also and built once at the end.
        return PairingResourcesConfiguration.Builder().also {
            val resourcesProvider = robotConfig.resourcesProvider
            val drawableProvider = resourcesProvider.drawables
            val rawProvider = resourcesProvider.raws
            val stringProvider = resourcesProvider.strings
            // Assigning to overriddenResources replaces the whole map for this resource type. The
            // map is built as mutable so the apply block below can add SWITCH_ON after the fixed
            // entries.
            it.overriddenResources[OverriddenResources.OverriddenResourceType.IMAGE] = mutableMapOf(
                // Remote resources
                "VIDEO_HOW_TO" to OverriddenResource.ResourceImageUrl(videoUrl.orEmpty()),
                // Local images
                "CHOOSE_NAME" to OverriddenResource.ResourceId(drawableProvider.getProductNameDrawable()),
                "PLACE_PRODUCT_HELP" to OverriddenResource.ResourceId(R.drawable.ill_pairing_whereshouldiputmyproduct),
                "HOTSPOT_CONNECTION_ERROR_REBOOT" to OverriddenResource.ResourceId(drawableProvider.getApplianceRebootDrawable()),
                "APPLIANCE_CONNECTION_ERROR_WIFI_REBOOT" to OverriddenResource.ResourceId(drawableProvider.getApplianceRebootDrawable()),
                "APPLIANCE_CONNECTION_ERROR_IOT_REBOOT" to OverriddenResource.ResourceId(drawableProvider.getApplianceRebootDrawable()),
                "PRODUCT_CONNECTION_ERROR_RESET" to OverriddenResource.ResourceId(drawableProvider.getApplianceResetDrawable()),
                "APPLIANCE_CONNECTION_ERROR_IOT_RESET" to OverriddenResource.ResourceId(drawableProvider.getApplianceResetDrawable()),
                "APPLIANCE_CONNECTION_ERROR_THREE_TIMES" to OverriddenResource.ResourceId(
                    when (drawableProvider.robotShape) {
                        // The image follows the drawable provider's shape, not robotConfig.shape,
                        // so a provider can lend another model's images.
                        RobotShape.S40 -> R.drawable.illu_noconnection_s40
                        RobotShape.S45 -> R.drawable.illu_noconnection_s45
                        RobotShape.S60 -> R.drawable.illu_noconnection_s60
                        RobotShape.S70, RobotShape.S70_PLUS -> R.drawable.illu_noconnection_s70
                        RobotShape.S80 -> R.drawable.illu_noconnection_s80
                        RobotShape.S130 -> R.drawable.illu_noconnection_s130
                        RobotShape.S85, RobotShape.S85_PLUS -> R.drawable.illu_noconnection_s85
                        RobotShape.S140, RobotShape.S140_PLUS -> R.drawable.illu_noconnection_s140
                        RobotShape.S220, RobotShape.S220_PLUS -> R.drawable.illu_noconnection_s220
                        RobotShape.S280 -> R.drawable.illu_noconnection_s280
                        // S380_PLUS shares the S580 image here, while the animations below use
                        // dedicated s380 files. Keep this in mind before adding an s380 drawable
                        // or changing the S580 one.
                        RobotShape.S380_PLUS,
                        RobotShape.S580 -> R.drawable.illu_noconnection_s580
                        // SFC has no image of its own and goes to the provider's
                        // throwResourceNotImplemented. Every shape in this when is listed with no
                        // else branch, so a new RobotShape value will not compile until it is
                        // mapped here.
                        RobotShape.SFC -> drawableProvider.throwResourceNotImplemented("illu_noconnection")
                    }
                )
            ).apply {
                // The SWITCH_ON entry is added only when robotConfig.shape is S60, S80 or S130,
                // but the image inside is picked by drawableProvider.robotShape. Any other
                // provider shape reaches throwResourceNotImplemented, so the two shapes must agree
                // for these three models.
                when (robotConfig.shape) {
                    RobotShape.S60,
                    RobotShape.S80,
                    RobotShape.S130 -> this["SWITCH_ON"] =
                        OverriddenResource.ResourceId(
                            when (drawableProvider.robotShape) {
                                RobotShape.S60 -> R.drawable.illu_switchonproduct_s60
                                RobotShape.S80 -> R.drawable.illu_switchonproduct_s80
                                RobotShape.S130 -> R.drawable.illu_switchonproduct_s130
                                else -> drawableProvider.throwResourceNotImplemented("illu_switchonproduct")
                            }
                        )
                    else -> {
                        // Nothing to do
                    }
                }
            }
            // All animations are chosen by the raw provider's shape. Shapes joined by a comma,
            // such as S70 and S70_PLUS, reuse one file. Every when lists all shapes with no else
            // branch, so each new shape must be added to all six.
            it.overriddenResources[OverriddenResources.OverriddenResourceType.ANIMATION] = mapOf(
                //Animations
                "HOTSPOT_ACTIVATION" to OverriddenResource.ResourceId(
                    when (rawProvider.robotShape) {
                        // Unlike the no-connection image, S380_PLUS has its own s380 file here.
                        RobotShape.S40 -> R.raw.anim_pressbutton_s40
                        RobotShape.S45 -> R.raw.anim_pressbutton_s45
                        RobotShape.S60 -> R.raw.anim_pressbutton_s60
                        RobotShape.S70, RobotShape.S70_PLUS -> R.raw.anim_pressbutton_s70
                        RobotShape.S80 -> R.raw.anim_pressbutton_s80
                        RobotShape.S140, RobotShape.S140_PLUS -> R.raw.anim_pressbutton_s140
                        RobotShape.S85, RobotShape.S85_PLUS -> R.raw.anim_pressbutton_s85
                        RobotShape.S130 -> R.raw.anim_pressbutton_s130
                        RobotShape.S220, RobotShape.S220_PLUS -> R.raw.anim_pressbutton_s220
                        RobotShape.S280 -> R.raw.anim_pressbutton_s280
                        RobotShape.S380_PLUS -> R.raw.anim_pressbutton_s380
                        RobotShape.S580 -> R.raw.anim_pressbutton_s580
                        RobotShape.SFC -> rawProvider.throwResourceNotImplemented("anim_pressbutton")
                    }
                ),
                "PRODUCT_CONNECTION_PRODUCT" to OverriddenResource.ResourceId(
                    when (rawProvider.robotShape) {
                        RobotShape.S40 -> R.raw.anim_wakeup_s40
                        RobotShape.S45 -> R.raw.anim_wakeup_s45
                        RobotShape.S60 -> R.raw.anim_wakeup_s60
                        RobotShape.S70, RobotShape.S70_PLUS -> R.raw.anim_wakeup_s70
                        RobotShape.S80 -> R.raw.anim_wakeup_s80
                        RobotShape.S140, RobotShape.S140_PLUS -> R.raw.anim_wakeup_s140
                        RobotShape.S85, RobotShape.S85_PLUS -> R.raw.anim_wakeup_s85
                        RobotShape.S130 -> R.raw.anim_wakeup_s130
                        RobotShape.S220, RobotShape.S220_PLUS -> R.raw.anim_wakeup_s220
                        RobotShape.S280 -> R.raw.anim_wakeup_s280
                        RobotShape.S380_PLUS -> R.raw.anim_wakeup_s380
                        RobotShape.S580 -> R.raw.anim_wakeup_s580
                        RobotShape.SFC -> rawProvider.throwResourceNotImplemented("anim_wakeup")
                    }
                ),
                "APPLIANCE_CONNECTION_CONNECTING" to OverriddenResource.ResourceId(
                    when (rawProvider.robotShape) {
                        RobotShape.S40 -> R.raw.anim_pairing_step1_s40
                        RobotShape.S45 -> R.raw.anim_pairing_step1_s45
                        RobotShape.S60 -> R.raw.anim_pairing_step1_s60
                        RobotShape.S70, RobotShape.S70_PLUS -> R.raw.anim_pairing_step1_s70
                        RobotShape.S80 -> R.raw.anim_pairing_step1_s80
                        RobotShape.S140, RobotShape.S140_PLUS -> R.raw.anim_pairing_step1_s140
                        RobotShape.S85, RobotShape.S85_PLUS -> R.raw.anim_pairing_step1_s85
                        RobotShape.S130 -> R.raw.anim_pairing_step1_s130
                        RobotShape.S220, RobotShape.S220_PLUS -> R.raw.anim_pairing_step1_s220
                        RobotShape.S280 -> R.raw.anim_pairing_step1_s280
                        RobotShape.S380_PLUS -> R.raw.anim_pairing_step1_s380
                        RobotShape.S580 -> R.raw.anim_pairing_step1_s580
                        RobotShape.SFC -> rawProvider.throwResourceNotImplemented("anim_pairing_step1")
                    }
                ),
                "APPLIANCE_CONNECTION_SECURING" to OverriddenResource.ResourceId(
                    when (rawProvider.robotShape) {
                        RobotShape.S40 -> R.raw.anim_pairing_step2_s40
                        RobotShape.S45 -> R.raw.anim_pairing_step2_s45
                        RobotShape.S60 -> R.raw.anim_pairing_step2_s60
                        RobotShape.S70, RobotShape.S70_PLUS -> R.raw.anim_pairing_step2_s70
                        RobotShape.S80 -> R.raw.anim_pairing_step2_s80
                        RobotShape.S140, RobotShape.S140_PLUS -> R.raw.anim_pairing_step2_s140
                        RobotShape.S85, RobotShape.S85_PLUS -> R.raw.anim_pairing_step2_s85
                        RobotShape.S130 -> R.raw.anim_pairing_step2_s130
                        RobotShape.S220, RobotShape.S220_PLUS -> R.raw.anim_pairing_step2_s220
                        RobotShape.S280 -> R.raw.anim_pairing_step2_s280
                        RobotShape.S380_PLUS -> R.raw.anim_pairing_step2_s380
                        RobotShape.S580 -> R.raw.anim_pairing_step2_s580
                        RobotShape.SFC -> rawProvider.throwResourceNotImplemented("anim_pairing_step2")
                    }
                ),
                "APPLIANCE_CONNECTION_LINKING" to OverriddenResource.ResourceId(
                    when (rawProvider.robotShape) {
                        RobotShape.S40 -> R.raw.anim_pairing_step3_s40
                        RobotShape.S45 -> R.raw.anim_pairing_step3_s45
                        RobotShape.S60 -> R.raw.anim_pairing_step3_s60
                        RobotShape.S70, RobotShape.S70_PLUS -> R.raw.anim_pairing_step3_s70
                        RobotShape.S80 -> R.raw.anim_pairing_step3_s80
                        RobotShape.S140, RobotShape.S140_PLUS -> R.raw.anim_pairing_step3_s140
                        RobotShape.S85, RobotShape.S85_PLUS -> R.raw.anim_pairing_step3_s85
                        RobotShape.S130 -> R.raw.anim_pairing_step3_s130
                        RobotShape.S220, RobotShape.S220_PLUS -> R.raw.anim_pairing_step3_s220
                        RobotShape.S280 -> R.raw.anim_pairing_step3_s280
                        RobotShape.S380_PLUS -> R.raw.anim_pairing_step3_s380
                        RobotShape.S580 -> R.raw.anim_pairing_step3_s580
                        RobotShape.SFC -> rawProvider.throwResourceNotImplemented("anim_pairing_step3")
                    }
                ),
                "CONGRATULATIONS_ANIMATION" to OverriddenResource.ResourceId(
                    when (rawProvider.robotShape) {
                        RobotShape.S40 -> R.raw.anim_pairing_success_s40
                        RobotShape.S45 -> R.raw.anim_pairing_success_s45
                        RobotShape.S60 -> R.raw.anim_pairing_success_s60
                        RobotShape.S70, RobotShape.S70_PLUS -> R.raw.anim_pairing_success_s70
                        RobotShape.S80 -> R.raw.anim_pairing_success_s80
                        RobotShape.S140, RobotShape.S140_PLUS -> R.raw.anim_pairing_success_s140
                        RobotShape.S85, RobotShape.S85_PLUS -> R.raw.anim_pairing_success_s85
                        RobotShape.S130 -> R.raw.anim_pairing_success_s130
                        RobotShape.S220, RobotShape.S220_PLUS -> R.raw.anim_pairing_success_s220
                        RobotShape.S280 -> R.raw.anim_pairing_success_s280
                        RobotShape.S380_PLUS -> R.raw.anim_pairing_success_s380
                        RobotShape.S580 -> R.raw.anim_pairing_success_s580
                        RobotShape.SFC -> rawProvider.throwResourceNotImplemented("anim_pairing_success")
                    }
                )
            )
            // Instructions are chosen by the string provider's shape, which can differ from the
            // drawable and raw providers' shapes.
            it.overriddenResources[OverriddenResources.OverriddenResourceType.INSTRUCTIONS] = mapOf(
                PageKeys.ASSOCIATION_MODE_ACTIVATION.key to OverriddenResource.ResourceId(
                    when (stringProvider.robotShape) {
                        RobotShape.S40 -> R.string.pairing_seb_step_press_wifi_btn_description_s40
                        RobotShape.S45 -> R.string.pairing_seb_step_press_wifi_btn_description_s45
                        RobotShape.S60 -> R.string.pairing_seb_step_press_wifi_btn_description_s60
                        RobotShape.S80 -> R.string.pairing_seb_step_press_wifi_btn_description_s80
                        // S85, S85_PLUS, S280 and S380_PLUS all show the S85 wording. Changing
                        // that string changes it for all four.
                        RobotShape.S85,
                        RobotShape.S85_PLUS,
                        RobotShape.S280,
                        RobotShape.S380_PLUS -> R.string.pairing_seb_step_press_wifi_btn_description_s85
                        RobotShape.S130 -> R.string.pairing_seb_step_press_wifi_btn_description_s130
                        RobotShape.S70, RobotShape.S70_PLUS -> R.string.pairing_seb_step_press_wifi_btn_description_s70
                        RobotShape.S140, RobotShape.S140_PLUS -> R.string.pairing_seb_step_press_wifi_btn_description_s140
                        RobotShape.S580 -> R.string.pairing_seb_step_press_wifi_btn_description_s580
                        // There is no instruction text for SFC; the call throws instead of
                        // returning a value.
                        RobotShape.SFC -> stringProvider.throwResourceNotImplemented("pairing_seb_step_press_wifi_btn_description")
                        RobotShape.S220, RobotShape.S220_PLUS -> R.string.pairing_seb_step_press_wifi_btn_description_s220
                    }
                ),
                PageKeys.PLACE_PRODUCT_HELP.key to OverriddenResource.ResourceId(
                    R.string.pairingiot_overwifi_placeproduct_help_instructions_docking_station
                )
            )
            // This maps the three-failures error key to the appliance error page shared by the
            // module, without a shape-specific page.
            it.overriddenResources[OverriddenResources.OverriddenResourceType.ERROR_PAGE] = mapOf(
                "ERROR_APPLIANCE_CONNECTION_THREE_TIMES" to OverriddenResource.ResourceErrorPageKey(
                    ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_THREE_TIMES
                )
            )
            // Only the first tip depends on shape: S130 has its own text, SFC throws, and every
            // other shape gets the default. Tips 2 and 3 are shared and keep this order.
            it.onboardingTips = listOfNotNull(
                when (stringProvider.robotShape) {
                    RobotShape.S130 -> R.string.pairing_overwifi_onboarding_tips_1_s130
                    RobotShape.SFC -> stringProvider.throwResourceNotImplemented("pairing_overwifi_onboarding_tips_1")
                    else -> R.string.pairing_overwifi_onboarding_tips_1_default
                },
                R.string.pairing_overwifi_onboarding_tips_2,
                R.string.pairing_overwifi_onboarding_tips_3
            ).map { tip ->
                OnboardingTip(tip)
            }
        }.build()
    }

    /**
     * Returns the SWITCH_ON page configuration only for S60, S80 and S130. Any other shape yields
     * an empty list, so callers must handle having no such page.
     */
    fun buildSwitchOnResources(robotConfig: RobotConfig): List<AdditionalPage> {
        return ArrayList<AdditionalPage>().also { parameters ->
            when (robotConfig.shape) {
                RobotShape.S60, RobotShape.S80, RobotShape.S130 -> {
                    parameters += AdditionalPage(
                        PageKeys.SWITCH_ON.key,
                        PairingNavigationConfigurationHelper.createPageConfiguration(
                            navigationId = R.id.goToSwitchOnFragment,
                            titleResId = R.string.pairingiot_switch_on_title,
                            instructionResId = when (robotConfig.resourcesProvider.strings.robotShape) {
                                RobotShape.S60 -> R.string.pairing_seb_step_switch_on_instruction_s60
                                RobotShape.S80 -> R.string.pairing_seb_step_switch_on_instruction_s80
                                RobotShape.S130 -> R.string.pairing_seb_step_switch_on_instruction_s130
                                else -> robotConfig.resourcesProvider.strings.throwResourceNotImplemented(
                                    "pairing_seb_step_switch_on_instruction"
                                )
                            },
                            // The help shown is the association mode's, as on the hotspot pages
                            helpLink = HelpLink(
                                R.string.pairingiot_associationmodeactivation_help_link,
                                HelpTypeContent.ASSOCIATION_MODE_ACTIVATION
                            )
                        )
                    )
                }

                else -> {
                    // Nothing to do
                }
            }
        }
    }

    /**
     * Retrieve the product how-to video configuration.
     *
     * @return the video configuration, or [VideoHowToConfiguration.WithoutVideo] when no video is found
     * or the request fails.
     */
    suspend fun getPairingVideoUrl(
        modelId: String,
        contentApi: ContentApi
    ): VideoHowToConfiguration =
        VideoHowToConfiguration.WithoutVideo.let<VideoHowToConfiguration, VideoHowToConfiguration> { defaultValue ->
            runCatching {
                // Troubleshooting content is fetched for this one model, and only the first item
                // returned is used.
                contentApi.fetchContentsByType(ContentType.TROUBLESHOOTING, null, listOf(modelId))
                    .firstOrNull()?.let { content ->
                        content.externalLink?.let {
                            // The video is still returned when there is no thumbnail.
                            VideoHowToConfiguration.WithVideo(
                                it,
                                content.resourceMedias?.firstOrNull()?.thumbs
                            )
                        }
                    }
                    ?: defaultValue
            }.onFailureExceptCancellation { }
                .getOrDefault(defaultValue)
        }
}
