/*
 * A loader with only the inherited state and listeners, plus an AppConfigurationApi that Koin
 * resolves lazily on first access.
 */
package com.zensavo.dralalor.dependencyloader

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InitDependencyLoader : AbsLoaderService(), KoinComponent {

    val appConfigurationLazy = inject<AppConfigurationApi>()

}
