package scheduling.di

import com.zensavo.modscheduling.environment.EnvironmentData
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.modscheduling.service.SchedulingService
import org.koin.dsl.module

/**
 * Both definitions are singletons built from the single configuration passed in, so the Koin
 * container shares one instance of each per module load.
 */
internal fun configureSchedulingModule(
    configuration: SchedulingIntegrationConfiguration
) = module {
    single {
        SchedulingService(
            configuration.scheduleService,
            configuration.productService,
            configuration.trackedScheduleFeatureService
        )
    }
    single {
        EnvironmentData(
            configuration.productName,
            configuration.pingUrl
        )
    }
}
