/*
 * Defines the fixed set of page-load analytics events: each object carries the type MOBILEPAGELOAD
 * and a two-entry parameter map of section label and element type. The three Home states share the
 * home section.
 */
package com.zensavo.dralalor.analytics.dictionary

sealed class DralalorPageLoadEvent(sectionLabel: String, elementType: String) :
    DralalorAnalyticsEvent {
    final override val type = "MOBILEPAGELOAD"
    final override val params =
        mapOf(
            Pair("section_label", sectionLabel),
            Pair("element_type", elementType)
        )

    sealed class Home(elementType: String) :
        DralalorPageLoadEvent("home", elementType) {

        data object Active : Home("home_clean")

        data object Inactive : Home("home_launch")

        data object MapValidation : Home("home_map_validation")
    }

    data object ComfortSettings : DralalorPageLoadEvent("comfort", "comfort_management")

    data object CarpetSettings : DralalorPageLoadEvent("carpet", "carpet_management")
}
