package iot.connection

import app.lambdas.ActionDispatcher
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableFromAction
import timber.log.Timber

/**
 * Type 0 maps a connection list to a Completable; any other type logs and destroys the action
 * receivers (the repository's disconnect-all step) on subscription.
 */
class IotConnectionHandler(
    val repository: IotConfigurationRepository,
    val type: Int
) : (Any?) -> Any {

    override fun invoke(param: Any?): Any {
        return when (type) {
            0 -> {
                val list = param as List<*>
                // Wrapping in CompletableFromAction defers the dispatched work until the
                // Completable is subscribed.
                CompletableFromAction(
                    ActionDispatcher(11, repository, list)
                )
            }
            else -> {
                param as Disposable
                Timber.d("IoT # IotConfigurationRepository # DisconnectAll in progress...")
                repository.destroy()
                // Returns Unit so the invoke signature's non-null Any is satisfied.
                Unit
            }
        }
    }
}
