package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loaded after the configuration modules and before the numbered use case modules in allModules.
 */
val featuresModules: List<Module> =
        listOf(
                module { authentication() },
                module { badge() },
                module { manageProduct() },
                module { preRegister() },
                module { consumption() },
                module { register() },
                module { deviceManagementModule },
                module { cleaningSettings() },
                module { notificationSettings() },
                module { cardBanner() },
                module { becode() },
                module { having() },
                module { onboarding() },
                module { sessionDetail() },
                module { wayOfUse() },
                module { userSettings() },
                module { firmwarePrivateTest() },
                module { firmwareUpdate() },
                module { acceptPrivateTest() },
                module { flashTestResult() }
        )
