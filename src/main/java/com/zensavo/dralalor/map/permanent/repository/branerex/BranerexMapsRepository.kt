package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.internal.operators.maybe.MaybeFlatten
import io.reactivex.internal.operators.observable.ObservableRefCount
import io.reactivex.internal.operators.single.SingleFlatMap

interface BranerexMapsRepository {
    /**
     * Each method takes the target appliance. The delay-based methods build timed chains, so
     * nothing runs until they are subscribed.
     */
    fun updateMaps(appliance: AspiIotAppliance): CompletableFromSingle<*>

    fun getMapIds(appliance: AspiIotAppliance): SingleFlatMap<*, *>

    fun getMapInfos(appliance: AspiIotAppliance): SingleFlatMap<*, *>

    fun getCurrentMap(appliance: AspiIotAppliance): MaybeFlatten<*, *>

    /**
     * This is a ref-counted stream: subscribers share one upstream while at least one of them is
     * subscribed.
     */
    fun observeMaps(appliance: AspiIotAppliance): ObservableRefCount<*>

    fun refreshMapsWithDelay(appliance: AspiIotAppliance, delay: Long): CompletableAndThenCompletable

    fun deleteMapAfterDelay(appliance: AspiIotAppliance, delay: Long): CompletablePeek

    fun delayCompletion(delay: Long): CompletableAndThenCompletable
}
