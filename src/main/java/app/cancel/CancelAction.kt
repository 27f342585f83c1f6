/*
 * Undoes a registration when an Rx stream is disposed: the integer type picks what to release,
 * such as a Wi-Fi scan broadcast receiver, a WebView step posted to a handler, an IoT status or
 * error callback, or an MQTT topic subscription. The caller must pass a target and token of the
 * classes the chosen type casts to, otherwise cancel() fails with ClassCastException.
 */
package app.cancel

import android.webkit.WebView
import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCaseImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.runOnMainThread
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCaseImpl
import com.zensavo.modcore.iot.pairing.overwifi.usecase.WifiScanReceiver
import com.zensavo.modiot.api.rx.ErrorCallbackEmitter
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.StatusCallbackEmitter
import io.reactivex.functions.Cancellable
import timber.log.Timber

// Releases the resource held by [target], chosen by [type], when a stream is disposed.
class CancelAction(
  val type: Int,
  val target: Any,
  val token: Any
) : Cancellable {
  override fun cancel() {
    when (type) {
      0 -> (target as GetWifiSsidsUseCaseImpl).context.unregisterReceiver(token as WifiScanReceiver)
      1 -> runOnMainThread((target as GetSalesforceCodeUseCaseImpl).handler, LambdaDispatcher(token as WebView, 10))
      2 -> (target as IotRxManager).iotManager.removeCallback(token as StatusCallbackEmitter)
      3 -> {
        val iotManager = (target as IotRxManager).iotManager
        val topic = token as String
        iotManager.checkInitialized()
        val wrapper = iotManager.mqttWrapper
        // If no MQTT manager exists, cancel() throws IllegalStateException instead of quietly
        // skipping the unsubscribe.
        if (wrapper.mqttManager == null) {
          throw IllegalStateException("Not yet initialized")
        }
        // When not logged in, the topic is not unsubscribed and only an error is logged.
        if (wrapper.isLoggedIn) {
          Timber.a.k("IoT SEB # MQTT # Unsubscribe from %s", topic)
          wrapper.mqttManager?.unsubscribeTopic(topic)
        } else {
          Timber.a.e("IoT SEB # MQTT # You can't unsubscribe from a topic if you're not logged in")
        }
      }
      else -> (target as IotRxManager).iotManager.removeCallback(token as ErrorCallbackEmitter)
    }
  }
}
