package com.zensavo.modcore.logger

import android.app.Application

/**
 * Builder for a [FileLogger].
 */
class FileLoggerBuilder {
    var application: Application? = null
    var fileName: String? = null
    /**
     * Passed to FileLogger, where false removes existing log files on start.
     */
    var clearOnStart: Boolean = false
}
