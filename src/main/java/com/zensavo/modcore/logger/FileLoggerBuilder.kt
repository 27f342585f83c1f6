package com.zensavo.modcore.logger

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builder for a [FileLogger].
 */
class FileLoggerBuilder {
    var application: Application? = null
    var fileName: String? = null
    /**
     * Passed to FileLogger, where true removes existing log files on start.
     */
    var clearOnStart: Boolean = false

    /**
     * The application and the file name must have been set.
     */
    fun build(dispatcher: CoroutineDispatcher?): FileLogger =
        FileLogger(application!!, fileName!!, clearOnStart, dispatcher)
}
