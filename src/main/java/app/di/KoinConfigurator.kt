package app.di

import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.di.allModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import kotlin.time.TimeSource

/**
 * Koin configurator needed for setting up koin.
 *
 * @param mode Selects which Koin setup is applied.
 * @param application The [DralalorApplication] used as Android context.
 */
class KoinConfigurator(
    private val application: DralalorApplication,
    private val mode: Int,
) : (KoinApplication) -> Unit {
    /**
     * Init koin depending on the mode; only mode 2 loads the app modules.
     *
     * @param koinApplication the KoinApplication to be set up.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(koinApplication: KoinApplication) {
        when (mode) {
            0 -> {
                koinApplication.androidLogger()
                koinApplication.androidContext(application)
            }
            1 -> {
                koinApplication.androidLogger()
                koinApplication.androidContext(application)
            }
            2 -> {
                // Mode 2 sets the context before the logger, the reverse of the other modes.
                koinApplication.androidContext(application)
                koinApplication.androidLogger()
                // Only mode 2 loads allModules; modes 0, 1 and any other value just set the logger
                // and context, leaving no app definitions registered.
                koinApplication.koin.apply {
                    val logger = logger
                    // Timing is measured only when the logger accepts INFO, so the monotonic clock
                    // is not read otherwise.
                    val showDebugLogs = logger.isAt(Level.INFO)
                    val timeSource = TimeSource.Monotonic
                    // load definitions
                    if (showDebugLogs) {
                        val startMark = timeSource.markNow()
                        // Overriding is allowed (Koin's default; the application's flag is private)
                        // and nothing is created eagerly, timed or not.
                        loadModules(
                            allModules,
                            true,
                            false,
                        )
                        val endMark = startMark.elapsedNow()
                        // Elapsed time is printed in milliseconds with a fraction: 2500
                        // microseconds divided by 1000.0 prints 2.5 ms.
                        logger.log(
                            Level.INFO,
                            "Started ${instanceRegistry.size()} definitions in ${endMark.inWholeMicroseconds / 1000.0} ms",
                        )
                    } else {
                        loadModules(
                            allModules,
                            true,
                            false,
                        )
                    }
                }
            }
            else -> {
                koinApplication.androidLogger()
                koinApplication.androidContext(application)
            }
        }
    }
}
