/*
 * A Koin definition lambda that builds a UserAgent of the form
 * Android/<prefix>/<versionName>/<versionCode> from the Android context, ignoring its parameters.
 */
package com.zensavo.dralalor.di

import com.zensavo.modcore.extension.getVersionCode
import com.zensavo.modcore.extension.getVersionName
import com.zensavo.modcore.model.UserAgent
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * substringBefore keeps the whole package name when "robot" is absent, and "a.brobot.app" gives
 * "a.b".
 */
internal val UserAgentFactory = { scope: Scope, _: ParametersHolder ->
    val packageName = scope.androidContext().packageName
    val coreModuleArtifactId = packageName.substringBefore("robot")
    val versionName: String = scope.androidContext().getVersionName()
    @Suppress("DEPRECATION")
    val versionCode: Int = scope.androidContext().getVersionCode()
    UserAgent("Android/$coreModuleArtifactId/$versionName/$versionCode")
}
