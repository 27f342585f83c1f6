package iot.connection

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import io.reactivex.disposables.Disposable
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
                // The repository's own step, deferred until the Completable is subscribed: the
                // earlier receivers go, the listed ones are held and started.
                repository.initActionsHandler(list)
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
