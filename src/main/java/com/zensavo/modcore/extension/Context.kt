package com.zensavo.modcore.extension

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.LocaleList
import android.util.Log
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.di.coreModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import java.util.Locale

/**
 * Return the versionCode of the application or 0 if not found.
 */
fun Context.getVersionCode(): Int =
    try {
        // The int versionCode is used even though it is deprecated, which is why the fallback
        // below returns 0.
        packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (exception: PackageManager.NameNotFoundException) {
        Log.e(
            "Core",
            ""
        )
        0
    }

/**
 * Return the versionName of the application or "Unknown" if not found.
 */
fun Context.getVersionName(): String =
    try {
        packageManager.getPackageInfo(packageName, 0).versionName ?: "Unknown"
    } catch (exception: PackageManager.NameNotFoundException) {
        "Unknown"
    }

/**
 * Starts Koin with this context if it has not been started yet.
 */
fun Context.startKoinIfNeeded() {
    // Checking first makes repeated calls harmless, because startKoin throws if Koin is already
    // running.
    if (!GlobalContext.isKoinStarted()) {
        startKoin { androidContext(this@startKoinIfNeeded) }
    }
}

/**
 * Returns [Context] aware of passed locale
 */
@Suppress("DEPRECATION")
fun Context.withLocale(lang: String, region: String): ContextWrapper {
    val locale = Locale(lang, region)
    val res = resources
    val configuration = res.configuration
    // This changes the configuration object held by this context's resources in place, not just
    // the returned context.
    configuration.setLocale(locale)
    val localList = LocaleList(locale)
    // This also sets the process-wide default LocaleList, so the locale reaches code that reads
    // the default, not only this context.
    LocaleList.setDefault(localList)
    configuration.setLocales(localList)

    // The wrapped context gets resources resolved for the new locale.
    val context = createConfigurationContext(configuration)
    return ContextWrapper(context)
}

fun Context.isTablet() = resources.getBoolean(R.bool.is_tablet)

/** The versionCode of the application, 0 if not found. */
val Context.versionCode: Int @JvmName("versionCode") get() = getVersionCode()

/** The versionName of the application, "Unknown" if not found. */
val Context.versionName: String @JvmName("versionName") get() = getVersionName()

/** Same as [withLocale]. */
fun Context.wrap(lang: String, region: String): ContextWrapper = withLocale(lang, region)

/**
 * Starts Koin if needed and declares the core definitions (the coroutine dispatchers) once.
 */
fun Context.initializeCoreContext() {
    startKoinIfNeeded()
    if (GlobalContext.get().getOrNull<DispatcherProvider>() == null) {
        loadKoinModules(coreModule)
    }
}
