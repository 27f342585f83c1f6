/*
 * Routes each robot command to the data source that matches the current appliance, so callers
 * never choose a backend themselves. Every override calls currentDataSource() again, so a change
 * to the stub preference or the current appliance takes effect on the next command. Most commands
 * map one to one, while reset and pause share stopCleaning and startCleaning narrows its zones to
 * Room objects.
 */
package com.zensavo.dralalor.communication.repository.robotaction.repository

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSource
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceTuyaImpl
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager

class RobotActionRepositoryImpl(
        val iotApplianceManager: IotAppliancesManager,
        val sebDataSource: RobotActionDataSourceSebImpl,
        val branerexDataSource: RobotActionDataSourceBranerexImpl,
        val tuyaDataSource: RobotActionDataSourceTuyaImpl,
        val stubDataSource: RobotActionDataSourceStubImpl) :

        RobotActionRepository {

    override suspend fun goToDock() {
        currentDataSource().goToDock()
    }

    override suspend fun stop() {
        currentDataSource().stop()
    }

    override suspend fun setMopHumidificationLevel(level: LocalMopHumidificationLevel) {
        currentDataSource().setMopHumidification(level)
    }

    override suspend fun localize() {
        currentDataSource().localize()
    }

    override suspend fun setVacuumPower(power: LocalVacuumPower) {
        currentDataSource().setVacuumPower(power)
    }

    /**
     * Issues the same stopCleaning call as pause(), so the data sources receive no distinct reset
     * command.
     */
    override suspend fun reset() {
        currentDataSource().stopCleaning()
    }

    override suspend fun startCleaning(duration: Long?, power: LocalVacuumPower, method: LocalCleaningMethod, zones: List<*>?, fullCleaning: Boolean) {
        // filterIsInstance keeps only Room elements and drops anything else without error. For
        // example, [roomA, "x", 3] becomes [roomA], a list with no Room becomes empty, and null
        // zones pass through as null.
        currentDataSource().robotCleanAction(duration, power, method, zones?.filterIsInstance<Room>(), fullCleaning)
    }

    override suspend fun pause() {
        currentDataSource().stopCleaning()
    }

    override suspend fun spot() {
        currentDataSource().startSpotV1()
    }

    override suspend fun resume() {
        currentDataSource().startOrContinueCleaning()
    }

    override suspend fun setCleaningMethod(method: LocalCleaningMethod) {
        currentDataSource().setCleaningMethod(method)
    }

    // The stub data source wins when forced in the preferences, otherwise the current robot's technology decides
    fun currentDataSource(): RobotActionDataSource {

        // This check runs before the appliance lookup, so a forced stub never throws even when no
        // appliance is selected.
        if (GSApplicationPrefHelper.isStubForced()) return stubDataSource

        // Without a current appliance, every command fails with this exception before anything
        // reaches a data source.
        val appliance = iotApplianceManager.getCurrentAppliance() ?: throw IllegalStateException("No current appliance found")

        // This when is used as an expression with no else branch, so a new RobotTechnology value
        // will not compile until it is mapped here.
        return when(appliance.robotTechnology) {
            RobotTechnology.SEB -> sebDataSource
            RobotTechnology.BRANEREX -> branerexDataSource
            RobotTechnology.TUYA -> tuyaDataSource
        }
    }
}
