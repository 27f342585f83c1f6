package com.zensavo.moduser.integration.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency injection modules of the moduser library.
 */

val userUiIntegrationModule: Module = module {
}

/**
 * Included in both the enabled and the disabled module lists of UserProfileStubFeature, so it is
 * part of either state.
 */
val sharedUserModule: Module = module {
}

/**
 * Part of both state lists as well; only the live/fake and stubEnabled/stubDisabled modules differ
 * between them.
 */
val stubFeatureBaseModule = module {
}

val stubEnabledModule = module {
}

val stubDisabledModule = module {
}

// Real USER modules, used while the stub feature is disabled
val liveUserModule = module {
}

// Fake USER modules, used while the stub feature is enabled
val fakeUserModule = module {
}

val userDiModule: Module = module {
}

// Created when the file is loaded but never registered
private val appActionModule = module {
}

/**
 * Private and, like appActionModule, created at file load.
 */
private val uiActionModule = module {
}
