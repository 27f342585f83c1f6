/*
 * Sets out what an RCU web screen and its presenter owe each other: the presenter fetches the page
 * and reacts to special URLs, and the view loads pages and shows their state.
 */
package com.zensavo.moduser.ui.base

import io.reactivex.Single

interface RcuContract {

    interface Presenter<V> : BasePresenter<V> {

        fun fetchCredentials(): Single<*>
        fun isLoginUrl(url: String): Boolean
        fun handleCustomUrl(url: String): Boolean
    }

    interface View : BaseView<Presenter<RcuContract.View>> {

        fun loadUrl(addressToCall: String, headers: Map<*, *>)

        fun setProgressVisible(visible: Boolean)

        fun showNoConnectionAlert()
    }
}
