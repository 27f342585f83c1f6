/*
 * Writes log messages into a size-rotated file set under the app cache logs directory through a
 * java.util.logging Logger. The constructor prepares the directory, optionally empties it, and
 * attaches a FileHandler whose formatter passes each message through unchanged. log either queues
 * writeLog on a scope built from the given dispatcher or runs it on the caller's thread when no
 * dispatcher is given. writeLog prefixes a timestamp, level letter and tag using LogcatFormatter
 * and maps the Android priority to a logging Level.
 */
package com.zensavo.modcore.logger

import android.app.Application
import android.util.Log
import java.io.File
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A log writer which writes log messages to file.
 */
class FileLogger constructor(
    val application: Application,
    fileName: String,
    clearOnStart: Boolean,
    dispatcher: CoroutineDispatcher?
) {
    private val formatter = LogcatFormatter()
    /**
     * Parallelism 1 makes queued writes run one at a time; the scope is null when no dispatcher
     * was passed.
     */
    private val scope = dispatcher?.let { CoroutineScope(it.limitedParallelism(1, "FileLogger")) }
    private val logger:Logger

    private val fileHandler: FileHandler

    init {
        val logDirectory = directory
        // The directory path ends in logs with no trailing separator, so the file name is appended
        // to it directly.
        val logPath = logDirectory + fileName
        val logFile = File(logDirectory)
        // Old files are deleted only when clearOnStart is true, so a false flag keeps them.
        if (logFile.isDirectory && clearOnStart) {
            val children = logFile.list()
            if (children != null) {
                for (s in children) {
                    File(logFile, s).delete()
                }
            }
        } else if (!logFile.isDirectory) {
            logFile.mkdirs()
        }
        logger = Logger.getLogger(FileLogger::class.java.name)
        // Keeps records from also reaching the parent loggers' handlers.
        logger.useParentHandlers = false
        logger.level = Level.ALL
        // Each file holds up to 1 MiB across 3 rotating files, and false opens them without
        // appending to earlier content.
        fileHandler = FileHandler(logPath, 1024 * 1024, 3, false)
        fileHandler.level = Level.ALL
        // writeLog already builds the full line, so the formatter adds no header or timestamp.
        fileHandler.formatter = NoFormatter()
        logger.addHandler(fileHandler)
    }

    private inner class NoFormatter : Formatter() {
        override fun format(record: LogRecord): String {
            return record.message
        }
    }

    private val directory: String
        get() {
            val builder = StringBuilder().append(application.cacheDir?.absolutePath).append("/logs")
            return builder.toString()
        }

    fun log(priority: Int, message: String, tag: String?, throwable: Throwable?) {
        scope?.launch {
            writeLog(priority, message, tag, throwable)
        }?:writeLog(priority, message, tag, throwable)
    }

    private fun writeLog(priority: Int, message: String, tag: String?, throwable: Throwable?) {
        val builder = StringBuilder().apply {
            append(formatter.timeFormat.format(System.currentTimeMillis()))
            append(' ')
            // Priorities missing from the map leave the level field empty.
            append(formatter.levelNames[priority] ?: "")
            append(' ')
            append(tag ?: "")
            append(" : ")
            append(message)
            append('\n')
        }

        val logLevel = when (priority) {
            Log.VERBOSE -> Level.FINER
            Log.DEBUG -> Level.FINE
            Log.INFO -> Level.INFO
            Log.WARN -> Level.WARNING
            // Unknown priorities become FINEST, still written because the logger and handler
            // levels are ALL.
            Log.ASSERT, Log.ERROR -> Level.SEVERE
            else -> Level.FINEST
        }
        logger.log(logLevel, builder.toString(), throwable)
    }
}
