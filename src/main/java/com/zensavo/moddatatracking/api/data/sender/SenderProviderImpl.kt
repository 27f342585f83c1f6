/*
 * Builds a new Sender for a requested type, passing in the shared context, module config and
 * optional interceptor.
 */
package com.zensavo.moddatatracking.api.data.sender

import android.content.Context
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.data.sender.kibana.KibanaSender
import com.zensavo.moddatatracking.api.data.sender.sebanalytics.SebAnalyticsSender
import okhttp3.Interceptor

/**
 * Provide a [Sender] implementation
 */
internal class SenderProviderImpl(private val context: Context,
                                  private val moduleConfig: FenlaVelModuleConfig,
                                  private val interceptor: Interceptor?) : SenderProvider {

    /**
     * @return [Sender] of the given type [type]
     */
    fun createSender(type: Sender.Type): Sender {
        // The when covers every Type value, so adding a new type requires a new branch here.
        return when (type) {
            Sender.Type.SEBANA -> SebAnalyticsSender(context, moduleConfig, interceptor)
            // The Kibana sender receives only the schema version, not the whole module config.
            Sender.Type.KIBANA -> KibanaSender(context, interceptor, moduleConfig.schemaVersion)
        }
    }

}
