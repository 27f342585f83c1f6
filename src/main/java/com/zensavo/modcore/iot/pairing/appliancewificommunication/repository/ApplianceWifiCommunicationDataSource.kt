/*
 * Contract for reading an appliance's identity and the networks it sees as RxJava Singles,
 * together with the result and status types that go with it. A result is either ResultOk carrying
 * a value or ResultError carrying a StatusCode. StatusCode maps numeric codes to named states,
 * each flagged as error or not.
 */
package com.zensavo.modcore.iot.pairing.appliancewificommunication.repository

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Single

interface ApplianceWifiCommunicationDataSource {

    fun getApplianceInformation(): Single<CommunicationApplianceInformation>

    /**
     * The networks the appliance sees: a list of [CommunicationSSID]s, or a result wrapping them
     * for the data sources that report failures as values.
     */
    fun getSsids(): Single<*>

    sealed class ApplianceWifiCommunicationResult<T> {
        class ResultOk<T>(val value: T) : ApplianceWifiCommunicationResult<T>()

        class ResultError<T>(val statusCode: ApplianceWifiCommunicationDataSource.StatusCode) : ApplianceWifiCommunicationResult<T>()
    }

    /**
     * The isError flag, not the size of the code, decides whether a state is a failure: 1140 is an
     * error while 1150 is not.
     */
    enum class StatusCode(val statusCode: Int, val isError: Boolean) {
        CONNECTED_OK(1100, false),
        CONNECT_IN_PROGRESS(1110, false),
        WIFI_OUT_OF_RANGE(1120, true),
        WIFI_NTP_PING_OK(1130, false),
        WIFI_WRONG_CREDENTIAL(1140, true),
        APP_PAIR_OK(1150, false),
        WIFI_NO_INTERNET_ACCESS(1160, true),
        WIFI_IOT_SERVER_UNREACHABLE(1180, true),
        PAIR_OK(1200, false),
        ERROR_CERTIFICATE(1220, true),
        ERROR_UNKNOWN(1240, true),
        UNABLE_TO_SEND_PUBLISH_READY_MESSAGE(1270, true),
        WIFI_CONNECTION_STARTING(1300, false),
        READY_MESSAGE_PUBLISHED(1320, false),
        /**
         * Fallback for codes not listed above; it is not flagged as an error.
         */
        INTERNAL_UNKNOWN(-1, false);

        companion object {
            /**
             * Linear search over values(): 1200 gives PAIR_OK, while 1210 matches nothing and
             * gives INTERNAL_UNKNOWN, so the result is never null.
             */
            fun fromStatusCode(statusCode: Int): ApplianceWifiCommunicationDataSource.StatusCode {
                return ApplianceWifiCommunicationDataSource.StatusCode.values().firstOrNull {
                    it.statusCode == statusCode
                } ?: ApplianceWifiCommunicationDataSource.StatusCode.INTERNAL_UNKNOWN
            }
        }
    }

}
