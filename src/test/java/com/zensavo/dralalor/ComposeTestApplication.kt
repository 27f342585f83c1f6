package com.zensavo.dralalor

import android.app.Application
import android.os.Handler
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The tests' application (robolectric.properties). Robolectric empties the main looper after each test. When a test
 * ends while Compose's process-wide main dispatcher (AndroidUiDispatcher.Main) waits for its posted run or frame,
 * that wait is never answered, and no later test would recompose after a state change or collect a flow in a
 * composable. Each test's start empties the dispatcher's queues, as the looper's are, and posts its callback again when
 * the global snapshot notifier waits in them.
 */
class ComposeTestApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }
            .get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]!!
        fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val trampolined = field("toRunTrampolined").get(dispatcher) as MutableCollection<*>
        synchronized(field("lock").get(dispatcher)) {
            // The earlier tests' compositions stay dropped, as their looper messages are; the global snapshot
            // notifier (one per process) is kept.
            trampolined.retainAll { "GlobalSnapshotManager" in it.toString() }
            (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, trampolined.isNotEmpty())
        }
        if (trampolined.isNotEmpty()) (field("handler").get(dispatcher) as Handler).post(field("dispatchCallback").get(dispatcher) as Runnable)
    }
}
