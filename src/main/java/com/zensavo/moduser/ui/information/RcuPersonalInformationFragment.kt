package com.zensavo.moduser.ui.information

import android.webkit.WebResourceResponse
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.ui.base.AbsRcuFragment
import com.zensavo.moduser.ui.base.RcuContract

/**
 * Fragment to display the personal information page.
 * Displays a web page.
 */
class RcuPersonalInformationFragment : AbsRcuFragment(), RcuContract.View {

    /**
     * Returning null intercepts no request, so every URL loads normally in the web view.
     */
    override fun interceptWebRequest(url: String): WebResourceResponse? {
        return null
    }

    override fun getPageLoadEvent(): GSPageLoadEvent {
        // Page load event sent for this screen under the ACCOUNT category.
        return GSPageLoadEvent("ACCOUNT", "Account_Personal_Information")
    }

    companion object {

        /**
         * Creates a new [RcuPersonalInformationFragment] instance.
         *
         * @return fragment instance
         */
        fun newInstance(): RcuPersonalInformationFragment {
            return RcuPersonalInformationFragment()
        }
    }
}
