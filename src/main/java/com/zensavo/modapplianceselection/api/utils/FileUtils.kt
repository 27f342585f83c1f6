/*
 * Adds a Context helper that reads a packaged asset with one read of its available size and
 * decodes the bytes as UTF-8.
 */
package com.zensavo.modapplianceselection.api.utils

import android.content.Context

import java.nio.charset.Charset

internal fun Context.readAssetText(filename: String): String {
    return assets.open(filename).use { inputStream ->
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        String(buffer, Charset.forName("UTF-8"))
    }
}
