/*
 * Starts one SDK request for homeId when subscribed: mode 0 asks for an activator token, and any
 * other mode asks for the home detail. In both cases the emitter is handed to the callback object.
 */
package app.pairing

import com.zensavo.modiottuya.communication.HomeDetailCallback
import com.zensavo.modiottuya.pairing.usecase.ActivatorTokenCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TuyaDeviceSubscriber(val homeId: Long, val mode: Int) : SingleOnSubscribe<Any?> {
    /**
     * The emitter casts are unchecked, so each callback must emit only the type its branch
     * declares.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when(this.mode) {
            0 -> ThingHomeSdk.getActivatorInstance().getActivatorToken(this.homeId, ActivatorTokenCallback(emitter as SingleEmitter<String>))
            else -> ThingHomeSdk.newHomeInstance(this.homeId).getHomeDetail(
                HomeDetailCallback(this.homeId, emitter as SingleEmitter<List<DeviceBean>>)
            )
        }
    }
}
