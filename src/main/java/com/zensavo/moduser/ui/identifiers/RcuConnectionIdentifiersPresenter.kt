/*
 * Presenter for the connection-identifiers screen. The page address comes from the user API, and a
 * token-revoke login URL closes the screen.
 */
package com.zensavo.moduser.ui.identifiers

import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.ui.base.AbsRcuFragment
import com.zensavo.moduser.ui.base.AbsRcuPresenter
import io.reactivex.Single

internal class RcuConnectionIdentifiersPresenter(
        view: AbsRcuFragment,
        userApi: UserApi,
        userAgent: String,
        rcuBaseUrl: String,
        localeService: GSLocaleService
) : AbsRcuPresenter(view, userApi, userAgent, rcuBaseUrl, localeService) {

    override fun fetchCredentials(): Single<*> = userApi.getConnectionIdentifiersUrl()

    override fun handleCustomUrl(url: String): Boolean {

        // A URL containing the marker finishes the view with result 786 and returns true. Any
        // other URL returns false and leaves the view alone.
        return (url.contains("Login?isFromTokenRevoke=true").also {
            if (it) view.finishWithResult(786)
        })
    }
}
