/*
 * Reaches the robot on its setup hotspot through the Branerex SDK, has it scan for Wi-Fi networks
 * and returns the networks it sees, and also reads its MAC address and firmware version. getSsids
 * initialises the SDK's shared factory instance, runs the scan completable, then polls
 * getScanResults until the sealed SsidsResultValidity result leaves its in-progress state.
 * getScanResults and getApplianceInformation send commands through the factory's connector, so
 * they rely on an SDK already initialised, as getSsids does before its first poll.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.commands.GetAvailableWifiListFromRobot
import cc.branerex.robartsdk2.commands.GetMACAddressRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotIDRobotCommand
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.encryption.CertificateInfo
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.data.RobotInfo
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BranerexApplianceWifiCommunicationRepository(
    private val trustCertificates: ArrayList<CertificateInfo>,
    internal val pairingErrorHandler: PairingErrorHandler,
    /** The robot's address on its own hotspot. */
    private val robotAddress: String = "192.168.1.23"
) : ApplianceWifiCommunicationDataSource {

    /**
     * retry(3) resubscribes the whole init-and-scan chain up to three more times, so an
     * unreachable hotspot can record HotspotNotReachable up to four times. Polling starts 6
     * seconds after that chain completes and repeats every 3 seconds, and the 60-second timeout
     * counts from the same start, which allows about 19 polls. An error from any poll ends the
     * wait with no retry. Every failure, including one that already recorded HotspotNotReachable,
     * also records GetWifiListRequestFailed.
     */
    override fun getSsids(): Single<ArrayList<CommunicationSSID>> {
        // HTTPS on port 10009 over IPv4, to the robot's hotspot address.
        val connectConfiguration = RobotInfrastructureConfiguration(false, false, trustCertificates, emptyList(),
            RobotHostConfiguration(RobotIpV4Configuration(robotAddress)), null, Strategy.HTTPS, 10009)
        return BranerexSDKFactory.getInstance()
            .initSdk(connectConfiguration)
            .doOnError { pairingErrorHandler.addError(GlobalFlowErrorElement.Appliance.ConnectRequestFailed.HotspotNotReachable, it) }
            .subscribeOn(Schedulers.io())
            .andThen(BranerexWifiScanCompletable())
            .subscribeOn(Schedulers.io())
            .retry(3)
            .andThen(
                // Polls the robot's scan results until the scan is finished
                Observable
                    .interval(6, 3, TimeUnit.SECONDS,
                        Schedulers.computation())
                    .flatMapSingle {
                        // flatMapSingle does not wait for the previous request, so a reply slower
                        // than 3 seconds overlaps the next poll.
                        getScanResults()
                    }
                    .skipWhile { it is SsidsResultValidity.SsidsScanningInProgress }
                    .firstOrError()
                    .map { (it as SsidsResultValidity.SsidsResultAvailable).communicationSSIDs }
                    .timeout(60, TimeUnit.SECONDS)
            )
            .doOnError { pairingErrorHandler.addError(GlobalFlowErrorElement.Appliance.GetWifiListRequestFailed, it) }
    }

    /** The robot's scan results, or that it is still scanning. */
    internal fun getScanResults(): Single<SsidsResultValidity> = Single.create { emitter ->
        BranerexSDKFactory.getInstance().connector.runCommand(GetAvailableWifiListFromRobot(WifiScanResultsRequestCallback(emitter, this)))
    }

    /**
     * The robot's MAC address and firmware version; a failed query leaves its part empty, so the
     * zip always emits unless combining the two values fails.
     */
    override fun getApplianceInformation(): Single<CommunicationApplianceInformation> =
        Singles.zip(
            Single.create<String> { BranerexSDKFactory.getInstance().connector.runCommand(GetMACAddressRobotCommand(MacAddressRequestCallback(it))) }
                .onErrorReturnItem(""),
            Single.create<String> { emitter ->
                BranerexSDKFactory.getInstance().connector.runCommand(GetRobotIDRobotCommand(object : RequestCallbackWithResult<RobotInfo> {
                    // A missing firmware value becomes an empty string, the same value a failed
                    // query falls back to.
                    override fun onSuccess(response: RobotInfo) = emitter.onSuccess(response.firmware ?: "")
                    // let { } discards the Boolean from tryOnError so the override returns Unit,
                    // and tryOnError does not throw if the Single is already disposed.
                    override fun onError(exception: Exception) = emitter.tryOnError(exception).let { }
                }))
            }.onErrorReturnItem("")
        ).map { BranerexWifiResultMapper(5).invoke(it) as CommunicationApplianceInformation }

    /**
     * Only two states exist, so once skipWhile drops the in-progress ones the first remaining item
     * is always SsidsResultAvailable.
     */
    sealed class SsidsResultValidity {
        object SsidsScanningInProgress : SsidsResultValidity()
        data class SsidsResultAvailable(val communicationSSIDs: ArrayList<CommunicationSSID>)
            : SsidsResultValidity()
    }
}
