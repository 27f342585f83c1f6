/*
 * Sends robot actions to a Seb appliance as small JSON strings published on the current
 * appliance's command topic. Every action goes through sendCommand, which looks up the current
 * appliance, builds its command topic and suspends until publishing finishes. Before sending, the
 * actions that start cleaning map the local method and power enums to Seb values through
 * XRobotMapper. They also store the local values in preferences under "current_cleaning_method"
 * and "current_vacuum_power". The power and method setters publish only while the robot status
 * reports cleaning, but they always update the preference. Resume and mop humidification throw
 * NotImplementedError.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.SebCleaningMethod
import com.zensavo.dralalor.iot.topics.IotPublicationTopic
import com.zensavo.dralalor.iot.utils.buildApplianceTopic
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.XRobotMapper

import kotlinx.coroutines.rx2.await

class RobotActionDataSourceSebImpl(private val iotAppliancesManager: IotAppliancesManager,
                                   private val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl,
                                   private val robotStateManager: RobotStateManager) : RobotActionDataSource {

    /**
     * Throws rather than resuming, so Seb callers must start cleaning through robotCleanAction or
     * startSpotV1.
     */
    override suspend fun startOrContinueCleaning() {
        throw NotImplementedError("Resume function is not available for Seb technology")
    }

    override suspend fun goToDock() {
        sendCommand(string = """{"method" : "${SebCleaningMethod.BACK_TO_DOCK.value}" }""")
    }

    /**
     * Spot cleaning is fixed to SPOT_SPIRAL at BOOST. The local values are written to preferences
     * first, so they stay saved even if the publish below throws.
     */
    override suspend fun startSpotV1() {
        val localCleaningMethod = LocalCleaningMethod.SPOT_SPIRAL
        val localVacuumPower = LocalVacuumPower.BOOST

        GSGenericPrefHelper.writeToPref(localCleaningMethod.value, "current_cleaning_method")
        GSGenericPrefHelper.writeToPref(localVacuumPower.value, "current_vacuum_power")

        val cleaningMethod = XRobotMapper.toSebCleaningMethod(localCleaningMethod)
        val vacuumPower = XRobotMapper.toSebVacuumPower(localVacuumPower)

        sendCommand(string = """{"method" : "${cleaningMethod.value}", "power" : "${vacuumPower.value}"}""")
    }

    override suspend fun setMopHumidification(level: LocalMopHumidificationLevel) {
        throw NotImplementedError("SetMopHumidification function is not available for Seb technology")
    }

    override suspend fun setVacuumPower(power: LocalVacuumPower) {
        // When currentStatus is null or its mode is not cleaning, nothing is sent and only the
        // preference changes.
        robotStateManager.currentStatus?.apply {
            if (mode?.robotIsCleaning() == true) {
                sendCommand(string = """{"power" : "${XRobotMapper.toSebVacuumPower(power).value}"}""")
            }
        }
        GSGenericPrefHelper.writeToPref(power.value, "current_vacuum_power")
    }

    /**
     * Sends the Seb PAUSE method; stopCleaning delegates here, so both send the same command.
     */
    override suspend fun stop() {
        sendCommand(string = """{ "method": "${SebCleaningMethod.PAUSE.value}" }""")
    }

    override suspend fun robotCleanAction(zoneId: Long?, powerChoice: LocalVacuumPower?, cleanMethod: LocalCleaningMethod?, routine: List<Room>?, avoidObjects: Boolean) {
        // Both checks run before anything is stored or sent, so a missing value leaves the
        // preferences unchanged.
        if (cleanMethod == null) throw IllegalArgumentException("Cleaning method must be set")
        if (powerChoice == null) throw IllegalArgumentException("Vacuum power must be set")

        GSGenericPrefHelper.writeToPref(cleanMethod.value, "current_cleaning_method")
        GSGenericPrefHelper.writeToPref(powerChoice.value, "current_vacuum_power")

        val cleaningMethod = XRobotMapper.toSebCleaningMethod(cleanMethod)
        val vacuum = XRobotMapper.toSebVacuumPower(powerChoice)

        sendCommand(string = """{"method" : "${cleaningMethod.value}", "power" : "${vacuum.value}"}""")
    }

    override suspend fun stopCleaning() {
        stop()
    }

    override suspend fun setCleaningMethod(method: LocalCleaningMethod) {
        // Uses the same cleaning-mode gate as setVacuumPower, but reads the status through
        // RobotStateManager.instance.
        RobotStateManager.instance.currentStatus?.apply {
            if (mode?.robotIsCleaning() == true) {
                sendCommand(string = """{"method" : "${XRobotMapper.toSebCleaningMethod(method).value}"}""")
            }
        }
        GSGenericPrefHelper.writeToPref(method.value, "current_cleaning_method")
    }

    override suspend fun localize() {
        // Localizing is done by asking the robot to beep.
        sendCommand(string = """{"beep" : "ON"}""")
    }

    /**
     * Generic function in charge of sending a String command to the current active appliance.
     */
    private suspend fun sendCommand(string: String) {
        val command: String = string
        // Throws IllegalStateException when no appliance is current, so no publish is attempted.
        val appliance = iotAppliancesManager.getCurrentAppliance()
                ?: throw IllegalStateException("No current appliance found")
        val topic = appliance.buildApplianceTopic(topicName = IotPublicationTopic.COMMAND.topicName)

        // await suspends until the Rx publish completes and rethrows its error, so publish
        // failures reach the caller as exceptions.
        sebIotRemoteDataSource.publish(topic, command).await()
    }

}
