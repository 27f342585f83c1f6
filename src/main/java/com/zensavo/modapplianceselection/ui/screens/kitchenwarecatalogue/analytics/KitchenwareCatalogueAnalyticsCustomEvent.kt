/*
 * Defines the catalogue's analytics events as a closed set. Each event carries a type string and a
 * parameter map, which toGSEvent later copies into a collector event.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.analytics

internal sealed class KitchenwareCatalogueAnalyticsCustomEvent(val type: String, val paramsMap: Map<String, Any>) {

    class KitchenwareCatalogueListConsultation constructor(
        type: String,
        initialParams: Map<String, Any>
                                                          ) : KitchenwareCatalogueAnalyticsCustomEvent(type, initialParams)

    /**
     * The parameters start with the action entry and then add additionalParams, so an extra key
     * with the same name replaces the action.
     */
    sealed class ButtonTouchedInside(
        val additionalParams: Map<String, Any> = mapOf()
                                    ) : KitchenwareCatalogueAnalyticsCustomEvent(
        "BUTTON_TOUCHED_INSIDE",
        mutableMapOf<String, Any>("action" to "list_accessory_back").apply {
            putAll(additionalParams)
        }
    ) {

        object ListAccessoryBack : KitchenwareCatalogueAnalyticsCustomEvent.ButtonTouchedInside()

    }

}
