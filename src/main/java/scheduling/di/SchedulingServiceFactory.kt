/*
 * Builds the Koin module for scheduling from one SchedulingIntegrationConfiguration, whose
 * services, product name and event collector are captured by the definitions. The service,
 * environment data and event collector are singletons, and the view models resolve them by type
 * through get(). The two view models that check connectivity each build their own
 * InternetConnectivityReceiver from the ping URL held in EnvironmentData.
 */
package scheduling.di

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.environment.EnvironmentData
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorInterface
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorService
import com.zensavo.modscheduling.ui.error.nointernet.SchedulingErrorNoInternetViewModel
import com.zensavo.modscheduling.ui.error.noproduct.SchedulingErrorNoProductViewModel
import com.zensavo.modscheduling.ui.list.SchedulingListViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

internal fun configureSchedulingModule(
    configuration: SchedulingIntegrationConfiguration
) = module {
    // Created once per Koin container on first request, from the three services of the
    // configuration.
    single {
        SchedulingService(
            configuration.scheduleService,
            configuration.productService,
            configuration.trackedScheduleFeatureService
        )
    }
    // The lambda runs on first resolution, so the environment is read at that moment and then kept
    // for the life of the singleton.
    single {
        EnvironmentData(
            configuration.productName,
            // The connectivity check reaches the app environment's server (assets/domains.json),
            // read when the schedules first open, once the splash has stored the environments
            get<AppConfigurationApi>().environment?.url.orEmpty()
        )
    }
    // Bound to the interface, so requests for SchedulingEventCollectorInterface get this instance;
    // the collector is set inside apply before the instance is handed out.
    single<SchedulingEventCollectorInterface> {
        SchedulingEventCollectorService().apply { setEventCollector(configuration.eventCollector) }
    }
    viewModel { SchedulingErrorNoProductViewModel(get(), get()) }
    // A new receiver is built for each view model instance, so receivers are not shared.
    viewModel { SchedulingErrorNoInternetViewModel(InternetConnectivityReceiver(get<EnvironmentData>().pingUrl)) }
    // The schedule id must be supplied as a parameter when the view model is requested; the other
    // two arguments come from the container.
    viewModel { (scheduleId: String) -> SchedulingConfigurationViewModel(get(), get(), scheduleId) }
    viewModel { SchedulingListViewModel(get(), InternetConnectivityReceiver(get<EnvironmentData>().pingUrl), get()) }
}
