package com.zensavo.modiot.internal.di

import javax.inject.Scope

/**
 * Scope of the IoT sdk component: one instance of each scoped service per built component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class IotSdkScope
