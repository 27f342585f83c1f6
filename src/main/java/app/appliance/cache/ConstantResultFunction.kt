package app.appliance.cache

import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper

// Ignores the emitted list and returns the captured value.
class ConstantResultFunction(
    val value: Any,
    val mode: Int,
) : (List<*>) -> Any {

    /**
     * The list contents and the mode are ignored; an empty list still yields the captured value.
     */
    override fun invoke(list: List<*>): Any {
        val cacheVersion = AbsDataSourceCacheHelper.cacheVersion
        return this.value
    }
}
