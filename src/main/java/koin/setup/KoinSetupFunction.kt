/*
 * Sets up Koin with a captured Context: type 0 takes param as the KoinApplication, enabling the
 * Android logger and handing over the context; any other type takes param as a Module and declares
 * the context as a singleton.
 */
package koin.setup

import android.app.Application
import android.content.Context
import koin.definitions.ContextDefinitionBlock
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind

class KoinSetupFunction(
    val context: Context,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        if (type == 0) {
            (param as KoinApplication).androidLogger()
            (param as KoinApplication).androidContext(context as android.content.Context)
        } else {
            (param as Module).apply {
                // An Application is registered as Application and also bound to Context, so both
                // resolve; any other Context resolves only as Context.
                if (context is Application) {
                    single<Application>(
                        definition = ContextDefinitionBlock(context, 0)
                    ) bind Context::class

                    Unit
                } else {
                    single<Context>(
                        definition = ContextDefinitionBlock(context, 1)
                    )

                    Unit
                }
            }
        }
    }
}
