/*
 * Adapts a set of unrelated UI updates, cache writes and conversions to one `(Any?) -> Any?`
 * callback shape, with the constructor-fixed `kind` choosing the branch on every call. Each branch
 * casts the stored `target` and the incoming argument to the types that branch expects. It then
 * either performs a side effect and returns `Unit`, or returns a computed value. No state changes
 * after construction, so the same instance can be invoked repeatedly.
 */
package app.binding.dispatch

import android.view.View
import com.zensavo.dralalor.map.common.hull.bean.HullPoint
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastView
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelector
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelectorAdapterItem
import com.zensavo.dralalor.widget.tagcloud.TagCloudView
import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotWifiListSelectionService
import com.zensavo.modiottuya.pairing.model.TuyaAuthenticationData
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountViewState
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceFragment
import com.zensavo.modrxcache.integration.data.local.CacheMetaData
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import io.reactivex.internal.operators.observable.ObservableMap
import io.realm.Realm
import timber.log.Timber

/**
 * Single-argument callback that runs one of several actions, selected by [kind], on [target].
 */
class MultiActionFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * Casts are unchecked until they run, so a `kind` paired with a target or argument of another
     * type fails with a `ClassCastException` at call time rather than at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as CustomToastView
                val visibility = target as CustomToastComposableVisibility
                when (visibility) {
                    is CustomToastComposableVisibility.Visible -> view.applyConfiguration(visibility.configuration)
                    is CustomToastComposableVisibility.Hidden -> view.hide()
                }
                return Unit
            }
            1 -> {
                val state = p1 as PairAccountViewState
                val fragment = target as PairAccountWithApplianceFragment
                // The total is shown as a plain percentage, e.g. a `progressTotal` of 40 becomes
                // "40%".
                fragment.binding.textProgress.text = "${state.progressTotal}%"
                val tipsLayout: View = fragment.binding.layoutEndingPairingTips
                val tips = state.tips
                // `GONE` rather than `INVISIBLE` removes the tips area from layout entirely when
                // the list is empty.
                tipsLayout.visibility = if (tips.isNotEmpty()) View.VISIBLE else View.GONE
                val switcher: AutomaticTextSwitcher = fragment.binding.textSwitcherTips
                // Each tip is turned into an `Int` and used as a string resource id.
                // `requireContext()` throws if the fragment is not attached when the state
                // arrives.
                switcher.setElements(tips.map { fragment.textProvider.getString(fragment.requireContext(), it.toInt()) })
                // Logs at error level even though this is routine progress.
                Timber.e("Progress: ${state.progressTotal}%")
                return Unit
            }
            // Kinds 2-7 were the serialization library's own descriptor steps (its internals), 9, 13 and
            // 15 another version's tracker gateway, send action and scheduling product; nothing builds
            // them: they fall through to the last cast.
            8 -> {
                (target as RoomTypeSelector).selectItem(p1 as RoomTypeSelectorAdapterItem, true)
                return Unit
            }
            10 -> {
                (target as TagCloudView).onItemClickListener?.invoke(p1 as String)
                return Unit
            }
            11 -> {
                val account = p1 as ExternalAccount
                // The account's login becomes the `userUuid`, and its password is carried over
                // unchanged.
                return TuyaAuthenticationData(userUuid = account.login, password = account.password)
            }
            12 -> {
                val realm = p1 as Realm
                // Realm's `insertOrUpdate` must run inside a write transaction on the given
                // `Realm`; it upserts by primary key.
                return realm.insertOrUpdate(target as CacheMetaData)
            }
            // Returns a `Boolean` from `HullPoint`'s own `equals`.
            14 -> return (p1 as HullPoint) == (target as HullPoint)
            16 -> {
                val realm = p1 as Realm
                // The map is wrapped in a new `CacheGlobalMap` so that the stored object is that
                // type rather than the input.
                return realm.insertOrUpdate(CacheGlobalMap(target as PolygonGlobalMap))
            }
            // The list element type is not checked; a mismatch surfaces only inside
            // `loadFromCache`.
            17 -> return (target as AbsDataSourceCacheHelper<Any>).loadFromCache(p1 as List<Any>)
            18 -> {
                val service = target as SebHotspotWifiListSelectionService
                // If no error handler is set, the throwable is dropped silently.
                service.errorHandler?.addError(
                    GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromWifiList,
                    p1 as Throwable
                )
                return Unit
            }
            19 -> {
                (target as AbsSchedulingConfigurationView<*, *>).setLoading(p1 as Boolean)
                return Unit
            }
            else -> return target as ObservableMap<*, *>
        }
    }
}
