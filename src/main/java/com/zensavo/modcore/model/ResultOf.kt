/*
 * Carries either a successful value or an IOException, as a serializable sealed result.
 */
package com.zensavo.modcore.model

import java.io.IOException
import java.io.Serializable

sealed class ResultOf<out R> : Serializable {
    data class Success<out R>(val value: R) : ResultOf<R>()
    data class Failure(val throwable: IOException) : ResultOf<Nothing>()
}
