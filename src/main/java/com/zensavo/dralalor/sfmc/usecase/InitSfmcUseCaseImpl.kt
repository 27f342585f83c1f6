/*
 * Starts SDK setup by subscribing once to the result of getRing on the remote configuration:
 * errors go to SfmcInitCallback in logging mode, and successes go to SfmcInitStatusHandler in
 * configuration mode. Its public properties are the state those handlers read later.
 */
package com.zensavo.dralalor.sfmc.usecase

import android.app.Application
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modeventcollector.GSEventCollector
import io.reactivex.rxkotlin.subscribeBy

class InitSfmcUseCaseImpl(
    val applicationContext: Application,
    val autoBus: IAutoBus<BusPacket>,
    val remoteConfiguration: DcpRemoteConfigurationWrapper,
    val eventCollector: GSEventCollector
) : InitSfmcUseCase {

    override fun invoke() {
        remoteConfiguration.getRing()
            .subscribeBy(
                onError = SfmcInitCallback(0),
                onSuccess = SfmcInitStatusHandler(this, 0)
            )
    }
}
