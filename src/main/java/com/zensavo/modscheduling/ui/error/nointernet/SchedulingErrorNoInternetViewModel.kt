package com.zensavo.modscheduling.ui.error.nointernet

import androidx.lifecycle.ViewModel

import com.zensavo.modcore.service.internet.InternetConnectivityReceiver

import io.reactivex.internal.operators.completable.CompletableSubscribeOn

class SchedulingErrorNoInternetViewModel(
    val internetConnectivityReceiver: InternetConnectivityReceiver
) : ViewModel() {

    /**
     * The exact type requires the completable returned by subscribeOn.
     */
    data class Output(val listenToInternetStatusCompletion: CompletableSubscribeOn)
}
