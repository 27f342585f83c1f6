/*
 * Builds image URLs by adding or overwriting query parameters on a parsed Uri. buildUrl applies
 * jpeg, fit, w and h in that order, and buildUrlWithDefaults calls it with no fit.
 */
package com.zensavo.modimageloader.extension

import android.net.Uri
import com.zensavo.modimageloader.bean.Fit

/**
 * The existence check reads the original uri, not the builder's current state. A new key is
 * appended at the end. An existing key makes the helper rebuild the whole query in its original
 * order with only that key's value swapped. A name repeated in the query is re-added once, with
 * its first value.
 */
private fun Uri.Builder.appendOrReplaceQueryParameter(uri: Uri, key: String, value: String): Uri.Builder =
        if (uri.getQueryParameter(key) == null) {
            appendQueryParameter(key, value)
        } else {
            //Key already exist, we clone builder and replace old query parameter with a new one
            val current = build()
            current.buildUpon().apply {
                clearQuery()
                current.queryParameterNames.forEach {
                    appendQueryParameter(it, if (it == key) value else current.getQueryParameter(it))
                }
            }

        }

/**
 * Example: "i.png?w=10".buildUrl(true, Fit.CROP, 20, null) appends jpeg=true and fit=CROP, then
 * rewrites the existing w. The result is "i.png?w=20&jpeg=true&fit=CROP". A null argument or
 * jpeg=false leaves that parameter out.
 */
fun String.buildUrl(jpeg: Boolean, fit: Fit?, width: Int?, height: Int?): String =
        Uri.parse(this).let { uri ->
            uri.buildUpon()
                    .let { if (jpeg) it.appendOrReplaceQueryParameter(uri, "jpeg", "true") else it }
                    .let { if (fit != null) it.appendOrReplaceQueryParameter(uri, "fit", fit.name) else it }
                    .let { if (width != null) it.appendOrReplaceQueryParameter(uri, "w", "$width") else it }
                    .let { if (height != null) it.appendOrReplaceQueryParameter(uri, "h", "$height") else it }
        }
                .build().toString()

fun String.buildUrlWithDefaults(jpeg: Boolean = true, width: Int? = null, height: Int? = null): String =
        buildUrl(jpeg, null, width, height)
