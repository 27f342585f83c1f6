/*
 * Maps each TuyaRobotTestCaseId to a newly built TuyaRobotTestCase. Each case receives only the
 * collaborators its constructor takes, drawn from the twelve held here. Callers pass an id to
 * createTestCase to get a runnable case, or to requirementFor to read that case's requirement
 * without keeping the instance. Every case built by one initializer receives the same observer,
 * command sender, repository and data source instances, so any state those objects hold is shared
 * across the cases it creates. Nothing is cached, and each call constructs a new test case.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import android.content.Context

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestAccessoryLifetimeReporting
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestAutoBoost
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestAutoDustEmptying
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestAutoMopDrying
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestAvoidCarpets
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestBatteryReporting
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestChildLock
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCleanAll
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCleanCommandBackToDock
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCleanCommandStartClean
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCleanCommandStop
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestDeepMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestDefaultRoomName
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestDeleteMap
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestDoNotDisturbLegacyCommand
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestEditRoomName
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestHistory
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestMergeRooms
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestMopExtension
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestMopHumidification
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestMopReporting
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestMopWashFrequency
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestQuickMapping
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomCleaningById
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomCleaningWithManualProperties
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomCleaningWithManualPropertiesAndWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomPropertiesMopHumidification
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomPropertiesMopHumidificationWithWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomPropertiesSweepCount
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomPropertiesSweepCountWithWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomPropertiesVacuumPower
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomPropertiesVacuumPowerWithWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestRoomPropertiesWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestSaveMap
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestScheduleCreation
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestScheduleDeletion
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestScheduleEdition
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestSplitRoom
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestStationCommandCleanMop
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestStationCommandDryMop
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestStationCommandEmptyDustBag
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestTemporaryZoneCleaning
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestUseMap
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestVacuumPower
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestZoneCreation
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestZoneCreationWithPolygon
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestZoneDeletion
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestZoneDeletionWithPolygon
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager

/**
 * All twelve dependencies are fixed at construction and handed as they are to the test cases, so
 * none is created per test. Several reach a single branch only: context reaches SCHEDULE_DELETION,
 * mapLocalDataSource reaches DELETE_MAP, and getRobotConfig and tuyaIotCommunicationManager reach
 * ACCESSORY_LIFETIME.
 */
