/*
 * Turns remote-control taps into robot use-case calls, giving a short haptic pulse first. Each
 * suspend method vibrates through the optional Vibrator and then calls one injected use case. The
 * three setters first check for a placeholder value (DEFAULT power, UNKNOWN method, UNAVAILABLE
 * humidification), and on that value do nothing at all, neither vibrating nor sending. No state is
 * kept between calls.
 */
package com.zensavo.dralalor.home.remote.dispatcher

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionLocalizeUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningMethodUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningPropertiesSourceUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetDeepModePropertyUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetMopHumidificationUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetVacuumPowerUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetWorkModePropertyUseCase

internal class RemoteRobotControlClickDispatcherImpl(
    private val robotActionClean: RobotActionCleanUseCase,
    private val robotActionGoToDock: RobotActionGoToDockUseCase,
    private val robotActionSetVacuumPower: RobotActionSetVacuumPowerUseCase,
    private val robotActionSetCleaningPropertiesSource: RobotActionSetCleaningPropertiesSourceUseCase,
    private val robotActionSetDeepModeProperty: RobotActionSetDeepModePropertyUseCase,
    private val robotActionSetWorkModeProperty: RobotActionSetWorkModePropertyUseCase,
    private val robotActionSetMopHumidification: RobotActionSetMopHumidificationUseCase,
    private val robotActionSetCleaningMethod: RobotActionSetCleaningMethodUseCase,
    private val robotActionLocalize: RobotActionLocalizeUseCase,
    private val vibrator: Vibrator?,
    context: Context
) : RemoteRobotControlClickDispatcher {
    /**
     * Vibrates before the suspending call, so the feedback comes at the tap even if the dock
     * request takes time or throws.
     */
    override suspend fun goToDock() {
        vibrate()
        robotActionGoToDock.invoke()
    }

    override suspend fun clean(localRobotStatus: LocalRobotStatus) {
        vibrate()
        // Copies only the vacuum power and cleaning method from the given status; the other three
        // arguments are fixed at null, null and false on every call.
        robotActionClean(null, localRobotStatus.vacuumPower, localRobotStatus.cleaningMethod, null, false)
    }

    override suspend fun localize() {
        vibrate()
        robotActionLocalize.invoke()
    }

    override suspend fun setVacuumPower(vacuum: LocalVacuumPower) {
        // A DEFAULT power is neither sent nor felt, so picking it makes this call a no-op rather
        // than a request to the robot.
        if (vacuum != LocalVacuumPower.DEFAULT) {
            vibrate()
            robotActionSetVacuumPower.setVacuumPower(vacuum)
        }
    }

    override suspend fun setCleaningMethod(cleaningMethod: LocalCleaningMethod) {
        if (cleaningMethod != LocalCleaningMethod.UNKNOWN) {
            vibrate()
            robotActionSetCleaningMethod.invoke(cleaningMethod)
        }
    }

    override suspend fun setMopHumidificationLevel(mopHumidification: LocalMopHumidificationLevel) {
        if (mopHumidification != LocalMopHumidificationLevel.UNAVAILABLE) {
            vibrate()
            robotActionSetMopHumidification.setMopHumidification(mopHumidification)
        }
    }

    /**
     * Plays a one-shot pulse of 100 ms at amplitude 50 on the 1–255 scale; with a null vibrator
     * nothing plays, and callers still go on to their use case.
     */
    fun vibrate() {
        val vibrationEffect = VibrationEffect.createOneShot(100, 50)
        vibrator?.vibrate(vibrationEffect)
    }
}
