/*
 * Holds the connectivity receiver for the no-internet screen and defines Output, which wraps the
 * Completable the fragment waits on before leaving.
 */
package com.zensavo.modscheduling.ui.error.nointernet

import androidx.lifecycle.ViewModel

import com.zensavo.modcore.service.internet.InternetConnectivityReceiver

import io.reactivex.Completable

class SchedulingErrorNoInternetViewModel(
    val internetConnectivityReceiver: InternetConnectivityReceiver
) : ViewModel() {

    /**
     * Completes once the internet is reachable again.
     */
    data class Output(val listenToInternetStatusCompletion: Completable)
}
