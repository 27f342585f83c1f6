package com.zensavo.modcore.service.feature

import com.zensavo.dralalor.DralalorApplication
import com.zensavo.modcore.extension.startKoinIfNeeded
import com.zensavo.modcore.service.feature.di.featureServiceModule
import org.koin.core.context.DefaultContextExtKt
import org.koin.core.context.GlobalContext

/**
 * Koin is started first, so the lookup below has a container to query.
 */
internal fun initFeatureFlagService(context: DralalorApplication) {
    context.startKoinIfNeeded()

    // The module is loaded only when the service cannot be resolved, which avoids declaring it
    // twice.
    if (GlobalContext.b?.c?.d?.b(FeatureFlagService::class) == null) {
        DefaultContextExtKt.b(featureServiceModule)
    }
}
