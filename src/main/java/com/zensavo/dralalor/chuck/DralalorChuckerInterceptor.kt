/*
 * Wraps Chucker's OkHttp interceptor so its notification setting follows the flag in
 * ChuckRepository, which is read on every request. When the flag has changed, intercept builds a
 * new Chucker interceptor before handing the chain to it.
 */
package com.zensavo.dralalor.chuck

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.zensavo.dralalor.chuck.data.ChuckRepository
import okhttp3.Interceptor
import okhttp3.Response

class DralalorChuckerInterceptor(
    private val context: Context,
    private val chuckRepository: ChuckRepository
) : Interceptor {

    /**
     * Flag seen on the previous request; it starts from the stored value, so the first request
     * needs no rebuild.
     */
    private var lastEnabled: Boolean = chuckRepository.isEnabled()

    private var chuckerInterceptor: ChuckerInterceptor = createChuckerInterceptor(chuckRepository.isEnabled())

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentEnabled = chuckRepository.isEnabled()

        // Rebuild the Chucker interceptor whenever the enabled flag has changed
        if (currentEnabled != lastEnabled) {
            chuckerInterceptor = createChuckerInterceptor(currentEnabled)
        }

        lastEnabled = currentEnabled
        return chuckerInterceptor.intercept(chain)
    }

    /**
     * The flag only sets showNotification; retention stays one week either way.
     */
    private fun createChuckerInterceptor(chuckerEnabled: Boolean) = ChuckerInterceptor
        .Builder(context)
        .collector(ChuckerCollector(context, showNotification = chuckerEnabled, retentionPeriod = RetentionManager.Period.ONE_WEEK))
        .build()
}
