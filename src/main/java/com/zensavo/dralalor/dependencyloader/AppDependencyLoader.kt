package com.zensavo.dralalor.dependencyloader

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.migration.MigrationService
import com.zensavo.dralalor.utils.module.InitHelper

/**
 * Relays every load state it is notified of to its own listeners.
 */
class AppDependencyLoader(
    val appConfigurationApi: AppConfigurationApi,
    val initHelper: InitHelper,
    val migrationService: MigrationService
) : AbsLoaderService(), DependencyLoaderStateListener {

    /**
     * Each sub-loader keeps its own state and listener queue, separate from this loader's.
     */
    val initLoader = InitDependencyLoader()
    val localizedLoader = LocalizedDependencyLoader(
        appConfigurationApi,
        initHelper
    )

    /**
     * This loader's loadState always mirrors the last state it received, and its listeners are
     * notified for each one, repeated values included.
     */
    override fun onLoadStateChanged(loaderState: LoadState) {
        updateLoadState(loaderState)
    }

    /**
     * Runs the localized load (content, SAV, image loader and deep-link configuration, then the
     * user's profile); this loader relays its states, LOCALE_READY once done.
     */
    fun loadLocalizedDependencies() {
        if (!localizedLoader.listeners.contains(this)) {
            localizedLoader.listeners.add(this)
        }
        localizedLoader.load()
    }

}
