package app.pairing

import com.calverex.smart.sdk.api.IThingActivator
import io.reactivex.functions.Cancellable
import kotlin.jvm.internal.Ref

/**
 * Stops and destroys whatever activator the ref holds when the stream is cancelled; an empty ref
 * does nothing.
 */
class ActivatorCanceller(val activatorRef: Ref.ObjectRef<*>) : Cancellable {
    override fun cancel() {
        (this.activatorRef.element as IThingActivator?)?.stop()
        (this.activatorRef.element as IThingActivator?)?.onDestroy();
    }
}
