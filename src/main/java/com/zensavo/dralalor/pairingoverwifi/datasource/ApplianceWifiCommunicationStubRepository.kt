/*
 * Answers appliance Wi-Fi requests with constant values and no I/O. Every call returns an
 * already-completed Single, so callers get results at once and no error.
 * ApplianceWifiCommunicationManager uses this class in place of the main repository when its stub
 * flag is on, so the manager's timeout and retry never trigger for these results.
 */
package com.zensavo.dralalor.pairingoverwifi.datasource

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult
import io.reactivex.Single

class ApplianceWifiCommunicationStubRepository : ApplianceWifiCommunicationDataSource {

    /**
     * Yields a ResultOk that wraps four CommunicationSSID entries in a fixed order. Each entry has
     * an empty second argument, and the last three also have an empty final argument.
     */
    override fun getSsids(): Single<ApplianceWifiCommunicationResult<List<CommunicationSSID>>> {
        // Single.just receives a value that is already built, so the list is created once per call
        // and every subscriber to that Single sees the same instance.
        return Single.just(
                ApplianceWifiCommunicationResult.ResultOk<List<CommunicationSSID>>(
                        listOf(
                                CommunicationSSID(
                                        "LIVEBOX_JANE_DOE",
                                        "",
                                        -45,
                                        "Open"
                                ),
                                CommunicationSSID(
                                        "FREEBOX_JOHN_ROE",
                                        "",
                                        -1,
                                        ""
                                ),
                                CommunicationSSID(
                                        "BBOX_MARY_MAJOR",
                                        "",
                                        -90,
                                        ""
                                ),
                                CommunicationSSID(
                                        "NB6_RICHARD_MILES",
                                        "",
                                        -67,
                                        ""
                                )
                        )
                )
        )
    }

    /**
     * Each call builds a new CommunicationApplianceInformation from the same two literal strings,
     * so its content never varies.
     */
    override fun getApplianceInformation(): Single<CommunicationApplianceInformation> {
        return Single.just(
                CommunicationApplianceInformation(
                        "FF:FF:FF:FF:FF:FF",
                        "3.2.1"
                )
        )
    }
}
