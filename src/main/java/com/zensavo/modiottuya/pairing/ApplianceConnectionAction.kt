/*
 * Runs the over-Wi-Fi pairing for the token, SSID and password as an Rx Action, subscribed on the
 * io scheduler and observed on the Android main thread. Each pairing result goes through
 * TuyaApplianceConnectionStep case 0. Completion runs TuyaPairingDoneFunction case 0, and the
 * subscription joins the service's disposables.
 */
package com.zensavo.modiottuya.pairing

import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import io.reactivex.Completable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class ApplianceConnectionAction(
    private val service: TuyaApplianceConnectionService,
    private val ssid: String,
    private val password: String,
    private val token: String,
    private val completionRelay: PublishRelay<ApplianceConnectionProgress>,
) : Action {

    override fun run() {
        // Errors from the pairing call hit case 4 and then case 5. Errors raised in the step, a
        // failed cast to Completable included, reach only case 5.
        service.pairOverWifi.pairOverWifi(token, ssid, password)
            .doOnError { ApplianceConnectionErrorHandler(service, 4)(it) }
            .flatMapCompletable { TuyaApplianceConnectionStep(service, completionRelay, 0)(it) as Completable }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                ApplianceConnectionErrorHandler(service, 5),
                { TuyaPairingDoneFunction(service, completionRelay, 0).invoke() }
            ).let { service.disposables.add(it) }
    }
}
