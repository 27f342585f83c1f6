/*
 * Saves a list of user appliances in one of two ways, chosen by which internal constructor built
 * the instance. Mode 0 returns a Single that writes through the repository's local data source on
 * the IO scheduler and emits the callable's value. Mode 1 runs synchronously: it resets the
 * repository's user appliances, handles the previous selection and stores the new list. Both modes
 * require the argument to be a List.
 */
package app.lambdas

import app.actions2.ApplianceSelectionAction
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableToSingle
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UserApplianceSaveFunction private constructor(
    private val mode: Int,
    private val userAppliances: List<UserAppliance>,
    private val repository: UserApplianceRepositoryImpl
) : Function1<Any?, Any?> {

    /**
     * Argument order alone picks the mode: repository first gives mode 0, and list first gives
     * mode 1.
     */
    internal constructor(repository: UserApplianceRepositoryImpl, userAppliances: List<UserAppliance>) : this(0, userAppliances, repository)
    internal constructor(userAppliances: List<UserAppliance>, repository: UserApplianceRepositoryImpl) : this(1, userAppliances, repository)


    override fun invoke(p1: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val timestampedCacheableProperties = p1 as List<*>
        return when (mode) {
            0 -> {
                repository.localDataSource.run {
                    // Mode 0 builds a Completable chain run on Schedulers.io(), then turns it into a
                    // Single whose value comes from the callable.
                    val subscribedOn = CompletableFromAction(ActionDispatcher(2, this, userAppliances))
                        .m(ApplianceSelectionAction(userAppliances, 0))
                        .subscribeOn(Schedulers.io())
                    // Nothing runs until the returned Single is subscribed.
                    CompletableToSingle(subscribedOn, TimestampedSaveCallable(timestampedCacheableProperties, 0), null)
                }
            }
            else -> {
                Timber.d("APPLIANCES : SET USER APPLIANCE %s", userAppliances)
                // Reset comes first so the later store is not wiped out, and the previous
                // selection is handled between the two steps.
                repository.resetUserAppliances()
                repository.handlePreviousSelection(timestampedCacheableProperties)
                repository.storeUserAppliances(userAppliances)
                Unit
            }

        }

    }
}
