/*
 * A two-case outcome where Success carries a value and Error an optional serializable value;
 * toString prints only the held value, giving "null" for an Error without one.
 */
package com.zensavo.modscheduling.ui.configuration.core.viewmodel.model

import java.io.Serializable

sealed class Result<T, out U> {

    override fun toString(): String {
        return when (this) {
            is Success<*, *> -> "$value"
            is Error<*, *> -> java.lang.String.valueOf(value)
        }
    }

    data class Success<T, out U>(val value: T) : Result<T, U>()

    data class Error<T, out U : Serializable>(val value: U?) : Result<T, U>()
}
