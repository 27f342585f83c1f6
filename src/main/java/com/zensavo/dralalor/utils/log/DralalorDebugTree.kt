package com.zensavo.dralalor.utils.log

import com.zensavo.modcore.logger.FileLogger
import timber.log.Timber

class DralalorDebugTree : Timber.DebugTree() {

    /**
     * Must be assigned before the first log call, or log throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileLogger: FileLogger

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Writes to the file first, so each message also reaches the file log, not only logcat.
        fileLogger.log(priority, message, tag, t)
        super.log(priority, tag, message, t)
    }

    /**
     * Same as the default DebugTree tag but adds the line number in logcat
     */
    override fun createStackElementTag(element: StackTraceElement): String? {
        var tag = super.createStackElementTag(element)
        // For a call at line 42 the tag becomes "Tag:42".
        tag = "$tag:${element.lineNumber}"
        return tag
    }
}
