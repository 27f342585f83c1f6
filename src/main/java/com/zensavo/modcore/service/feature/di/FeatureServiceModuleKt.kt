/*
 * Koin module that creates a fresh FeatureFlagService for each request, so no instance is shared.
 */
package com.zensavo.modcore.service.feature.di

import com.zensavo.modcore.service.feature.FeatureFlagService
import org.koin.core.module.Module
import org.koin.dsl.module

val featureServiceModule: Module = module {
    factory { FeatureFlagService() }
}
