/*
 * Adapts many unrelated RxJava subscriber callbacks to one Consumer class: the variant fixed at
 * construction decides which type the target is cast to and which handler gets each emitted value.
 * Most variants forward the value unchanged. Variant 27 instead takes a NetworkSentinel and
 * rebuilds a robot connection's OkHttpClient so its sockets are made on the sentinel's network. A
 * variant that does not match the target's real type fails with ClassCastException on the first
 * value.
 */
package app.dralalor.schedule

import android.content.Context
import android.net.Network
import Z0.AlexaLinkingErrorHandler
import app.completable.CompletableMapper
import app.di2.ActionDispatcher
import app.gateway.PacketDispatcher
import app.lambdas.KeyMatchFunction
import app.mapping.ConfigurationLoadFunction
import app.pairing.PairingCallbackDispatcher
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.internal.base.AbstractRobotConnection
import cc.branerex.robartsdk2.internal.http.HttpRobotConnectionImpl
import cc.branerex.robartsdk2.internal.http.transport.NetworkSentinel
import com.zensavo.architecture.mvi.viewmodel.ViewModelIntentHandler
import io.reactivex.functions.Consumer
import iot.connection.IotApplianceLogger
import iot.connection.IotConnectionHandler
import java.util.Objects
import javax.net.SocketFactory
import okhttp3.OkHttpClient

class RobotConnectionConsumer(
    val target: Any,
    val variant: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        // Several variants share one target type; for example, 2 to 7 all forward to
        // PacketDispatcher. Only the number tells those instances apart.
        when (variant) {
            0 -> (target as ScheduleEventHandler).invoke(value)
            1 -> (target as PairingCallbackDispatcher).invoke(value)
            2 -> (target as PacketDispatcher).invoke(value)
            3 -> (target as PacketDispatcher).invoke(value)
            4 -> (target as PacketDispatcher).invoke(value)
            5 -> (target as PacketDispatcher).invoke(value)
            6 -> (target as PacketDispatcher).invoke(value)
            7 -> (target as PacketDispatcher).invoke(value)
            8 -> {
                // This variant never completes normally
                (target as PacketDispatcher).invoke(value)
                throw NullPointerException()
            }
            9 -> {
                // This variant never completes normally
                (target as PacketDispatcher).invoke(value)
                throw NullPointerException()
            }
            10 -> (target as CompletableMapper).invoke(value)
            11 -> (target as CompletableMapper).invoke(value)
            12 -> (target as CompletableMapper).invoke(value)
            13 -> (target as IotApplianceLogger).invoke(value)
            14 -> (target as IotApplianceLogger).invoke(value)
            15 -> (target as IotApplianceLogger).invoke(value)
            16 -> (target as CompletableMapper).invoke(value)
            17 -> (target as IotConnectionHandler).invoke(value)
            18 -> (target as KeyMatchFunction).invoke(value)
            19 -> (target as AlexaLinkingErrorHandler).invoke(value)
            20 -> (target as AlexaLinkingErrorHandler).invoke(value)
            21 -> (target as AlexaLinkingErrorHandler).invoke(value)
            22 -> (target as ActionDispatcher).invoke(value)
            23 -> (target as CompletableMapper).invoke(value)
            24 -> (target as ActionDispatcher).invoke(value)
            25 -> (target as ConfigurationLoadFunction).invoke(value)
            26 -> (target as ActionDispatcher).invoke(value)
            27 -> {
                // Both casts happen first, so a wrong value or target type throws
                // ClassCastException before the client is changed.
                val sentinel = value as NetworkSentinel
                val connection: AbstractRobotConnection = target as HttpRobotConnectionImpl
                Objects.toString(sentinel.network)
                val context: Context? = BranerexSDKApplication.context
                val network: Network? = sentinel.network
                // A null network falls back to the platform default factory; otherwise sockets
                // come from the Network's own factory, which binds them to that network.
                val factory: SocketFactory = if (network == null) {
                    SocketFactory.getDefault()
                } else {
                    network.socketFactory
                }
                // Rebuild the HTTP client so its sockets go through the sentinel's network
                val builder: OkHttpClient.Builder = connection.httpClient.newBuilder()
                builder.socketFactory(factory)
                // OkHttpClient is immutable, so the field is replaced with a new client.
                // newBuilder carries over the old client's settings and shares its connection
                // pool, so only the socket factory differs.
                connection.httpClient = OkHttpClient(builder)
            }
            // Variant 28 and any value outside 0 to 28 both forward to ViewModelIntentHandler.
            28 -> (target as ViewModelIntentHandler).invoke(value)
            else -> (target as ViewModelIntentHandler).invoke(value)
        }
    }
}
