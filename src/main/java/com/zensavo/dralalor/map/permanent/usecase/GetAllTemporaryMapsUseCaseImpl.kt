package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import io.reactivex.Single
import timber.log.Timber

/**
 * see [GetAllTemporaryMapsUseCase]
 *
 * @property permanentMapRxActionsDispatcher : Used to get access to the rx actions to fetch the list of maps
 */
class GetAllTemporaryMapsUseCaseImpl(
    private val permanentMapRxActionsDispatcher: PermanentMapRxActionsDispatcher
) : GetAllTemporaryMapsUseCase {

    /**
     * Logging through doOnError does not handle the error: the same failure still reaches the
     * subscriber, which must supply its own error handler.
     */
    override fun invoke(): Single<List<PermanentGlobalMap>> {
        return permanentMapRxActionsDispatcher.actionGetAllTemporaryMaps()
            .doOnError { error ->
                Timber.e("Error while trying to fetch the temporary maps : $error")
            }
    }
}
