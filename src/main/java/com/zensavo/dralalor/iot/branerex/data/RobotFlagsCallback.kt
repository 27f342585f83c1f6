/*
 * Turns a flags response into the two values the combining step reads, an alert and whether a
 * water tank is inserted, and writes them into the shared refs. On error nothing is written, so
 * both refs stay null for that poll and LatestStatusCallback applies its defaults.
 */
package com.zensavo.dralalor.iot.branerex.data

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.RobotFlagType
import cc.branerex.robartsdk2.datatypes.RobotFlags
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.utils.BranerexMapper
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class RobotFlagsCallback(private val alertRef: Ref.ObjectRef<LocalRobotAlert?>,
                                  private val waterTankRef: Ref.ObjectRef<Boolean?>) : RequestCallbackWithResult<RobotFlags> {

    override fun onError(exception: Exception) {
        Timber.d("GetRobotFlagsCommand error %s", exception.message)
    }

    override fun onSuccess(result: RobotFlags?) {
        Timber.d("GetRobotFlagsCommand %s", result)
        // Priority is error, then notReady (both ERROR), then notification (INFO), and an absent
        // group falls through to the next. For example, a response with only a notification yields
        // an INFO alert, and a null result yields NoAlert.
        alertRef.element = result?.error?.let {
            BranerexMapper.toAlert(it, LocalRobotAlert.Alert.Criticality.ERROR)
        } ?: result?.notReady?.let {
            BranerexMapper.toAlert(it, LocalRobotAlert.Alert.Criticality.ERROR)
        } ?: result?.notification?.let {
            BranerexMapper.toAlert(it, LocalRobotAlert.Alert.Criticality.INFO)
        } ?: LocalRobotAlert.NoAlert
        // The tank counts as inserted if any of the three groups contains WATER_TANK_INSERTED,
        // whichever group supplied the alert; a null result gives false.
        waterTankRef.element = ((result?.error?.let { BranerexMapper.containsFlag(it, RobotFlagType.WATER_TANK_INSERTED) } ?: false) ||
                (result?.notReady?.let { BranerexMapper.containsFlag(it, RobotFlagType.WATER_TANK_INSERTED) } ?: false) ||
                (result?.notification?.let { BranerexMapper.containsFlag(it, RobotFlagType.WATER_TANK_INSERTED) } ?: false))
    }
}
