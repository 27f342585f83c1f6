package app.pairing

import com.zensavo.modiottuya.communication.GetTuyaDeviceBeansCallback
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Emits the result of a Tuya SDK request for one home; mode 0 asks for an activator token, any
 * other mode loads the home detail.
 */
class TuyaDeviceSubscriber(val homeId: Long, val mode: Int) : SingleOnSubscribe<Any?> {
    override fun h(emitter: SingleEmitter<Any?>) {
        when(this.mode) {
            0 -> ThingHomeSdk.getActivatorInstance().getActivatorToken(this.homeId, GetTuyaActivatorTokenCallback(emitter))
            else -> ThingHomeSdk.newHomeInstance(this.homeId).getHomeDetail(
                GetTuyaDeviceBeansCallback(this.homeId, emitter)
            )
        }
    }
}
