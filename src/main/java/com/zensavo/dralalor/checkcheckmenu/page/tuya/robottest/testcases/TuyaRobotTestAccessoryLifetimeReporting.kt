/*
 * Checks that the robot reports an elapsed-time value inside its capability range for every
 * maintenance type that the robot config resolves to an IoT value. execute first needs the robot
 * config and the current appliance id; if either is missing it returns NOT_APPLICABLE instead of
 * failing. It then fetches the first reported value for each selected type, checks that value
 * against the range taken from the appliance capabilities, and throws if any check fails. setUp
 * and tearDown do nothing, since the test only reads values.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.getRange
import com.zensavo.dralalor.maintenance.data.AccessoryElapsedTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

class TuyaRobotTestAccessoryLifetimeReporting(
    private val getRobotConfig: GetRobotConfigUseCase,
    private val aspiIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val iotAppliancesManager: IotAppliancesManager,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
) : TuyaRobotTestCase {

    override val requirement = TuyaRobotTestCaseRequirement.NONE
    override val id = TuyaRobotTestCaseId.ACCESSORY_LIFETIME
    override val name = "Accessory Elapsed Time Reporting"

    override suspend fun isSupported(): Boolean {
        // Always supported.
        return true
    }

    override suspend fun setUp() {
        // No setup required.
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // A missing config is reported as NOT_APPLICABLE rather than thrown.
        val robotConfig = getRobotConfig()
            ?: return TuyaRobotTestCaseResult(
                state = TuyaRobotTestState.NOT_APPLICABLE,
                detail = "Robot configuration is not available.",
            )
        // Only the asset id of the current appliance is used, both for fetching values and for
        // fetching capabilities.
        val currentApplianceId = iotAppliancesManager.getCurrentAppliance()?.assetId
            ?: return TuyaRobotTestCaseResult(
                state = TuyaRobotTestState.NOT_APPLICABLE,
                detail = "No IoT appliance found.",
            )
        // The maintenance config decides which types are checked; types resolved any other way are
        // skipped.
        val elapsedTimeConfig = robotConfig.maintenance

        // Get all maintenance types supported by the current robot model, excluding
        // maintenance whose elapsed time is not reported by the IoT appliance.
        val supportedMaintenanceTypes = Maintenance.MaintenanceType.entries
            .filter { elapsedTimeConfig.elapsedTimeFor(it) is AccessoryElapsedTimeResolver.IotValue }

        // Check if all supported maintenance capabilities have values within the expected range.
        val allCapabilitiesValuesInRange = supportedMaintenanceTypes.map { type ->
            try {
                // Only the first emission is taken; a stream that completes empty makes
                // firstOrError fail, and that counts as false. map runs the check for every type
                // before all is evaluated, so every type is fetched even after one fails.
                val result = aspiIotRemoteDataSource.observeAccessoryMaintenance(type, currentApplianceId).firstOrError().await()
                // A null range, meaning none was found in the capabilities, makes this type count
                // as out of range.
                val range = result.getRange(tuyaIotCommunicationManager.getApplianceCapabilities(currentApplianceId))
                // The range is inclusive: with min 0 and max 100, a value of 100 passes and 101
                // fails. A value that is not an Int throws on the cast, which the catch turns into
                // false.
                if (range != null) result.associatedValue as Int in range.min..range.max else false
            } catch (cause: Throwable) {
                // Rethrowing keeps a cancelled test from being recorded as an out-of-range value.
                if (cause is CancellationException) throw cause
                false // Treat failure to fetch a capability as out of expected range.
            }
        }.all { it }
        // An empty list of supported types makes all return true, so the test passes with nothing
        // checked.
        if (!allCapabilitiesValuesInRange) {
            // The failure does not say which type was out of range or failed to fetch.
            throw IllegalStateException("Some maintenance capabilities are out of expected range or failed to fetch.")
        }

        // The detail is left at its default.
        return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() {
        // No teardown required.
    }
}
