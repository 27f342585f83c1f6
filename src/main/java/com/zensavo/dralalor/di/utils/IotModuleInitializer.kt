/*
 * Adds the IoT Koin modules to the global Koin context at most once, using the companion flag as a
 * guard, and resolves its own lookups from that global context. Koin must already be started
 * before initialize() runs.
 */
package com.zensavo.dralalor.di.utils

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import com.zensavo.dralalor.di.iotModules

@StabilityInferred(parameters = 0)
class IotModuleInitializer : KoinComponent {

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        @JvmField
        var initialized = false

        /**
         * Loads the IoT modules into the started Koin context, once per process.
         */
        fun initialize() {
            if (initialized) return
            loadKoinModules(iotModules)
            // The flag is set only after loading returns, so a call that fails leaves it false and
            // a later call tries again.
            initialized = true
        }
    }
}
