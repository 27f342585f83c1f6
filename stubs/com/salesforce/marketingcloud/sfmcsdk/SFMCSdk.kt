// Stand-in for Salesforce Marketing Cloud's SFMCSdk (vendor repository, not served): a plain
// marketing-cloud stand-in. configure() keeps the configuration and reports it initialized (status 1)
// when it carries a push module configuration; requestSdk/mp hand the instance and its push module to
// listeners once configured; identity keeps the profile id and attributes in memory. Nothing is sent.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(val config: SFMCSdkModuleConfig) {

    /** The contact this app's data is attached to. */
    class Identity {
        var profileId: String? = null
            private set
        val profileAttributes = mutableMapOf<String, String>()

        fun setProfileId(profileId: String) {
            this.profileId = profileId
        }

        fun setProfileAttributes(attributes: Map<String, String>) {
            profileAttributes.putAll(attributes)
        }
    }

    val identity = Identity()

    private val pushModule = PushModuleInterface(identity)

    fun mp(listener: PushModuleReadyListener) {
        listener.ready(pushModule)
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val pending = mutableListOf<SFMCSdkReadyListener>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: ((InitializationStatus) -> Unit)? = null) {
            val ready = config.pushModuleConfig != null
            if (ready) {
                instance = SFMCSdk(config)
            }
            listener?.invoke(InitializationStatus(if (ready) InitializationStatus.SUCCESS else InitializationStatus.FAILURE))
            if (ready) {
                val waiting = pending.toList()
                pending.clear()
                waiting.forEach { requestSdk(it) }
            }
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = instance
            if (sdk == null) pending.add(listener) else listener.ready(sdk)
        }
    }
}
