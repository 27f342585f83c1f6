package com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics

/** Base class for all analytics event. */
internal abstract class ApplianceSelectionV3AnalyticsCustomEvent internal constructor(
    val type: String,
    val params: Map<String, String>,
) {
    /** Base class that represents an event triggered when a user touches button. */
    internal abstract class ButtonTouchedInside internal constructor(
        action: String,
    ) : ApplianceSelectionV3AnalyticsCustomEvent(
            "BUTTON_TOUCHED_INSIDE",
            mutableMapOf("action" to action).apply {
                this.putAll(emptyMap())
            },
        ) {
        val extraParams: Map<String, String> = emptyMap()

        /** Represents an event triggered when a user taps "discover" while having no appliance. */
        object Discover : ButtonTouchedInside(action = "appliance_no_appliance")

        /** Represents an event triggered from the edition page of the user's appliance. */
        internal abstract class Edition(
            action: String,
        ) : ButtonTouchedInside(action = action) {
            /** Represents an event triggered when a user taps through "manual". */
            object Manual : Edition(action = "manual")
        }

        /** Represents an event triggered from the detail page of an appliance. */
        internal abstract class Detail(action: String) : ButtonTouchedInside(action = action) {
            /**
             * Every Detail event shares the BUTTON_TOUCHED_INSIDE type and differs only by its
             * "action" value, so each action string must stay unique.
             */
            data object Rename : Detail(action = "rename_product")

            data object Delete : Detail(action = "delete_product")

            /**
             * Sends the same type and "manual" action as Edition.Manual, so the two produce
             * identical payloads and analytics cannot tell them apart.
             */
            data object Manual : Detail(action = "manual")

            data object Pairing : Detail(action = "pairing_from_product_detail")

            data object FirmwareUpdate : Detail(action = "firmware_update")
        }
    }

    /** Represents an event triggered by a selection. It allows to give new information to analytics. */
    internal abstract class NewData(
        type: String,
        key: String,
        value: String,
    ) : ApplianceSelectionV3AnalyticsCustomEvent(
            type,
            mapOf(key to value),
        ) {
        /**
         * Carries exactly one param. The selected domain id is sent under "domain_key", e.g.
         * Domain("x") gives type APPLIANCE_DOMAIN with {domain_key=x}.
         */
        data class Domain(val dataId: String) : NewData("APPLIANCE_DOMAIN", "domain_key", dataId)

        /**
         * The selected family id is sent under "appliance_family_id" with type APPLIANCE_FAMILY.
         */
        data class Family(val dataId: String) : NewData("APPLIANCE_FAMILY", "appliance_family_id", dataId)
    }

    /** Represents an event triggered by the appliance edition/completion. */
    internal class ApplianceEditionValidation(
        type: String,
        params: Map<String, String>,
    ) : ApplianceSelectionV3AnalyticsCustomEvent(type, params)

    /** Represents an event triggered by a user selection of an appliance. */
    internal data class ApplianceSelection(
        val applianceId: String,
        val applianceName: String,
    ) : ApplianceSelectionV3AnalyticsCustomEvent(
            type = "APPLIANCE_MY_APPLIANCE",
            params =
                mapOf(
                    "appliance_id" to applianceId,
                    "appliance_name" to applianceName,
                ),
        )
}
