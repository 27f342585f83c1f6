package com.zensavo.modcore.iot.pairing.appliancewificommunication.repository

import io.reactivex.Single

interface ApplianceWifiCommunicationDataSourceInitializerContract {

    /**
     * The appliance's Wi-Fi communication data source, once it is ready.
     */
    fun getInitializationResult(): Single<ApplianceWifiCommunicationDataSource>

}
