/*
 * Reports whether the system property ro.miui.ui.version.name is set, by running getprop and
 * reading the first line of its output.
 */
package com.zensavo.modpairingiotcore.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object DeviceUtils {

    @Throws(IOException::class)
    fun isMiui(): Boolean {
        val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
        try {
            BufferedReader(InputStreamReader(process.inputStream), 1024)
                .use { bufferedReader ->
                    val miuiSign = bufferedReader.readLine()
                    miuiSign?.let {
                        // A missing or empty first line means the property is unset, so the result
                        // is false.
                        return !it.isNullOrEmpty()
                    } ?: return false
                }
        } finally {
            // The process is closed and destroyed even when reading throws.
            process.errorStream.close()
            process.outputStream.close()
            process.destroy()
        }
    }
}
