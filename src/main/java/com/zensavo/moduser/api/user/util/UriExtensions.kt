package com.zensavo.moduser.api.user.util

import android.net.Uri

/**
 * The value of the query parameter [key]; fails when the URI does not hold it.
 */
fun Uri.queryParameter(key: String): String =
        getQueryParameter(key) ?: throw IllegalArgumentException("No query parameter $key")
