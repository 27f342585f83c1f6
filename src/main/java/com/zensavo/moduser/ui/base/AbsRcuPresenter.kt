/*
 * Base presenter holding the dependencies and the pending request that the fragment disposes in
 * onStop. Login URLs are recognised the same way as RCU URLs.
 */
package com.zensavo.moduser.ui.base

import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moduser.api.user.UserApi

import io.reactivex.disposables.Disposable

abstract class AbsRcuPresenter(
    val view: AbsRcuFragment,
    val userApi: UserApi,
    val userAgent: String,
    val rcuBaseUrl: String,
    val localeService: GSLocaleService
) : RcuContract.Presenter<RcuContract.View> {
    var request: Disposable? = null
    override fun isLoginUrl(url: String): Boolean = isRcuUrl(url)

    open fun isRcuUrl(url: String): Boolean {
        if (!url.startsWith(rcuBaseUrl)) {
            return false
        }
        if (rcuBaseUrl.isEmpty() || rcuBaseUrl.endsWith("/") || url.length == rcuBaseUrl.length) {
            return true
        }
        // A prefix match counts only at a path boundary: with base "host/rcu", "host/rcu?a"
        // matches but "host/rcu2" does not.
        return url[rcuBaseUrl.length] in "/?#"
    }

    override fun handleCustomUrl(url: String): Boolean {
        return false
    }

    open fun canStopRequests(): Boolean {
        return true
    }

    open fun getRcuView(): RcuContract.View {
        return view
    }
}
