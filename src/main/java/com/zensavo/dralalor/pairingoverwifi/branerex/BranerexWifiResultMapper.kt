/*
 * Holds the small mapping steps of the pairing and wifi chains as functions chosen by id. They
 * cast SSID scan results, turn errors into failing Completables, build appliance information and
 * convert SDK pairing statuses to local ones.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.retrofit.response.PairingStatus

import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository.SsidsResultValidity
import com.zensavo.dralalor.utils.BranerexMapper
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException

import io.reactivex.Completable

import java.util.Objects

// Mapping functions of the Branerex pairing and wifi flows; [id] selects the mapping.
class BranerexWifiResultMapper(val id: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts its argument unchecked, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        0 -> o as SsidsResultValidity.SsidsResultAvailable
        // Returns true only while the SSID scan is still in progress.
        1 -> (o as SsidsResultValidity) is SsidsResultValidity.SsidsScanningInProgress
        // Returns a failing Completable rather than throwing, so it can serve as an
        // onErrorResumeNext target. It keeps only the cause's localized message.
        2 -> {
            val error = o as Throwable
            Completable.error(ApplianceConnectionException.HotspotConnectionFail(error.localizedMessage))
        }
        3 -> (o as SsidsResultValidity.SsidsResultAvailable).communicationSSIDs
        4 -> (o as LocalRobotInfos).firmware
        5 -> {
            // Empty strings become null. For example, ("", "1.2") gives a null MAC address and
            // firmware "1.2".
            val (macAddressResult, firmwareVersionResult) = o as Pair<String, String>
            CommunicationApplianceInformation(
                    macAddressResult.takeIf { it.isNotEmpty() },
                    firmwareVersionResult.takeIf { it.isNotEmpty() }
            )
        }
        6 -> {
            // The toString result is discarded. The branch only casts the value and returns Unit.
            Objects.toString(o as PairingStatus)
            Unit
        }
        // Ids 7 and 8 both return the mapped local status.
        7 -> BranerexMapper.mapPairingStatus(o as PairingStatus)
        8 -> {
            val status = o as PairingStatus
            Objects.toString(status)
            BranerexMapper.mapPairingStatus(status)
        }
        // Any id above 9 returns true unless the status is CREATED, the same test the pairing step
        // uses to accept a robot.
        9 -> {
            Objects.toString(o as LocalPairingStatus)
            Unit
        }

        else -> (o as LocalPairingStatus) != LocalPairingStatus.CREATED
    }

}
