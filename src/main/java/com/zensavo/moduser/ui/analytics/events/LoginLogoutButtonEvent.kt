/*
 * Hands the destination page and action label straight to GSEventImpl; the enum lists the login
 * and logout action labels as string values.
 */
package com.zensavo.moduser.ui.analytics.events

import com.zensavo.modeventcollector.events.GSEventImpl

//TODO This class may be generic
class LoginLogoutButtonEvent(destinationPage: String, actionLabel: String) :
    GSEventImpl(destinationPage, actionLabel) {


    enum class LoginLogoutActions(val value: String) {
        ACTION_LOGOUT("logout"),
        ACTION_LOGOUT_CONFIRMATION("logout_confirmation"),
        ACTION_LOGIN("login_account_creation")
    }

}
