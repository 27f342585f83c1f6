package com.zensavo.dralalor.di

import com.zensavo.dralalor.cleaninghistory.CleaningHistoryViewModel
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCase
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceBranerexImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceSebImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceTuyaImpl
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSource
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSource
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoBoostAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsCarpetCleaningPreferencesAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsChildLockAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsDeepModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomPropertiesWithWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsWorkModeAvailableUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSource
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCase
import org.koin.core.module.Module

// Holds the bean definitions for recognized objects, cleaning history and robot configuration.
// Each definition body is picked by its index in the shared definition lambda classes.
class AppModuleDefinitions : Function1<Any, Any> {

    /**
     * Expects value to be a Koin Module; any other type fails the cast. Binds each type to the
     * definition body at the given index, so changing an index swaps which constructor runs for
     * that type.
     */
    private fun recognizedObjectsDefinitions(value: Any): Any {
        val module = value as Module

        module.factory<RecognizedObjectsDetailViewModel>(definition = ModuleDefinitionLambdas(6))

        module.factory<ObserveRecognizedObjectPreferencesUseCase>(definition = ModuleDefinitionLambdas(7))

        module.factory<SaveRecognizedObjectPreferenceUseCase>(definition = ModuleDefinitionLambdas(8))

        // A single, so every factory-built use case above receives the same repository instance
        // and sees the same preference state.
        module.single<RecognizedObjectPreferencesRepository>(definition = ModuleDefinitionLambdas(9))

        // A factory, yet the single repository above holds on to whichever data source it received
        // when it was first built.
        module.factory<LocalRecognizedObjectPreferencesDataSource>(definition = ModuleDefinitionLambdas(10))
        return Unit
    }

    /**
     * The three cleaning history types are factories, so each request builds a new view model or
     * use case and none is kept between screens.
     */
    private fun cleaningHistoryDefinitions(value: Any): Any {
        val module = value as Module

        module.factory<CleaningHistoryViewModel>(definition = FeatureDefinitionLambdas(25))

        module.factory<CleaningHistoryDetailViewModel>(definition = FeatureDefinitionLambdas(26))

        module.factory<GetCleaningHistoryDetailByIdUseCase>(definition = FeatureDefinitionLambdas(27))
        return Unit
    }

    /**
     * Registers the robot configuration beans on the Module passed as value, which must be a Koin
     * Module or the cast throws ClassCastException. Returns Unit so it fits the Any-returning
     * Function1 shape.
     */
    private fun robotConfigDefinitions(value: Any): Any {
        val module = value as Module

        // Registered before the data sources that come after it; Koin resolves singletons lazily
        // on first get, so this order does not decide construction order.
        module.single<RobotConfigCacheDataSource>(definition = IotDefinitionLambdas(27))
        module.single<RobotConfigDebugDataSource>(definition = IotDefinitionLambdas(0))
        module.single<RobotConfigDataSourceSebImpl>(definition = IotDefinitionLambdas(1))
        module.single<RobotConfigDataSourceBranerexImpl>(definition = IotDefinitionLambdas(2))
        module.single<RobotConfigDataSourceTuyaImpl>(definition = IotDefinitionLambdas(3))
        // One repository instance is shared app-wide; the availability use cases below are
        // factories, so each injection gets a new use case.
        module.single<RobotConfigRepository>(definition = IotDefinitionLambdas(4))

        module.factory<IsAutoDustEmptyingAvailableUseCase>(definition = IotDefinitionLambdas(5))

        module.factory<IsQuickMappingAvailableUseCase>(definition = IotDefinitionLambdas(6))

        module.factory<IsAutoReturnMopWashAvailableUseCase>(definition = IotDefinitionLambdas(7))

        module.factory<IsAutoMopDryingAvailableUseCase>(definition = IotDefinitionLambdas(8))

        // From here the bodies come from other lambda classes; an index only has meaning within
        // its own class, so IotDefinitionLambdas(8) and UseCaseDefinitionLambdas(8) are different
        // definitions.
        module.factory<IsMopsExtensionAvailableUseCase>(definition = UseCaseDefinitionLambdas(8))

        module.factory<IsDeepModeAvailableUseCase>(definition = UseCaseDefinitionLambdas(19))

        module.factory<IsWorkModeAvailableUseCase>(definition = UseCaseDefinitionLambdas(23))

        module.factory<IsRoomPropertiesWithWorkModeAvailableUseCase>(definition = UseCaseDefinitionLambdas(24))

        module.factory<IsAutoBoostAvailableUseCase>(definition = UseCaseDefinitionLambdas(25))

        module.factory<IsCarpetCleaningPreferencesAvailableUseCase>(definition = UseCaseDefinitionLambdas(26))

        // The index 27 also appears with FeatureDefinitionLambdas and IotDefinitionLambdas above,
        // but each pairs with a different body, so an index must never be copied across classes.
        module.factory<IsChildLockAvailableUseCase>(definition = ModuleDefinitionLambdas(27))

        module.factory<IsRoomCleanWithManualPropertiesAvailableUseCase>(definition = ModuleDefinitionLambdas(28))

        module.factory<IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase>(definition = ModuleDefinitionLambdas(29))
        return Unit
    }
}
