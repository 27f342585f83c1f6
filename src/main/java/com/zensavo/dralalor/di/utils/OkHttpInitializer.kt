/*
 * A singleton Koin component that sends all its lookups to the global Koin context, which must
 * already be started.
 */
package com.zensavo.dralalor.di.utils

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

@StabilityInferred(parameters = 0)
object OkHttpInitializer : KoinComponent {

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
