/*
 * Button-touch analytics events, each built as a mutable params map that stores its own action
 * string under the key "action".
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics

sealed class ContactAnalyticsCustomEvent(val params: MutableMap<String, String>) {

    sealed class ButtonTouchedInside(action: String) : ContactAnalyticsCustomEvent(
        mutableMapOf("action" to action).also {
            it.putAll(mapOf())
        }
    ) {
        val extraParams: Map<String, String> = when (this) {
            else -> mapOf()
        }

        // For example, ContactSav produces params {"action" to
        // "contact_sav_from_do_not_find_product_page"}.
        data object ContactSav : ButtonTouchedInside("contact_sav_from_do_not_find_product_page")
        data object BackFromNotFoundProduct : ButtonTouchedInside("arrow_back_from_do_not_find_product_page")
        data object NotFoundProduct : ButtonTouchedInside("do_not_find_product_from_onboarding")
    }
}
