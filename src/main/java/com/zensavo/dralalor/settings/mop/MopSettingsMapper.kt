package com.zensavo.dralalor.settings.mop

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

/**
 * Lambda holder: [case] picks the step. No file held it; written from its callers, which reach it
 * through [invoke] (the splash's `ResultAndDeeplinkHandler` and `SplashScreenConsumer`, the user's
 * `UseCaseConsumer` and `DelegatingFunction`) or hand it to Rx as a consumer or a mapper (the user data
 * sources). The one step those callers show in common is the error consumer: a failure handed in is
 * logged and the chain goes on. A step no caller shows has no body.
 */
class MopSettingsMapper(private val case: Int) : Function1<Any, Any?>, Consumer<Any>, Function<Any, Any?> {

    override fun invoke(p1: Any): Any? = when (p1) {
        is Throwable -> Timber.e(p1, "MopSettingsMapper # step $case failed")
        else -> throw IllegalStateException("MopSettingsMapper # no step $case for ${p1.javaClass.name}")
    }

    override fun accept(t: Any) {
        invoke(t)
    }

    override fun apply(t: Any): Any? = invoke(t)
}
