/*
 * Each instance carries out one step of an RCU page-loading pipeline, picked by its branch number.
 * Branch 0 shows progress, branch 1 builds the language header, branch 2 turns a URL into a Single
 * of the address and headers, branch 3 shows the no-connection alert, and any other number loads
 * the page. The webview setup chains these steps in that order.
 */
package com.zensavo.moduser.ui.base

import java.net.URL

class PresenterCallbackFunction(val presenter: AbsRcuPresenter, val branch: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (branch) {
            0 -> {
                // View calls are skipped once the view is no longer active, but the callback still
                // returns Unit.
                if (presenter.view.isActive) {
                    presenter.view.setProgressVisible(true)
                }
                Unit
            }

            1 -> {
                val rcuMarket = input as String
                // The header value is the locale language joined to the market with a dash, so
                // language "fr" and market "BE" give "fr-BE".
                mapOf("Accept-Language" to presenter.localeService.getLanguage() + "-" + rcuMarket)
            }
            2 -> {
                val url = input as URL
                val marketHeaders = PresenterCallbackFunction(presenter, 1)
                // The RCU market is the gateway's lastName subject.
                val headers = presenter.userApi.gateway.lastName
                        .map { marketHeaders(it) as Map<*, *> }
                        .first(emptyMap<Any?, Any?>())
                headers.map { Pair(url.toString(), it) }
            }
            3 -> {
                if (presenter.view.isActive) {
                    presenter.view.showNoConnectionAlert()
                }
                Unit
            }
            else -> {
                // Every branch number other than 0 to 3 lands here, so the input must be the
                // address-and-headers Pair that branch 2 yields, or the casts throw.
                val pair = input as Pair<*, *>
                val url = pair.component1() as String
                val headers = pair.component2() as Map<*, *>
                if (presenter.view.isActive) {
                    presenter.view.loadUrl(url, headers)
                }
                Unit
            }
        }
    }
}
