/*
 * Sign-in presenter that watches web requests for a token callback URL and, when one appears, has
 * the user API complete sign-in. The outcome is sent back to the fragment on the main thread.
 */
package com.zensavo.moduser.ui.signin

import android.net.Uri
import android.webkit.URLUtil

import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.ui.base.AbsRcuPresenter
import com.zensavo.moduser.ui.base.RcuContract

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class RcuSignInPresenter(private val signInView: RcuSignInFragment,
                         userApi: UserApi,
                         userAgent: String,
                         rcuBaseUrl: String,
                         private val displayNickname: Boolean,
                         localeService: GSLocaleService) :
        AbsRcuPresenter(signInView, userApi, userAgent, rcuBaseUrl, localeService) {


    /**
     * Every URL counts as an RCU URL except those under the legal pages prefix.
     */
    override fun isRcuUrl(url: String): Boolean {
        return !url.startsWith("http://legal.example/Core")
    }

    override fun fetchCredentials(): Single<*> {
        return userApi.getPersonalInformationUrl(displayNickname)
    }

    /**
     * Returns false, so this screen declines to have its requests stopped.
     */
    override fun canStopRequests(): Boolean = false

    override fun handleCustomUrl(url: String): Boolean {
        // Only a non-network URL with the token scheme prefix is claimed, and an http or https
        // link never matches.
        if (!URLUtil.isNetworkUrl(url) && url.startsWith("gsmoduser://tokens")) {
            // Tokens come in the URL fragment; turn it into a query so the Uri can be parsed
            val uri = Uri.parse(url.replace('#', '?'))
            // The exchange runs asynchronously, so true is returned before its outcome is known.
            // Success or failure reaches the fragment later through its result callbacks.
            userApi
                    .handleSignInSuccess(uri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                signInView.onAuthenticationFailed()
                                Timber.e(it, "RcuSignInPresenter : authenticationFailed")
                            },
                            onComplete = {
                                signInView.onAuthenticationSuccess()
                                Timber.d("RcuSignInPresenter : authenticationSuccess")
                            })
            return true
        }

        return false
    }

    /**
     * Hands back the fragment as its concrete type, so the result callbacks stay reachable.
     */
    override fun getRcuView(): RcuContract.View {
        return signInView
    }
}
