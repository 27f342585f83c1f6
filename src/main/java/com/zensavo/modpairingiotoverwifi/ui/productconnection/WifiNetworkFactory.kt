/*
 * A function reference to the InternetConnectionState.WifiNetwork constructor, shared as one
 * companion instance. Its invoke wraps a network name in a WifiNetwork, and the companion field
 * fixes arity one and the constructor's JVM signature.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import kotlin.jvm.internal.FunctionReferenceImpl

private class WifiNetworkFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), ( String ) -> Any? {
    override fun invoke(networkName: String) = InternetConnectionState.WifiNetwork(networkName)

    companion object {
        @JvmField val wifiNetworkFactory = WifiNetworkFactory(1, InternetConnectionState.WifiNetwork::class.java, "<init>", "<init>(Ljava/lang/String;)V", 0)
    }
}
