/*
 * Mirrors web page console messages to the log and appends each one to the fragment's console text
 * view as a new line, prefixed with an HH:mm:ss.SSS timestamp.
 */
package com.zensavo.moduser.ui.base

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AbsRcuFragmentWebChromeClient(private val fragment: AbsRcuFragment) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message()
        Timber.d(message)
        val sdf = SimpleDateFormat("HH:mm:ss.SSS", Locale.FRANCE)
        val date = sdf.format(Date())
        val consoleContent =
            fragment.console.text.toString() + '\n'.toString() + date + " : " + message
        fragment.console.text = consoleContent
        // True marks the message as handled.
        return true
    }
}
