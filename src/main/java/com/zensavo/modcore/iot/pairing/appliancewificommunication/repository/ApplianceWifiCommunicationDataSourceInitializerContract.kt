package com.zensavo.modcore.iot.pairing.appliancewificommunication.repository

import io.reactivex.internal.operators.single.SingleMap

interface ApplianceWifiCommunicationDataSourceInitializerContract {

    /**
     * Return type is the concrete RxJava internal SingleMap, not the public Single.
     */
    fun getInitializationResult(): SingleMap<*, ApplianceWifiCommunicationRestRepository.InitializationResult>

}
