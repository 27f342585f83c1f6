package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Reaches the robot over HTTPS using the given certificate chains and reports failures to the
 * pairing error handler.
 */
class BranerexApplianceWifiCommunicationRepository(
    private val certificates: ArrayList<CertificateChain>,
    private val pairingErrorHandler: PairingErrorHandler
) : ApplianceWifiCommunicationDataSource {

    /**
     * Connects, starts a scan, then polls until results arrive. Connection or scan-start failures
     * are retried up to 3 times. Polling gives up after 60 seconds.
     */
    override fun getSsids(): Single<ArrayList<CommunicationSSID>> {
        val socket = RobotIpV4Configuration("192.168.1.23")

        val branerexInfrastructureConfiguration = RobotInfrastructureConfiguration.Builder()
            .setHostConfiguration(RobotHostConfiguration(socket))
            .build()


        // HTTPS on port 10009 over IPv4, built on top of the fixed host address above.
        var connectConfiguration = branerexInfrastructureConfiguration.toBuilder()
            .setStrategy(Strategy.HTTPS)
            .setCertificates(certificates)
            .setIpV6(false)
            .setPort(10009)
            .build()
        return BranerexSDKFactory.getInstance()
            .connectToRobot(connectConfiguration)

            .doOnError(pairingErrorHandler.invoke<RuntimeException>(FunctionId.BACKEND_ERROR))
            .subscribeOn(Schedulers.io())
            .andThen(BranerexWifiScanCompletable())
            .subscribeOn(Schedulers.io())
            .retry(3)
            .andThen(
                // Polls the robot's scan results until the scan is finished
                Observable
                    .interval(6, 3, TimeUnit.SECONDS,
                        Schedulers.computation())
                    .flatMapSingle{
                        // Each tick issues a new results query. The first poll comes 6 seconds in,
                        // then every 3 seconds.
                        BranerexFlowQuery.triggerWifiScan()
                    }
                    .skipWhile { it is SsidsResultValidity.SsidsScanningInProgress }
                    .firstOrError()
                    .map { it as SsidsResultValidity.SsidsResultAvailable }
                    .map { it.communicationSSIDs }
                    .timeout(60, TimeUnit.SECONDS)
            )
            .doOnError(pairingErrorHandler.invoke<RuntimeException>(FunctionId.BACKEND_ERROR))
    }

    /**
     * Failures in either query become an empty string, so the zip always emits unless combining
     * the two values fails.
     */
    override fun getApplianceInformation():  Single<WifiScanResponse> {
        val applianceInformationResponse  =
            Singles.zip(
                Single.create<String>(BranerexFlowQuery.getRobotID()).onErrorReturnItem(""),
                Single.create<String>(BranerexFlowQuery.prepareIdRecognition())
                    .map(BranerexFlowQuery.RobotIdPrefix)
                    .onErrorReturnItem("")
            ) .map(BranerexFlowQuery.PairingObject)

        return applianceInformationResponse
    }

    /**
     * Lets polling tell an unfinished scan apart from a finished one that carries results.
     */
    sealed class SsidsResultValidity {
        object SsidsScanningInProgress : SsidsResultValidity()
        data class SsidsResultAvailable(val communicationSSIDs: ArrayList<CommunicationSSID>)
            : SsidsResultValidity()
    }
}
