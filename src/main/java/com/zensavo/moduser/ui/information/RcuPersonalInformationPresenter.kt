package com.zensavo.moduser.ui.information

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.ui.base.AbsRcuPresenter
import com.zensavo.moduser.ui.base.RcuContract
import io.reactivex.Single
import java.net.URL

/**
 * [RcuContract.Presenter] implementation handling the personal information.
 */
class RcuPersonalInformationPresenter private constructor(
    view: RcuContract.View,
    userApi: UserApi,
    userAgent: String,
    rcuBaseUrl: String,
    eventCollector: GSEventCollector
) : AbsRcuPresenter(
    view = view,
    userApi = userApi,
    userAgent = userAgent,
    rcuBaseUrl = rcuBaseUrl,
    eventCollector = eventCollector,
    faqPage = null
) {

    /**
     * The page URL is fetched asynchronously from the user API rather than built from rcuBaseUrl.
     */
    override fun getUrlToLoad(): Single<URL> {
        return userApi.getPersonalInformationUrl()
    }
}
