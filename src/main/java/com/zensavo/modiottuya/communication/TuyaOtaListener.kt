/*
 * Plays one of three roles, depending on what target holds. As the SDK's OTA listener, with a
 * TuyaData target, it maps each upgrade status onto that device's updateStatusRelay. As a
 * SingleOnSubscribe, with a device id target, it creates an OTA service and requests firmware
 * upgrade info, which FirmwaresInfoCallback delivers to the emitter. As a Predicate, with a
 * TuyaMultiFunction target, it returns that function's Boolean result. Using it in a role that
 * does not match its target throws ClassCastException.
 */
package com.zensavo.modiottuya.communication

import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IDevOTAListener
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate
import timber.log.Timber
import java.util.concurrent.TimeoutException

class TuyaOtaListener(val target: Any) : IDevOTAListener, SingleOnSubscribe<Any>, Predicate<Any> {
    override fun firmwareUpgradeStatus(thingDevUpgradeStatusBean: ThingDevUpgradeStatusBean) {
        Timber.d("Tuya # OTA # newOTAServiceInstance # Status=${thingDevUpgradeStatusBean.getStatus()}, Progress=${thingDevUpgradeStatusBean.getProgress()}, ErrorCode${thingDevUpgradeStatusBean.getErrorCode()}")
        val tuyaData = target as TuyaIotCommunicationManager.TuyaData

        // Matches on the status enum's ordinal, which follows declaration order; ordinal 0 and any
        // unlisted value fall through with no effect because this when has no else.
        when (thingDevUpgradeStatusBean.getStatus()?.ordinal) {
            // Statuses without any effect on the update status
            -1, 8, 9, 10, 11, 12, null -> {
            }
            // Ordinals 1, 2 and 3 all map to NotStarted.
            1 ->
                tuyaData.updateStatusRelay.accept(TuyaIotCommunicationManager.UpdateStatus.NotStarted)
            2 ->
                tuyaData.updateStatusRelay.accept(TuyaIotCommunicationManager.UpdateStatus.NotStarted)

            3 ->
                tuyaData.updateStatusRelay.accept(TuyaIotCommunicationManager.UpdateStatus.NotStarted)

            // The SDK's progress value is passed unchanged into Updating.
            4 ->
                tuyaData.updateStatusRelay.accept(
                    TuyaIotCommunicationManager.UpdateStatus.Updating(thingDevUpgradeStatusBean.getProgress())
                )

            5 -> {
                tuyaData.updateStatusRelay.accept(TuyaIotCommunicationManager.UpdateStatus.Done)

            }
            // Ordinals 6 and 7 both report Error with the SDK code and message; 6 wraps an
            // IllegalStateException and 7 a TimeoutException, so subscribers can tell them apart
            // by type.
            6 ->
                tuyaData.updateStatusRelay.accept(
                    TuyaIotCommunicationManager.UpdateStatus.Error(
                        IllegalStateException(
                            "OTA update failed, error code ${thingDevUpgradeStatusBean.getErrorCode()}, " + "message: ${thingDevUpgradeStatusBean.getErrorMsg()}"
                        )
                    )
                )

            7 ->
                tuyaData.updateStatusRelay.accept(
                    TuyaIotCommunicationManager.UpdateStatus.Error(
                        TimeoutException(
                            "OTA update failed, error code ${thingDevUpgradeStatusBean.getErrorCode()}, " + "message: ${thingDevUpgradeStatusBean.getErrorMsg()}"
                        )
                    )
                )
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val deviceId = target as String
        // A new OTA service instance is created here, separate from any instance cached on a
        // TuyaData.
        val iThingOTAService =
            ThingHomeSdk.newOTAServiceInstance(deviceId)
        // The emitter is cast so FirmwaresInfoCallback can emit a typed upgrade list into this
        // Single<Any>.
        iThingOTAService.getFirmwareUpgradeInfo(
            FirmwaresInfoCallback(emitter as SingleEmitter<List<UpgradeInfoBean>>, deviceId)
        )
    }

    override fun test(value: Any): Boolean {
        return (target as TuyaMultiFunction).invoke(value) as Boolean
    }
}
