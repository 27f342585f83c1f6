/*
 * Newsletters web screen that reports an ACCOUNT page-load event and intercepts no web requests.
 */
package com.zensavo.moduser.ui.newsletters

import android.webkit.WebResourceResponse

import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.ui.base.AbsRcuFragment

class RcuNewslettersFragment : AbsRcuFragment() {

    companion object {}

    override fun getPageLoadEvent(): GSPageLoadEvent = GSPageLoadEvent("ACCOUNT", "Account_Newsletters")

    override fun interceptWebRequest(url: String): WebResourceResponse? = null
}
