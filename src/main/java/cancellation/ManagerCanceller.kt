package cancellation

import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.rx.IotRxManager
import io.reactivex.functions.Cancellable
import timber.log.Timber

/**
 * Releases what a stream of the [IotRxManager] holds when it is disposed, chosen by [kind]: 3
 * unsubscribes the topic given as token, any other kind removes the platform status callback given
 * as token.
 */
class ManagerCanceller(val kind: Int, val manager: IotRxManager, val token: Any) : Cancellable {

    override fun cancel() {
        val service = manager.service
        when (kind) {
            3 -> {
                service.checkInitialized()
                val wrapper = service.mqttWrapper
                checkNotNull(wrapper.mqttManager) { "Not yet initialized" }
                // Unsubscribing while logged out is only logged.
                if (wrapper.isLoggedIn) {
                    Timber.i("IoT SEB # MQTT # Unsubscribe from %s", token)
                    wrapper.mqttManager?.unsubscribeTopic(token as String)
                } else {
                    Timber.e("IoT SEB # MQTT # You can't unsubscribe from a topic if you're not logged in")
                }
            }
            else -> service.removePlatformStatusCallback(token as IotService.PlatformStatusCallback)
        }
    }
}
