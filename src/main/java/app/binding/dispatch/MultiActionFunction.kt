package app.binding.dispatch

import android.view.View
import app.action.MultiAction
import com.zensavo.dralalor.map.common.hull.bean.HullPoint
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastView
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelector
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelectorAdapterItem
import com.zensavo.dralalor.widget.tagcloud.TagCloudView
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.model.appliance.ApplianceClassificationModel
import com.zensavo.moddatatracking.integration.autobus.FenlaVelGatewayImpl
import com.zensavo.moddatatracking.integration.autobus.TrackerPacket
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotWifiListSelectionService
import com.zensavo.modiottuya.pairing.model.TuyaAuthenticationData
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountViewState
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceFragment
import com.zensavo.modrxcache.integration.data.local.CacheMetaData
import com.zensavo.modscheduling.extension.fromId
import com.zensavo.modscheduling.extension.toIconRes
import com.zensavo.modscheduling.extension.toLabel
import com.zensavo.modscheduling.extension.toTypeId
import com.zensavo.modscheduling.extension.toValue
import com.zensavo.modscheduling.model.Feature
import com.zensavo.modscheduling.model.FeatureType
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.model.Setting
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.observable.ObservableMap
import io.realm.Realm
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import timber.log.Timber

/**
 * Single-argument callback that runs one of several actions, selected by [kind], on [target].
 */
class MultiActionFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for branches that only perform side effects; other branches return the value
     * the caller consumes.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        // Each branch casts target and p1 to the types that kind implies, so a wrong pairing
        // throws ClassCastException at the cast, before any side effect runs.
        when (kind) {
            0 -> {
                val view = p1 as CustomToastView
                val visibility = target as CustomToastComposableVisibility
                when (visibility) {
                    is CustomToastComposableVisibility.Visible -> view.show(visibility.content)
                    is CustomToastComposableVisibility.Hidden -> view.hide()
                }
                return Unit
            }
            1 -> {
                val state = p1 as PairAccountViewState
                val fragment = target as PairAccountWithApplianceFragment
                fragment.binding.textProgress.text = "${state.progress}%"
                val tipsLayout: View = fragment.binding.layoutEndingPairingTips
                val tips = state.tips
                // The tips block is collapsed with GONE, not INVISIBLE, so an empty tip list takes
                // no layout space; the switcher is still given the empty list.
                tipsLayout.visibility = if (tips.isNotEmpty()) View.VISIBLE else View.GONE
                val switcher: AutomaticTextSwitcher = fragment.binding.textSwitcherTips
                // Each tip is a number read as a string resource id, so every entry must convert
                // with toInt or this throws NumberFormatException.
                switcher.setElements(tips.map { fragment.textProvider.getString(fragment.requireContext(), it.toInt()) })
                Timber.a.e("Progress: ${state.progress}%")
                return Unit
            }
            2 -> return TypeReference.a(target as TypeReference, p1 as KTypeProjection)
            3 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = target as PolymorphicSerializer<*>
                // The polymorphic descriptor always has exactly two elements: a string "type"
                // discriminator and a contextual "value" whose serial name embeds the base class
                // simple name, e.g. "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // Annotations are copied last, after both elements are registered, so the built
                // descriptor carries the serializer's class-level annotations.
                builder.annotations = serializer._annotations
                return Unit
            }
            4 -> {
                val index = p1 as Int
                val descriptor = target as SerialDescriptorImpl
                // Renders one element as "name: serialName", e.g. "id: kotlin.Int"; index must be
                // within the element count or the list lookup throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            5 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = (target as ObjectSerializer<*>)._annotations
                return Unit
            }
            6 -> {
                val index = p1 as Int
                val descriptor = target as PluginGeneratedSerialDescriptor
                // Same "name: serialName" rendering as kind 4, for plugin-generated descriptors;
                // index must be below the element count.
                return descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            7 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = target as TripleSerializer<*, *, *>
                // Element order first, second, third fixes the indices 0, 1 and 2 used when
                // encoding and decoding the triple.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            8 -> {
                (target as RoomTypeSelector).selectItem(p1 as RoomTypeSelectorAdapterItem, true)
                return Unit
            }
            9 -> {
                val packet = p1 as TrackerPacket
                val gateway = target as FenlaVelGatewayImpl
                // Data, enabled and allowed are pushed in this order, so subscribers of a later
                // subject see the earlier subjects already updated for the same packet.
                gateway.dataSubject.onNext(packet.data)
                gateway.enabledSubject.onNext(packet.isEnabled)
                gateway.allowedSubject.onNext(packet.isAllowed)
                return Unit
            }
            10 -> {
                (target as TagCloudView).onItemClickListener?.invoke(p1 as String)
                return Unit
            }
            11 -> {
                val account = p1 as ExternalAccount
                return TuyaAuthenticationData(account.login, account.password)
            }
            12 -> {
                val realm = p1 as Realm
                return realm.L(target as CacheMetaData)
            }
            13 -> {
                val manager = target as SebIotApplianceCommunicationManagerImpl
                // The send is wrapped lazily: nothing reaches the manager until the returned
                // Completable is subscribed.
                return CompletableFromAction(MultiAction(1, manager, p1 as String))
            }
            // Equality of two hull points, with the argument on the left.
            14 -> return (p1 as HullPoint) == (target as HullPoint)
            15 -> {
                val classifications = p1 as List<ApplianceClassificationModel>
                val product = target as SchedulingIntegrationProduct
                val features = ArrayList<Feature>()
                // Features are built in this fixed order, which becomes the order of the features
                // list.
                for (feature in listOf(SchedulingFeature.METHOD, SchedulingFeature.POWER, SchedulingFeature.MOTOR_SPEED)) {
                    val typeId = feature.toTypeId()
                    val matching = classifications.filter { it.typeId == typeId }
                    // A feature is only offered when the appliance declares at least one matching classification
                    if (matching.isNotEmpty()) {
                        val settings = ArrayList<Setting>()
                        for (model in matching) {
                            // Classification ids that fromId cannot resolve are dropped, so a
                            // feature can be offered with fewer settings than matching
                            // classifications, even none.
                            val setting = SchedulingFeatureSetting.fromId(model.id)
                            val item = if (setting != null) {
                                Setting(
                                    setting,
                                    setting.toLabel(classifications),
                                    setting.toIconRes(classifications),
                                    setting.toValue()
                                )
                            } else {
                                null
                            }
                            if (item != null) {
                                settings.add(item)
                            }
                        }
                        // Method and power are chosen from discrete options; motor speed is shown
                        // as a slider.
                        val type = when (feature) {
                            SchedulingFeature.METHOD -> FeatureType.PICKER
                            SchedulingFeature.POWER -> FeatureType.PICKER
                            SchedulingFeature.MOTOR_SPEED -> FeatureType.SLIDER
                        }
                        val titleRes = when (feature) {
                            SchedulingFeature.METHOD -> R.string.scheduling_feature_method
                            SchedulingFeature.POWER -> R.string.scheduling_feature_power
                            SchedulingFeature.MOTOR_SPEED -> R.string.scheduling_feature_motor_speed
                        }
                        features.add(Feature(feature, type, titleRes, settings))
                    }
                }
                // The manual fan method exposes the motor speed feature
                val linkedFeatures = mapOf(SchedulingFeatureSetting.METHOD_MANUAL_FAN to SchedulingFeature.MOTOR_SPEED)
                // The three trailing flags are passed as false, true, true; the linked-feature map
                // is included even when motor speed was not offered.
                return SchedulingProduct(product.id, product.name, features, linkedFeatures, false, true, true)
            }
            16 -> {
                val realm = p1 as Realm
                // The polygon map is wrapped in its cache model before being handed to the realm.
                return realm.L(CacheGlobalMap(target as PolygonGlobalMap))
            }
            17 -> return (target as AbsDataSourceCacheHelper).fromCachedList(p1 as List<Any>)
            18 -> {
                val service = target as SebHotspotWifiListSelectionService
                // A failure while joining from the Wi-Fi list is reported as the hotspot-join
                // error; with no handler set, the throwable is dropped.
                service.errorHandler?.onError(
                    GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromWifiList,
                    p1 as Throwable
                )
                return Unit
            }
            19 -> {
                (target as AbsSchedulingConfigurationView).updateLoading(p1 as Boolean)
                return Unit
            }
            else -> return target as ObservableMap<*, *>
        }
    }
}
