/*
 * Outcome that holds either a nullable failure value or a nullable success value.
 */
package com.zensavo.modiot.util

sealed class Result<out A, out B> {
    class Fail<out A : Any?>(val value: A?) : Result<A, Nothing>()
    class Success<out B : Any?>(val value: B?) : Result<Nothing, B>()
}
