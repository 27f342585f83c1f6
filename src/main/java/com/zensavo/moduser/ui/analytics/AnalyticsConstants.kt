/*
 * Holds analytics parameter keys and the page-type values sent under KEY_PAGE_TYPE.
 */
package com.zensavo.moduser.ui.analytics

class AnalyticsConstants {
    companion object {
        const val KEY_CONTEXTUAL_MSG = "contextual_message"
        /**
         * The literal text NULL, not a null reference.
         */
        const val KEY_CONTEXTUAL_MSG_NO_VALUE = "NULL"

        const val KEY_PAGE_TYPE = "type_page"

        const val PAGE_TYPE_ACCOUNT_CREATION = "account_creation"
        const val PAGE_TYPE_LOGIN = "login"
        const val PAGE_TYPE_LOGOUT_CONFIRMATION = "logout_confirmation"
        const val PAGE_TYPE_ACCOUNT = "account"
    }
}
