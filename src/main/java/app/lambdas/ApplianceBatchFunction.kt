/*
 * Applies a list and an integer mode, both fixed at construction, to whatever argument invoke
 * receives, with one branch per mode. Many branches write into a Realm passed as the argument:
 * bulk insertOrUpdate, replace all rows, insert only missing rows, or delete matching rows. The
 * others compute a value from the list and the argument, such as a filtered list, a count, a
 * tooltip title, an OTA status object or a pair, or only log ids. Any mode outside 0 to 20 falls
 * back to the same bulk insertOrUpdate as modes 2 and 16.
 */
package app.lambdas

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.appliance.CacheIotAppliance
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import com.zensavo.modapplianceselection.api.gateway.ProductDomain
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListContract
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmModel
import com.zensavo.dralalor.otaupdate.OtaUpdateContract
import timber.log.Timber

/**
 * One Function1 whose behaviour is picked by mode; items is captured at construction and input is
 * cast to the type that branch expects, so a wrong argument type throws ClassCastException.
 */
class ApplianceBatchFunction(
    private val items: List<Any?>,
    private val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Realm writes in these branches need the caller to already be inside a write transaction, as
     * Realm requires; no branch begins or commits one itself.
     */
    override fun invoke(input: Any?): Any {
        return when (mode) {
            // The result says whether items holds the given DefaultAppliance.
            0 -> (input as DefaultAppliance).let { items.contains(it) }
            // All UserAppliance rows are deleted before inserting, so earlier stored user
            // appliances are replaced rather than merged with items.
            1 -> (input as Realm).run {
                delete(UserAppliance::class.java)
                insertOrUpdate(items as List<RealmModel>)
            }
            2 -> (input as Realm).insertOrUpdate(items as List<RealmModel>)
            // The input index is zero-based, so with 3 items index 2 gets the finish title and 0 or 1 get
            // next.
            3 -> if (input as Int == items.size - 1) R.string.tooltip_finish_button_title else R.string.tooltip_next_button_title
            // Same rule as mode 3: the last index gets the finish title.
            4 -> if (input as Int == items.size - 1) R.string.tooltip_finish_button_title else R.string.tooltip_next_button_title
            // The mandatory flag is true only for MANDATORY priority; the cast of items is
            // unchecked, so a wrong element type fails only when an element is read.
            5 -> OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.UpdateErrorWithUpdateAvailable((input as SharedOtaUpdatePriority) == SharedOtaUpdatePriority.MANDATORY, items as List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>)
            6 -> OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.UpdateAvailable((input as SharedOtaUpdatePriority) == SharedOtaUpdatePriority.MANDATORY, items as List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>)
            7 -> {
                (input as Realm).apply {
                    items.forEach {
                        // Each kitchenware is inserted only when no stored row matches both its
                        // key and its appliance group id through availabilities.compatibilities; a
                        // matching stored row is left unchanged.
                        val kitchenware = it as Kitchenware
                        where(Kitchenware::class.java)
                            .apply {
                                equalTo("key", kitchenware.key)
                                and()
                                equalTo("availabilities.compatibilities.applianceGroup", kitchenware.applianceGroupId)
                            }
                            .findFirst() ?: kitchenware.let { insertOrUpdate(it) }
                    }
                    Timber.d("APPLIANCES : ADD KITCHENWARES %s ", items)

                }
                Unit
            }
            // Deletes stored kitchenwares by id, taking only the first match per item; an id with
            // no stored row is skipped.
            8 -> {
                (input as Realm).apply {
                    items.forEach {
                        where(Kitchenware::class.java).apply { equalTo("id", (it as Kitchenware).id) }.findFirst()?.deleteFromRealm()
                    }
                    Timber.d("APPLIANCES : REMOVE KITCHENWARES $items")
                }
                Unit
            }
            9 -> {
                // Keeps owned appliances whose applianceId equals some Appliance id in items; the
                // id list is rebuilt for each element. For example, item ids [1, 2] and owned
                // applianceIds [2, 3] keep only the owner of 2.
                Single.just((input as List<OwnedApplianceRemote>).filter { items.map { (it as Appliance).id }.contains(it.applianceId) })
            }
            10 -> {
                (input as List<ProductDomain>).filterNot { items.contains(it) }
            }
            11 -> {
                // Counts item keys present in the input list; null keys are dropped first, and
                // duplicate keys count once each. For example, keys ["a", "b", "b", null] against
                // ["b"] give 2.
                val preselectedKitchenwareKeys = input as List<*>
                items.mapNotNull { (it as Kitchenware).key }
                    .filter { it in preselectedKitchenwareKeys }.count()
            }
            // The result pairs the list size with the input index, for example (3, 1).
            12 -> items.size to input as Int
            13 -> {
                // The list is copied so the captured items stay unchanged; each title entry of the
                // remote data is appended as AdditionalInformation after the existing items, and
                // the second half of the pair is always null.
                val allInformation = items.toMutableList()
                val remoteInformation = input as ApplianceDetailRemoteData
                allInformation.addAll(remoteInformation.contentByTitle.map { ApplianceSelectionV3ApplianceDetailListContract.View.AdditionalInformation(it.key, it.value) })
                allInformation to null
            }
            14 -> {
                (input as Realm).apply {
                    items.forEach {
                        val appliance = it as AspiIotAppliance
                        insertOrUpdate(CacheIotAppliance(appliance))
                    }
                }
                Unit
            }
            15 -> {
                (input as Realm).run {
                    // deleteAll clears every model table in this Realm, not only the map tables,
                    // before the maps are written.
                    deleteAll()
                    items.forEach {
                        val map = it as PolygonGlobalMap
                        insertOrUpdate(CacheGlobalMap(map))
                    }
                    // The fetch info row records the time of this write, after all maps are
                    // queued.
                    insertOrUpdate(CacheMapLastFetchInfo(System.currentTimeMillis()))
                }
            }
            16 -> (input as Realm).insertOrUpdate(items as List<RealmModel>)
            // Deletes stored appliances by id, taking only the first match per item.
            17 -> {
                (input as Realm).apply {
                    items.forEach {
                        where(Appliance::class.java)
                            .apply { equalTo("id", (it as Appliance).id) }
                            .findFirst()?.deleteFromRealm()
                    }
                }
                Unit
            }
            // Deletes, per item, only the first stored matching row with the same applianceId.
            18 -> {
                (input as Realm).apply {
                    items.forEach {
                        where(IotApplianceProductIdMatching::class.java)
                            .apply { equalTo("applianceId", (it as IotApplianceProductIdMatching).applianceId) }
                            .findFirst()?.deleteFromRealm()
                    }
                }
                Unit
            }
            19 -> {
                // Modes 19 and 20 only log ids and write nothing.
                Timber.d("IotApplianceProductIdMatching list added: %s", items.map { (it as IotApplianceProductIdMatching).applianceId })
                Unit
            }
            20 -> {
                Timber.d("Appliance list added: %s", items.map { (it as Appliance).id })
                Unit
            }
            else -> (input as Realm).insertOrUpdate(items as List<RealmModel>)
        }
    }
}
