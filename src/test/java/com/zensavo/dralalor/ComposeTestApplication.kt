package com.zensavo.dralalor

import android.app.Application
import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The tests' application (robolectric.properties). Robolectric empties the main looper after each test. When a test
 * ends while Compose's process-wide main dispatcher (AndroidUiDispatcher.Main) waits for its posted run or frame,
 * that wait is never answered, and no later test would recompose after a state change or collect a flow in a
 * composable. Each test's start posts the dispatcher's callback again, as a device's looper would have run it.
 */
class ComposeTestApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }
            .get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]!!
        fun field(name: String): Any = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
    }
}
