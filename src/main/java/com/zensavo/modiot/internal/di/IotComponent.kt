/*
 * Dagger component in IotSdkScope whose only entry point injects an IotManager.
 */
package com.zensavo.modiot.internal.di

import com.zensavo.modiot.api.IotManager

import dagger.Component

@IotSdkScope
@Component
interface IotComponent {

    fun inject(iotManager: IotManager)

}
