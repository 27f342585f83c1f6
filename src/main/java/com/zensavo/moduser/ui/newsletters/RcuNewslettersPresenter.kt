/*
 * Newsletters presenter that hands its collaborators to the shared base presenter and only
 * supplies where credentials come from: the user API's newsletters URL request.
 */
package com.zensavo.moduser.ui.newsletters

import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.ui.base.AbsRcuFragment
import com.zensavo.moduser.ui.base.AbsRcuPresenter

import io.reactivex.Single

class RcuNewslettersPresenter(view: AbsRcuFragment,
                              userApi: UserApi,
                              userAgent: String,
                              rcuBaseUrl: String,
                              localeService: GSLocaleService) :

    AbsRcuPresenter(view, userApi, userAgent, rcuBaseUrl, localeService) {

    /**
     * The star projection lets the API call's own result type pass through to the base presenter
     * unchanged.
     */
    override fun fetchCredentials(): Single<*> {
        return userApi.getNewslettersUrl()
    }
}
