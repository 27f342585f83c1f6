/*
 * Account page of the RCU web flow. It reports its own page-load event and passes every
 * intercepted request URL to the presenter.
 */
package com.zensavo.moduser.ui.identifiers

import android.webkit.WebResourceResponse
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.ui.base.AbsRcuFragment
import com.zensavo.moduser.ui.base.RcuContract

internal class RcuConnectionIdentifiersFragment : AbsRcuFragment(), RcuContract.View {

    override fun getPageLoadEvent(): GSPageLoadEvent = GSPageLoadEvent("ACCOUNT", "Account_My_account")

    override fun interceptWebRequest(url: String): WebResourceResponse? {

        presenter.handleCustomUrl(url)
        // Returning null lets the WebView load each request itself, and the presenter's Boolean
        // result is ignored.
        return null
    }
}
