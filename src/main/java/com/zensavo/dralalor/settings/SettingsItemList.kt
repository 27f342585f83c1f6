/*
 * Defines a settings row that adds a SettingsItemListType to the sub-item base class, so a row is
 * identified by its type rather than by its displayed title.
 */
package com.zensavo.dralalor.settings

import com.zensavo.dralalor.beans.item_list.AbsSubItemList

open class SettingsItemList : AbsSubItemList {

    var type: SettingsItemListType

    enum class SettingsItemListType {
        ROBOT_NAME,
        MULTI_FLOOR,
        FAVORITES,
        APP_THEME,
        NOTIFICATIONS,
        VOICE_ASSISTANT,
        CONNECTION_IDENTIFIERS,
        PERSONAL_INFORMATION,
        ACCOUNT_NEWSLETTER,
        ACCOUNT_LOGOUT,
        COOKIES,
        PRIVACY_POLICY,
        LEGAL_NOTICE,
        TERMS_OF_USE,
        FAQ,
        SAV
    }

    @JvmOverloads constructor(title: String? = null, titleResource: Int = -1, type: SettingsItemListType) : super(title, titleResource) {
        this.type = type
    }
}
