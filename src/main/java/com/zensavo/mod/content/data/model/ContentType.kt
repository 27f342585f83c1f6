/*
 * Groups the raw type strings from ContentObject into enum constants; FAQ takes four of them and
 * every other constant takes one. asContentType resolves a string by the constant's own name,
 * ignoring case. fromType and findByAvailableType resolve a string by exact match against the
 * grouped raw strings. They throw if two constants claim the same string.
 */
package com.zensavo.mod.content.data.model

import com.zensavo.mod.content.data.exceptions.NotUniqueTypeException

import kotlin.jvm.JvmStatic

/**
 * The vararg is copied into availableTypes at construction, so types() returns the strings in
 * declaration order.
 */
enum class ContentType(vararg types: String) {

    APPLIANCESHOP(ContentObject.TYPE_APPLIANCESHOP),
    EXPLANATION(ContentObject.TYPE_EXPLANATION),
    EXTERNAL_URL(ContentObject.TYPE_EXTERNAL_URL),
    FAQ(ContentObject.TYPE_FAQ_SECTION_1,
        ContentObject.TYPE_FAQ_SECTION_2,
        ContentObject.TYPE_FAQ_SECTION_3,
        ContentObject.TYPE_FAQ_DOCUMENT),
    LEGAL_NOTICES(ContentObject.LEGAL_NOTICES),
    MANUAL(ContentObject.TYPE_MANUAL),
    MODERATION_POLICY(ContentObject.MODERATION_POLICY),
    NUTRITIONAL_INDICATOR(ContentObject.NUTRITIONAL_INDICATOR),
    PERSONAL_DATA(ContentObject.PERSONAL_DATA),
    PNNS_DETAILS(ContentObject.TYPE_PNNS_DETAILS),
    RECIPE_CREATION_URL(ContentObject.TYPE_RECIPE_CREATION_URL),
    RECIPE_REPORT_EMAIL(ContentObject.TYPE_RECIPE_REPORT_EMAIL),
    TOU(ContentObject.TOU),
    TROUBLESHOOTING(ContentObject.TYPE_TROUBLESHOOTING),
    WEBVIEW_FAQ(ContentObject.WEBVIEW_FAQ),
    REPAIR_SERVICE(ContentObject.REPAIR_SERVICE),
    ALERT_STEP_BY_STEP(ContentObject.TYPE_ALERT_STEP_BY_STEP);

    private val availableTypes: List<String>

    init {
        availableTypes = types.toList()
    }

    fun types(): List<String> {
        return availableTypes
    }

    companion object {

        @JvmStatic
        fun asContentType(contentTypeAsString: String): ContentType? {
            for (type in ContentType.values()) {
                if (type.name.equals(contentTypeAsString, ignoreCase = true)) {
                    return type
                }
            }

            return null
        }

        @JvmStatic
        fun fromType(contentTypeName: String): ContentType? {
            return findByAvailableType(contentTypeName)
        }

        /**
         * The match is case-sensitive: "SECTION_2" gives FAQ, but "section_2" gives null. The
         * break only leaves the inner loop, so every constant is still scanned. A second hit
         * throws NotUniqueTypeException instead of returning the first.
         */
        fun findByAvailableType(contentTypeName: String): ContentType? {
            var match: ContentType? = null
            for (type in ContentType.values()) {
                for (availableType in type.availableTypes) {
                    if (availableType.equals(contentTypeName)) {
                        if (match != null) {
                            throw NotUniqueTypeException("Type {$contentTypeName} corresponds to more than one ContentType.")
                        }
                        match = type
                        break
                    }
                }
            }
            return match
        }
    }
}
