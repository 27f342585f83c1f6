/*
 * Routes appliance Wi-Fi calls either to a fixed in-memory repository or to the injected main
 * repository, depending on stubDataManager.enabled, and puts a timeout on each result; only the
 * SSID request is retried.
 */
package com.zensavo.dralalor.pairingoverwifi.datasource

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.stub.StubDataManager
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ApplianceWifiCommunicationManager(
        private val mainRepository: ApplianceWifiCommunicationDataSource,
        private val stubDataManager: StubDataManager
) : ApplianceWifiCommunicationDataSource {

    private val fakeRepository: ApplianceWifiCommunicationDataSource =
        ApplianceWifiCommunicationStubRepository()

    private fun getRepository(): ApplianceWifiCommunicationDataSource {
        // The flag is read on every call, so changing it affects later requests but not a Single
        // that was already returned.
        return if (stubDataManager.enabled) {
            fakeRepository
        } else {
            mainRepository
        }
    }

    override fun getSsids(): Single<*> {
        // retry(2) resubscribes to the same Single after any error, timeouts included, so up to
        // three 20-second attempts run before the error reaches the caller.
        return getRepository()
            .getSsids()
            .timeout(20, TimeUnit.SECONDS)
            .retry(2)
    }

    override fun getApplianceInformation(): Single<CommunicationApplianceInformation> {
        return getRepository()
            .getApplianceInformation()
            .timeout(10, TimeUnit.SECONDS)
    }
}
