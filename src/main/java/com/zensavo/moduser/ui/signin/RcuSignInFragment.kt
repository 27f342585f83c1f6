/*
 * Sign-in web screen that lets its presenter claim custom token URLs and turns the authentication
 * outcome into an activity result. The result is only set when an activity is attached and the
 * injected navigator does not take over the flow.
 */
package com.zensavo.moduser.ui.signin

import android.app.Activity
import android.webkit.WebResourceResponse

import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.ui.base.AbsRcuFragment
import com.zensavo.moduser.ui.navigation.UserNavigator

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets

import org.koin.android.ext.android.inject

class RcuSignInFragment : AbsRcuFragment(), RcuSignInResult {

    val userNavigator: UserNavigator by inject()
    companion object {}

    override fun getPageLoadEvent(): GSPageLoadEvent = GSPageLoadEvent("ACCOUNT", "Account_Sign_In_Sign_Up")

    override fun interceptWebRequest(url: String): WebResourceResponse? {
        // A handled custom URL is answered with an empty stylesheet
        if (presenter.handleCustomUrl(url)) {
            // Returning a response instead of null keeps the WebView from trying to load the
            // custom scheme itself.
            return WebResourceResponse("text/css", StandardCharsets.UTF_8.toString(), ByteArrayInputStream("".toByteArray()))
        }
        return null
    }

    override fun onAuthenticationSuccess() {
        // A blocked navigation leaves the screen open instead of finishing with RESULT_OK.
        if(activity != null && !userNavigator.isNavigationBlocked(activity!!)) {
            finishWithResult(Activity.RESULT_OK)
        }
    }

    override fun onAuthenticationFailed() {
        // If the navigator handles the invalid token itself, the screen is not cancelled here.
        if(activity != null && !userNavigator.handleInvalidToken(activity!!)) {
            finishWithResult(Activity.RESULT_CANCELED)
        }
    }
}
