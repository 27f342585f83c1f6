/*
 * Base tracked activity that wraps its base context with the language and region from the locale
 * service before the activity is set up. It also gives subclasses extensions that tie Rx
 * Completable and Single subscriptions to the activity lifecycle through AutoDispose.
 */
package com.zensavo.dralalor.analytics

import android.content.Context

import com.zensavo.modcore.component.ContextWrapper
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.api.helpers.FenlaVelTrackedAppCompatActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.android.ext.android.inject

/**
 * Tracked base activity that applies the app locale and offers AutoDispose helpers bound to its lifecycle.
 */
abstract class AbsDralalorTrackedActivity: FenlaVelTrackedAppCompatActivity() {

    override var elementType: String? = null // Nullable property override
    override var sectionLabel: String? = null // Nullable property override

    /**
     * Created on first use, so the provider is built from the activity only when a subscription
     * asks for it.
     */
    protected val scopeProvider = lazy { AndroidLifecycleScopeProvider.from(this) }
    private val localeService: Lazy<GSLocaleService> = inject()

    protected fun Completable.autoDisposeCompletable(): CompletableSubscribeProxy = `as`(
        AutoDispose.autoDisposable<Any>(scopeProvider.value)
    )

    protected fun <T> Single<T>.autoDisposeSingle(): SingleSubscribeProxy<T> = `as`(
        AutoDispose.autoDisposable(scopeProvider.value)
    )

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so the first value access here is what resolves
        // Koin's lazily injected locale service.
        val context = ContextWrapper.wrap(newBase, localeService.value.getLanguage(), localeService.value.region)
        super.attachBaseContext(context)
    }
}
