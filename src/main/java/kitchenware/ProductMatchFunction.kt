/*
 * Applies one mode-selected step to its input. Mode 0 takes a Realm and swaps the UserKitchenware
 * rows for applianceId for productIds. Any other mode takes scanned device beans and returns one
 * of them or throws.
 */
package kitchenware

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.calverex.smart.android.ble.api.ScanDeviceBean
import io.realm.Realm
import io.realm.RealmModel

class ProductMatchFunction(val mode: Int, val applianceId: String, val productIds: List<Any?>?) : Function1<Any?, Any?> {

    override fun invoke(element: Any?): Any? {
        when(this.mode) {
            0 -> {
                // Replaces the kitchenware stored for this appliance
                val realm = element as Realm
                val query = realm.where(UserKitchenware::class.java)
                query.equalTo("userApplianceId", this.applianceId)
                query.findAll().deleteAllFromRealm()
                // Deletion runs first, so old rows not in productIds are gone. productIds must be
                // non-null here or the cast fails.
                return realm.insertOrUpdate(this.productIds as Collection<RealmModel>)
            }
            else -> {
                // Exact product id match first, then any device whose product id is allowed
                val beans = element as List<*>
                // Example: applianceId "A" with beans "B","A" returns "A". With no "A" and null
                // productIds, bean "B" is returned.
                return beans.firstOrNull { bean ->
                    (bean as ScanDeviceBean).getProductId() == applianceId
                } ?: beans.firstOrNull { bean ->
                    productIds.isNullOrEmpty() || (bean as ScanDeviceBean).getProductId() in productIds
                } ?: throw Exception("Tuya # No device found during scan")
            }
        }
    }
}
