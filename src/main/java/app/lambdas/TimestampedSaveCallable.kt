/*
 * Stamps a list of kitchenware, product-id matchings or appliances with one shared time and writes
 * the list to Realm through a batch transaction function. It is wrapped as a Callable so a
 * reactive chain can run the work when it needs the result. The branch picks both the item type
 * and the transaction function, and every branch hands back the same list object.
 */
package app.lambdas

import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.getRealm
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.extension.realm.runInTransaction
import io.realm.Realm
import java.util.concurrent.Callable

/**
 * A callable whose body is picked by [branch]; [items] is the list it
 * works on and returns.
 */
class TimestampedSaveCallable(
    @JvmField val items: List<*>,
    @JvmField val branch: Int,
) : Callable<Any?> {

    // The second argument is not used.
    constructor(branch: Int, ignored: Any?, items: List<*>) : this(items, branch)

    /**
     * Every path returns the list it was given. Branches 0 and 2 return it without saving
     * anything.
     */
    override fun call(): Any? {
        val itemsParam = items
        when (branch) {
            0 -> {
            }
            1 -> {
                // The time is read once before the loop, so all items in a batch get the identical
                // timestamp.
                val timeMs = System.currentTimeMillis()
                val items = itemsParam as List<Kitchenware>
                for (item in items) {
                    item.timestamp = timeMs
                }
                // This case opens its Realm with the imported getRealm helper, while branches 3
                // and the default open it from ApplianceLocalDataSource.
                val realm = getRealm()
                val function = ApplianceBatchFunction(items, 7)
                realm.runInTransaction(function)
            }
            2 -> {
                val cacheVersion = AbsDataSourceCacheHelper.cacheVersion
                return itemsParam
            }
            3 -> {
                val timeMs = System.currentTimeMillis()
                val items = itemsParam as List<IotApplianceProductIdMatching>
                for (item in items) {
                    item.timestamp = timeMs
                }
                val realm = ApplianceLocalDataSource.openRealm()
                val function = ApplianceBatchFunction(items, 21)
                realm.runInTransaction(function)
                return itemsParam
            }
            else -> {
                // Any branch outside 0 to 3 treats the list as appliances.
                val timeMs = System.currentTimeMillis()
                val items = itemsParam as List<Appliance>
                for (appliance in items) {
                    appliance.timestamp = timeMs
                }
                val realm = ApplianceLocalDataSource.openRealm()
                val function = ApplianceBatchFunction(items, 16)
                realm.runInTransaction(function)
                return itemsParam
            }
        }
        return itemsParam
    }
}
