/*
 * Reloads one value through the repository's loadFromCache. Once the load emits, it re-emits that
 * same value and discards the list the repository returns.
 */
package app.appliance.cache

import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepositoryImpl
import iot.appliance.CacheFlatMapFunction
import io.reactivex.internal.operators.single.SingleMap

// Passes the data through the repository, then maps the result back to the data itself.
class KitchenwareFetchFunction(
    val repository: KitchenwareRepositoryImpl,
    val mode: Int,
) : (Any) -> Any {

    /**
     * Mode 0 and every other mode run the same load. They differ only in the mode handed to
     * ConstantResultFunction and the number given to CacheFlatMapFunction.
     */
    override fun invoke(p1: Any): Any = when (this.mode) {
        0 -> {
            val cacheVersion = AbsDataSourceCacheHelper.cacheVersion
            // The value is wrapped in a one-element list, and SingleMap then replaces whatever
            // list the load emits with p1 itself.
            val load = this.repository.loadFromCache(listOf(p1))
            val nested = ConstantResultFunction(p1, 0)
            SingleMap(load, CacheFlatMapFunction(nested, 24))
        }
        else -> {
            val cacheVersion = AbsDataSourceCacheHelper.cacheVersion
            val load = this.repository.loadFromCache(listOf(p1))
            val nested = ConstantResultFunction(p1, 1)
            SingleMap(load, CacheFlatMapFunction(nested, 26))
        }
    }
}
