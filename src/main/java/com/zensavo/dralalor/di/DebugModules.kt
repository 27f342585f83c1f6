/*
 * Builds one Koin module per debug definition function: debug tools, a mocked server and SDKs,
 * debug network and AWS settings, mocked core and use cases, firmware update and device providers.
 */
package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

val debugModules: List<Module> =
        listOf(
                module { debug() },
                module { debugMockedServer() },
                module { debugNetworkModuleSettings() },
                module { debugAwsSettings() },
                module { gssdkMock() },
                module { miMock() },
                module { mockCoreModule() },
                module { mockUseCase() },
                module { firmwareUpdate() },
                module { debugDeviceProvider() },
                module { mockDeviceProvider() }
        )
