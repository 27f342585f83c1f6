/*
 * Supplies the personal information page address to the shared logic in AbsRcuPresenter, passing
 * the view, API, user agent, base URL and locale service straight through.
 */
package com.zensavo.moduser.ui.information

import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moduser.ui.base.AbsRcuFragment
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.ui.base.AbsRcuPresenter
import com.zensavo.moduser.ui.base.RcuContract
import io.reactivex.Single
import java.net.URL

/**
 * [RcuContract.Presenter] implementation handling the personal information.
 */
class RcuPersonalInformationPresenter private constructor(
    view: AbsRcuFragment,
    userApi: UserApi,
    userAgent: String,
    rcuBaseUrl: String,
    localeService: GSLocaleService
) : AbsRcuPresenter(
    view = view,
    userApi = userApi,
    userAgent = userAgent,
    rcuBaseUrl = rcuBaseUrl,
    localeService = localeService
) {

    /**
     * Returns the user API's Single for the personal information URL, called with false, without
     * further mapping.
     */
    override fun fetchCredentials(): Single<URL> {
        return userApi.getPersonalInformationUrl(false)
    }
}
