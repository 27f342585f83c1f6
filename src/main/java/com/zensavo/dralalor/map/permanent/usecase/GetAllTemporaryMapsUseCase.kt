package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import io.reactivex.Single

/**
 * Use case to retrieve the list of the temporary map
 *
 */
interface GetAllTemporaryMapsUseCase {

    /**
     * Performs the required action to retrieve the list of the temporary map and return any errors if any.
     * @return [Single]
     */
    operator fun invoke(): Single<List<PermanentGlobalMap>>
}
