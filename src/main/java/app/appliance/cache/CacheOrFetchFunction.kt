/*
 * Decides, for one element, whether to reuse local data or go back to the remote source, and
 * returns a Single in each branch. Mode 0 checks how old the stored element is. Mode 1 handles
 * errors and recovers only from a missing element. Both recovery paths flatMap the source Single
 * into KitchenwareFetchFunction, which passes the value through repository.loadFromCache and emits
 * it again.
 */
package app.appliance.cache

import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import app.belvaren.MappingFunction
import iot.appliance.CacheFlatMapFunction
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import org.joda.time.Instant

// Mode 0 keeps local data while it is fresh and otherwise refreshes it from [source];
// mode 1 falls back to [source] when the element is missing locally.
class CacheOrFetchFunction private constructor(
    val mode: Int,
    val repository: KitchenwareRepositoryImpl,
    val source: Single<Any>,
) : (Any) -> Any {

    /**
     * Argument order picks the mode: (repository, source) builds mode 0, so swapping the two
     * arguments switches behaviour without any other sign.
     */
    constructor(repository: KitchenwareRepositoryImpl, source: Single<Any>) : this(0, repository, source)

    /**
     * (source, repository) builds mode 1, the error-recovery variant.
     */
    constructor(source: Single<Any>, repository: KitchenwareRepositoryImpl) : this(1, repository, source)

    override fun invoke(p1: Any): Any = when (this.mode) {
        0 -> {
            val cacheVersion = AbsDataSourceCacheHelper.cacheVersion
            // The element counts as fresh while its age is below the cache duration. With a 60000
            // ms duration, a timestamp 30000 ms old re-emits p1 as is, while one 60000 ms old or
            // older triggers a refresh.
            if (Instant().millis - this.repository.getTimestamp(p1) < AbsDataSourceCacheHelper.cacheDurationMillis) {
                Single.just(p1)
            } else {
                val source = this.source
                val nested = MappingFunction(9, this.repository, p1)
                // The source result goes first through the mapper built from repository and p1,
                // then through the repository reload in the next flatMap.
                val cacheMapped = SingleFlatMap(source, CacheFlatMapFunction(nested, 21))
                val fetch = KitchenwareFetchFunction(this.repository, 0)
                SingleFlatMap(cacheMapped, CacheFlatMapFunction(fetch, 22))
            }
        }
        else -> {
            // p1 must be a Throwable here; any other value fails the cast with ClassCastException.
            val throwable = p1 as Throwable
            val cacheVersion = AbsDataSourceCacheHelper.cacheVersion
            if (throwable is ElementNotFoundException) {
                val source = this.source
                val fetch = KitchenwareFetchFunction(this.repository, 1)
                SingleFlatMap(source, CacheFlatMapFunction(fetch, 23))
            } else {
                // Any other error is passed on unchanged, so the caller still sees it.
                Single.error<Any>(throwable)
            }
        }
    }
}
