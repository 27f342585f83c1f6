/*
 * Picks the Completable to run after an availability check: index 0 always returns the wrapped
 * Completable. Other indices return it only for true and otherwise fail with
 * ServiceNotAvailable.NOT_AVAILABLE.
 */
package app.service.availability

import com.zensavo.modiotseb.communication.serviceavailability.ServiceNotAvailable
import io.reactivex.Completable

class ServiceAvailabilityGate(
    val serviceCompletable: Completable,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val isAvailable = input as Boolean
        return when (index) {
            0 -> serviceCompletable
            else ->
                if (isAvailable) serviceCompletable
                else Completable.error(ServiceNotAvailable.NOT_AVAILABLE)
        }
    }
}
