package app.pairing

import android.os.Handler
import android.os.Looper
import com.calverex.smart.sdk.api.IThingActivator
import io.reactivex.functions.Cancellable
import kotlin.jvm.internal.Ref

/**
 * Stops and destroys whatever activator the ref holds when the stream is cancelled; an empty ref
 * does nothing. This runs on the main thread after the task posted there to start the activator,
 * so one started after an early cancel is still stopped.
 */
class ActivatorCanceller(val activatorRef: Ref.ObjectRef<*>) : Cancellable {
    override fun cancel() {
        Handler(Looper.getMainLooper()).post {
            (this.activatorRef.element as IThingActivator?)?.stop()
            (this.activatorRef.element as IThingActivator?)?.onDestroy();
        }
    }
}
