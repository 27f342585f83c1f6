/*
 * Acts as an identity function: invoke returns the same Single it receives.
 */
package com.zensavo.moduser.api.measure.repository.datasource.remote

import io.reactivex.Single

class MeasureSingleSelector : Function1<Single<*>, Single<*>> {

    override fun invoke(single: Single<*>): Single<*> {
        return single
    }
}