class TuyaRobotTestCaseInitializerImpl(
    private val iotAppliancesManager: IotAppliancesManager,
    private val robotConfigRepository: RobotConfigRepository,
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val tuyaRobotTestCaseRoomEditionHelper: TuyaRobotTestCaseRoomEditionHelper,
    private val tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    private val mapLocalDataSource: PermanentGlobalMapLocalDataSource,
    private val getRobotConfig: GetRobotConfigUseCase,
    private val aspiIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
    private val context: Context
) : TuyaRobotTestCaseInitializer {

    /**
     * The when is an expression with no else branch, so it compiles only while every
     * TuyaRobotTestCaseId value has a branch, and a new id must get one here. Each call returns a
     * new object. For example, calling createTestCase(COMMAND_STOP) twice yields two separate
     * TuyaRobotTestCleanCommandStop instances that share the same capability observer and command
     * sender.
     */
    override fun createTestCase(testCaseId: TuyaRobotTestCaseId): TuyaRobotTestCase = when (testCaseId) {
        // Back-to-dock and stop take just the capability observer and command sender.
        // Start-cleaning, between them, also gets robotConfigRepository and iotAppliancesManager.
        TuyaRobotTestCaseId.COMMAND_BACK_TO_DOCK -> TuyaRobotTestCleanCommandBackToDock(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender)
        TuyaRobotTestCaseId.COMMAND_START_CLEANING -> TuyaRobotTestCleanCommandStartClean(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.COMMAND_STOP -> TuyaRobotTestCleanCommandStop(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender)
        TuyaRobotTestCaseId.MOP_HUMIDIFICATION -> TuyaRobotTestMopHumidification(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender)
        TuyaRobotTestCaseId.VACUUM_POWER -> TuyaRobotTestVacuumPower(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender)
        // Battery and mop reporting get only the capability observer and are given no command
        // sender by this wiring.
        TuyaRobotTestCaseId.BATTERY_REPORTING -> TuyaRobotTestBatteryReporting(tuyaRobotTestCaseCapabilityObserver)
        TuyaRobotTestCaseId.MOP_REPORTING -> TuyaRobotTestMopReporting(tuyaRobotTestCaseCapabilityObserver)
        // This is the only branch given getRobotConfig and tuyaIotCommunicationManager, and one of
        // three given aspiIotRemoteDataSource. It receives neither observer nor the command
        // sender.
        TuyaRobotTestCaseId.ACCESSORY_LIFETIME -> TuyaRobotTestAccessoryLifetimeReporting(getRobotConfig, aspiIotRemoteDataSource, iotAppliancesManager, tuyaIotCommunicationManager)
        TuyaRobotTestCaseId.SCHEDULE_CREATION -> TuyaRobotTestScheduleCreation(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender)
        // This is the only case handed the Android Context. The other two schedule cases get just
        // the observer and sender.
        TuyaRobotTestCaseId.SCHEDULE_DELETION -> TuyaRobotTestScheduleDeletion(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, context)
        TuyaRobotTestCaseId.SCHEDULE_EDITION -> TuyaRobotTestScheduleEdition(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender)
        // From here through MOP_EXTENSION, every branch ends its argument list with
        // robotConfigRepository followed by iotAppliancesManager.
        TuyaRobotTestCaseId.WORK_MODE -> TuyaRobotTestWorkMode(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        // Argument order differs here: command sender first, then capability observer, then
        // aspiIotRemoteDataSource. AUTO_MOP_DRYING uses the same order, so match each
        // constructor's parameter order when editing either branch.
        TuyaRobotTestCaseId.MOP_WASH_FREQUENCY -> TuyaRobotTestMopWashFrequency(tuyaRobotTestCommandSender, tuyaRobotTestCaseCapabilityObserver, aspiIotRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.AUTO_DUST_EMPTYING -> TuyaRobotTestAutoDustEmptying(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.AUTO_MOP_DRYING -> TuyaRobotTestAutoMopDrying(tuyaRobotTestCommandSender, tuyaRobotTestCaseCapabilityObserver, aspiIotRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        // Unlike its neighbours, this branch gets the command sender, robotConfigRepository and
        // iotAppliancesManager but no capability observer.
        TuyaRobotTestCaseId.DO_NOT_DISTURB_COMMAND -> TuyaRobotTestDoNotDisturbLegacyCommand(tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.DEEP_MODE -> TuyaRobotTestDeepMode(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.STATION_COMMAND_CLEAN_MOP -> TuyaRobotTestStationCommandCleanMop(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.STATION_COMMAND_DRY_MOP -> TuyaRobotTestStationCommandDryMop(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.STATION_COMMAND_EMPTY_DUST_BAG -> TuyaRobotTestStationCommandEmptyDustBag(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.CHILD_LOCK -> TuyaRobotTestChildLock(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.AVOID_CARPETS -> TuyaRobotTestAvoidCarpets(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.AUTO_BOOST -> TuyaRobotTestAutoBoost(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.MOP_EXTENSION -> TuyaRobotTestMopExtension(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, robotConfigRepository, iotAppliancesManager)
        // Quick mapping and clean-all insert tuyaMapRemoteDataSource between the command sender
        // and robotConfigRepository.
        TuyaRobotTestCaseId.QUICK_MAPPING -> TuyaRobotTestQuickMapping(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.CLEAN_ALL -> TuyaRobotTestCleanAll(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        // Use-map and save-map take only the command sender and tuyaMapRemoteDataSource, with the
        // sender first.
        TuyaRobotTestCaseId.USE_MAP -> TuyaRobotTestUseMap(tuyaRobotTestCommandSender, tuyaMapRemoteDataSource)
        TuyaRobotTestCaseId.SAVE_MAP -> TuyaRobotTestSaveMap(tuyaRobotTestCommandSender, tuyaMapRemoteDataSource)
        // This branch gets the map observer alone. HISTORY below gets only iotAppliancesManager,
        // so neither receives the command sender.
        TuyaRobotTestCaseId.DEFAULT_ROOM_NAME -> TuyaRobotTestDefaultRoomName(tuyaRobotTestCaseMapObserver)
        TuyaRobotTestCaseId.HISTORY -> TuyaRobotTestHistory(iotAppliancesManager)
        // Split and merge take the map observer, the command sender and tuyaMapRemoteDataSource,
        // with no capability observer or config repository.
        TuyaRobotTestCaseId.SPLIT_ROOM -> TuyaRobotTestSplitRoom(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource)
        TuyaRobotTestCaseId.MERGE_ROOMS -> TuyaRobotTestMergeRooms(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource)
        // The seven room-property branches through ROOM_PROPERTIES_WORK_MODE pass the same six
        // arguments in the same order. The list starts with the room edition helper and ends with
        // tuyaMapRemoteDataSource, robotConfigRepository and iotAppliancesManager.
        TuyaRobotTestCaseId.ROOM_PROPERTIES_VACUUM_POWER -> TuyaRobotTestRoomPropertiesVacuumPower(tuyaRobotTestCaseRoomEditionHelper, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_PROPERTIES_VACUUM_POWER_WITH_WORK_MODE -> TuyaRobotTestRoomPropertiesVacuumPowerWithWorkMode(tuyaRobotTestCaseRoomEditionHelper, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_PROPERTIES_MOP_HUMIDIFICATION -> TuyaRobotTestRoomPropertiesMopHumidification(tuyaRobotTestCaseRoomEditionHelper, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_PROPERTIES_MOP_HUMIDIFICATION_WITH_WORK_MODE -> TuyaRobotTestRoomPropertiesMopHumidificationWithWorkMode(tuyaRobotTestCaseRoomEditionHelper, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_PROPERTIES_SWEEP_COUNT -> TuyaRobotTestRoomPropertiesSweepCount(tuyaRobotTestCaseRoomEditionHelper, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_PROPERTIES_SWEEP_COUNT_WITH_WORK_MODE -> TuyaRobotTestRoomPropertiesSweepCountWithWorkMode(tuyaRobotTestCaseRoomEditionHelper, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_PROPERTIES_WORK_MODE -> TuyaRobotTestRoomPropertiesWorkMode(tuyaRobotTestCaseRoomEditionHelper, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        // Room name edition puts iotAppliancesManager first and the room edition helper last,
        // unlike the room-property branches above.
        TuyaRobotTestCaseId.ROOM_NAME_EDITION -> TuyaRobotTestEditRoomName(iotAppliancesManager, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaRobotTestCaseRoomEditionHelper)
        // The three room-cleaning branches and TEMPORARY_ZONE_CLEANING are the only branches given
        // both the capability observer and the map observer. They pass robotConfigRepository
        // before tuyaMapRemoteDataSource, the opposite order from the room-property branches.
        TuyaRobotTestCaseId.ROOM_CLEANING_BY_ID -> TuyaRobotTestRoomCleaningById(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, robotConfigRepository, tuyaMapRemoteDataSource, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES -> TuyaRobotTestRoomCleaningWithManualProperties(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, robotConfigRepository, tuyaMapRemoteDataSource, iotAppliancesManager)
        TuyaRobotTestCaseId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES_AND_WORK_MODE -> TuyaRobotTestRoomCleaningWithManualPropertiesAndWorkMode(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, robotConfigRepository, tuyaMapRemoteDataSource, iotAppliancesManager)
        // The four zone branches share one argument list: map observer, command sender,
        // tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager. The polygon
        // variants differ only in the class built.
        TuyaRobotTestCaseId.ZONE_CREATION -> TuyaRobotTestZoneCreation(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ZONE_CREATION_WITH_POLYGON -> TuyaRobotTestZoneCreationWithPolygon(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ZONE_DELETION -> TuyaRobotTestZoneDeletion(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        TuyaRobotTestCaseId.ZONE_DELETION_WITH_POLYGON -> TuyaRobotTestZoneDeletionWithPolygon(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource, robotConfigRepository, iotAppliancesManager)
        // Uses the same arguments, in the same order, as the room-cleaning branches above.
        TuyaRobotTestCaseId.TEMPORARY_ZONE_CLEANING -> TuyaRobotTestTemporaryZoneCleaning(tuyaRobotTestCaseCapabilityObserver, tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, robotConfigRepository, tuyaMapRemoteDataSource, iotAppliancesManager)
        // This is the only case given mapLocalDataSource, which is passed alongside
        // tuyaMapRemoteDataSource with no config repository or appliances manager.
        TuyaRobotTestCaseId.DELETE_MAP -> TuyaRobotTestDeleteMap(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, mapLocalDataSource, tuyaMapRemoteDataSource)
    }

    /**
     * Builds a whole test case through createTestCase just to read its requirement, then drops the
     * instance. The reported requirement therefore comes from the same class and wiring that
     * createTestCase would return for that id. Any work done in that constructor happens again on
     * every call.
     */
    override fun requirementFor(testCaseId: TuyaRobotTestCaseId): TuyaRobotTestCaseRequirement = createTestCase(testCaseId).requirement
}
