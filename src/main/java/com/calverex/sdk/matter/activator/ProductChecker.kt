/*
 * Asks the cloud, through CloudFabricApi, whether a product id passes its check, making up to four
 * attempts on the IO dispatcher with doubling waits between them. queryProduct turns the
 * callback-based API into a suspend call that yields a Result, and checkProductWithRetry loops
 * over it. The listener gets either onSuccess(true) once, as soon as an attempt succeeds, or
 * onError("3062", message) once, after the fourth failed attempt.
 */
package com.calverex.sdk.matter.activator

import com.calverex.sdk.matter.model.bean.ProductResult
import com.calverex.sdk.matterlib.CloudFabricApi
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * ProductCheckerMatter产品检查工具类
 *
 */
class ProductChecker {

    /**
     * 检查产品信息（带重试机制）
     */
    fun checkProductWithRetry(
        pid: String,
        options: String,
        listener: IThingDataCallback<Boolean>
    ) {
        val maxRetries = 4
        val initialDelayMs = 2000L

        // A new scope is created on each call and is not returned. The listener methods run on an
        // IO dispatcher thread.
        CoroutineScope(Dispatchers.IO).launch {
            var retryCount = 0
            var success = false

            while (retryCount < maxRetries && !success) {
                if (retryCount > 0) {
                    // The wait before a retry doubles each time: 2000 ms, then 4000 ms, then 8000
                    // ms. The first attempt has no wait, so the last attempt starts after about 14
                    // seconds.
                    val delayMs = initialDelayMs * (1 shl (retryCount - 1))
                    delay(delayMs)
                }

                val result = queryProduct(pid, options)
                // A response with a success flag of false counts as a failed attempt and is
                // retried; its errorMsg is null.
                if (result.isSuccess) {
                    success = true
                    listener.onSuccess(true)
                } else {
                    retryCount++
                    if (retryCount >= maxRetries) {
                        // Only the message from the last attempt is reported; messages from
                        // earlier failures are dropped.
                        listener.onError("3062", result.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 协程封装的单次查询
     */
    private suspend fun queryProduct(pid: String, options: String): Result {
        // Each callback path resumes the continuation exactly once. An error with a null message
        // becomes "Unknown error".
        return suspendCancellableCoroutine { continuation ->
            CloudFabricApi().checkProduct(
                pid,
                options,
                object : IThingDataCallback<ProductResult> {
                    override fun onSuccess(result: ProductResult?) {
                        if (result != null) {
                            L.i("thing_matter_pair ", "checkProduct: $result")
                            continuation.resume(Result.success(result.success))
                        } else {
                            continuation.resume(Result.failure("Result is null"))
                        }
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resume(
                            Result.failure(errorMessage ?: "Unknown error")
                        )
                    }
                }
            )
        }
    }

    /**
     * 检查结果
     */
    data class Result(
        val isSuccess: Boolean,
        val errorMsg: String? = null
    ) {
        companion object {
            fun success(isSuccess: Boolean) = Result(isSuccess)
            /**
             * success(false) also builds a failed Result, but one with no error message.
             */
            fun failure(errorMsg: String) = Result(false, errorMsg)
        }
    }
}
