/*
 * Starts Koin if needed, then loads the feature module only when the global container cannot yet
 * supply a FeatureFlagService, so repeated calls do not load it twice.
 */
package com.zensavo.modcore.service.feature

import android.content.Context
import com.zensavo.modcore.extension.startKoinIfNeeded
import com.zensavo.modcore.service.feature.di.featureServiceModule
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules

fun initializeFeatureFlagService(context: Context) {
    context.startKoinIfNeeded()

    if (GlobalContext.get().getOrNull<FeatureFlagService>() == null) {
        loadKoinModules(featureServiceModule)
    }
}
