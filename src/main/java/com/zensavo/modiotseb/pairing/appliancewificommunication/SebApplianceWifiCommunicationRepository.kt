package com.zensavo.modiotseb.pairing.appliancewificommunication

import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Remote repository dedicated to wifi communication with the appliance.
 */
internal class SebApplianceWifiCommunicationRepository(
    private val sebRemoteDataSource: SebApplianceWifiCommunicationRemoteDataSource,
    private val errorHandler: PairingErrorHandler?
) : ApplianceWifiCommunicationDataSource {

    /**
     * Unlike getSsids, errors here skip the error handler and no scheduler is set, so the caller's
     * thread is used.
     */
    override fun getApplianceInformation(): Single<ApplianceInformation> = sebRemoteDataSource.getApplianceInformation()
            .map { return@map ApplianceInformation(it.info.macAddress, it.info.firmwareVersion) }

    /**
     * The error handler only observes the failure; the error still reaches the subscriber.
     */
    override fun getSsids(): Single<List<ApplianceSSID>> = sebRemoteDataSource.getSsids()
            .doOnError { errorHandler?.consumer()?.accept(it) }
            .map { it.ssids.toCommon() }
            .subscribeOn(Schedulers.c)
}
