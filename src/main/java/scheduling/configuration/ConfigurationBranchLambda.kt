/*
 * Provides one function object whose behaviour on invoke depends on kind, casting the argument and
 * the five captured values to the types that branch expects. Kind 0 renames the product matching
 * an iot id, or creates and adds a new one. Kind 1 draws the content and then a vertical brush
 * stroke, kind 2 fills fields of a LegacyTextInputMethodRequest, kind 3 sets a flag and passes a
 * run of back-stack entries on, and kind 4 registers items in a lazy list. Any other kind merges a
 * Schedule into the captured per-product maps and returns an InitialValuesConfiguration. Captured
 * values that do not match the kind fail with ClassCastException only when invoke runs.
 */
package scheduling.configuration

import obvino.KoinModuleInitializer
import app.lambdas.EventConsumer
import app.notification.center.SwitchFunction
import app.pairing.PairingCallbackDispatcher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.B_2
import androidx.compose.foundation.text.G_2
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.SheetState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import android.os.Bundle
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.DpEntriesItemsDefault3
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.DpEntriesItemsDefault4
import com.zensavo.dralalor.pairingoverwifi.service.PairingIotUserService
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.ui.configuration.core.model.InitialValuesConfiguration
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The kind selects which callback this instance performs; the meaning of the captured values depends on it.
class ConfigurationBranchLambda(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val fourth: Any?,
        val fifth: Any?,
        val kind: Int
) : (Any?) -> Any? {

    /**
     * This constructor never stores viewModel and fixes kind to 5, so these instances always run
     * the schedule branch. The four maps land in second to fifth in the order that branch reads
     * them.
     */
    constructor(
            products: List<SchedulingProduct>,
            viewModel: SchedulingConfigurationViewModel,
            uuidToReminderMap: MutableMap<String, Reminder?>,
            uuidToRecurrenceMap: MutableMap<String, RecurrenceSubViewData>,
            uuidToStartStopMap: MutableMap<String, StartStopSubViewData>,
            uuidToFeaturesMap: MutableMap<String, FeatureSubViewData>
    ) : this(products, uuidToReminderMap, uuidToRecurrenceMap, uuidToStartStopMap, uuidToFeaturesMap, 5)

    /**
     * Casts to generic types such as List<SchedulingProduct> are not checked element by element,
     * so a wrong element type fails later, when the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val ownedProducts = value as List<*>
                val iotId = second as String
                // The cast to Product happens inside the predicate, so a non-Product element
                // throws. A product with a null iot never matches, and if several match only the
                // first is used.
                val product = ownedProducts.firstOrNull { (it as Product).iot?.id == iotId } as Product?
                val service = first as PairingIotUserService
                val name = third as String
                // In the rename case the branch's result is whatever updateProduct returns, and in
                // the create case it is the Completable built below.
                if (product != null) {
                    val dataSource = service.userDataSource.value as AspiUserDataSource
                    product.name = name
                    dataSource.updateProduct(product)
                } else {
                    val dataSource = service.userDataSource.value as AspiUserDataSource
                    val newProduct = Product()
                    newProduct.productId = fourth as String
                    newProduct.name = name
                    // This when is an exhaustive expression over the enum, so adding an IotSource
                    // constant without a matching case here stops the code compiling.
                    val source = when (fifth as UserServiceInterface.IotSource) {
                        UserServiceInterface.IotSource.SEB -> Iot.Source.SEB
                        UserServiceInterface.IotSource.BRANEREX -> Iot.Source.BRANEREX
                        UserServiceInterface.IotSource.TUYA -> Iot.Source.TUYA
                    }
                    newProduct.iot = Iot(iotId, source, 2)
                    val created = dataSource.addProduct(newProduct)
                    // The Single from addProduct is wrapped with a success side effect and then
                    // flat-mapped to a Completable. Building these operators subscribes to
                    // nothing, so the work runs only when the caller subscribes to the returned
                    // Completable.
                    val onCreated = SingleDoOnSuccess(created, EventConsumer(KoinModuleInitializer(14), 22))
                    SingleFlatMapCompletable(onCreated, SwitchFunction(14, PairingCallbackDispatcher(service, 18)))
                }
            }
            1 -> {
                val scope = value as ContentDrawScope
                scope.drawContent()
                // The content is always drawn first, and nothing more is drawn when the value read
                // here is exactly zero.
                val alpha = ((first as CursorAnimationState).c as SnapshotMutableFloatStateImpl).h()
                if (alpha != 0.0f) {
                    val selection = (third as TextFieldValue).b
                    // shr 32 keeps the upper 32 bits of the packed long. For example, (5 shl 32)
                    // or 9 gives 5, which is then mapped through the OffsetMapping.
                    val cursorOffset = (second as OffsetMapping).b((selection shr 32).toInt())
                    val layoutResult = (fourth as LegacyTextFieldState).d()?.a
                    // Without a layout result an all-zero Rect is used, so the stroke has zero
                    // height and its x is pushed up to half the width.
                    val rect = if (layoutResult != null) layoutResult.c(cursorOffset) else Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    // The width is floored but never drops below 1: for example, 2.7 becomes 2.0
                    // and 0.4 becomes 1.0.
                    val cursorWidth = Math.floor(scope.I1(TextFieldCursor_androidKt.a).toDouble()).toFloat().coerceAtLeast(1.0f)
                    val halfWidth = cursorWidth / 2
                    // The upper bound is the float held in the upper 32 bits of scope.e(), minus
                    // half the width. The lower bound is applied last, so it wins when the area is
                    // narrower than the stroke: width 3 with left 0 gives 1.5.
                    val cursorX = (rect.left + halfWidth)
                            .coerceAtMost(Float.fromBits((scope.e() shr 32).toInt()) - halfWidth)
                            .coerceAtLeast(halfWidth)
                    // Odd widths are centred on a half pixel, even widths on a whole pixel.
                    val alignedX = if (cursorWidth.toInt() % 2 == 1) {
                        // With width 3 and x 10.8 this gives 10.5.
                        Math.floor(cursorX.toDouble()).toFloat() + 0.5f
                    } else {
                        // With width 2 and x 10.6 this gives 11.0. rint rounds halves to even, so
                        // 10.5 gives 10.0.
                        Math.rint(cursorX.toDouble()).toFloat()
                    }
                    // x's float bits go in the upper 32 bits and y's in the lower 32. The mask
                    // stops sign extension of the y bits from overwriting x. start uses top and
                    // end uses bottom, so the stroke is vertical.
                    val start = (alignedX.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (alignedX.toRawBits().toLong() shl 32) or (rect.bottom.toRawBits().toLong() and 0xffffffffL)
                    DrawScope.a2(scope, fifth as Brush, start, end, cursorWidth, alpha, 432)
                }
                Unit
            }
            2 -> {
                val request = value as LegacyTextInputMethodRequest
                val node = (second as AndroidLegacyPlatformTextInputServiceAdapter).a
                // These seven request fields are overwritten on each call from the captured
                // values.
                request.k = first as TextFieldValue
                request.l = third as ImeOptions
                request.f = fourth as G_2
                request.g = fifth as B_2
                // With a null node, h, i and j all become null rather than keeping earlier values.
                request.h = node?.s
                request.i = node?.t
                request.j = if (node != null) {
                    CompositionLocalConsumerModifierNodeKt.a(node, CompositionLocalsKt.s) as ViewConfiguration
                } else {
                    null
                }
                Unit
            }
            3 -> {
                val entry = value as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                val entries = second as ArrayList<NavBackStackEntry>
                // If the stored start is 2 and the entry is at index 4, entries 2 to 4 are passed
                // and the start moves to 5, so the next call continues after this entry. subList
                // throws if the entry lies before the stored start, and the result is a view
                // backed by entries.
                val index = entries.indexOf(entry)
                val restoredEntries = if (index != -1) {
                    val startIndex = third as Ref.IntRef
                    val fromIndex = startIndex.element
                    val toIndex = index + 1
                    val subList = entries.subList(fromIndex, toIndex)
                    startIndex.element = toIndex
                    subList
                } else {
                    // A missing entry passes an empty list and leaves the stored start unchanged.
                    emptyList()
                }
                (fourth as NavControllerImpl).a(entry.e, fifth as Bundle, entry, restoredEntries)
                Unit
            }
            4 -> {
                val scope = value as LazyListScope
                val entries = first as List<*>
                // Both helpers get the same list whose size is passed as the item count below, so
                // they cover the same indices.
                val contentType = DpEntriesItemsDefault3(entries)
                val itemContent = DpEntriesItemsDefault4(
                        entries,
                        second as (Any?) -> Unit,
                        third as CoroutineScope,
                        fourth as SheetState,
                        fifth as () -> Unit
                )
                scope.a(entries.size, null, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
                Unit
            }
            else -> {
                val schedule = value as Schedule
                val products = first as List<SchedulingProduct>
                val uuidToReminderMap = second as MutableMap<String, Reminder?>
                val uuidToRecurrenceMap = third as MutableMap<String, RecurrenceSubViewData>
                val uuidToStartStopMap = fourth as MutableMap<String, StartStopSubViewData>
                val uuidToFeaturesMap = fifth as MutableMap<String, FeatureSubViewData>
                // product is null when no product has the schedule's selectedProductId. found
                // searches again by product's id and supplies the features used below.
                val product = products.find { it.id == schedule.selectedProductId }
                val found = products.find { it.id == product?.id }
                val features = found?.features
                // A saved pair whose setting is no longer offered falls back to that feature's
                // first setting. For example, F to S2 with only S1 and S3 offered becomes F to S1.
                // If the feature is gone or has no settings, the value becomes null.
                val settingsMap = schedule.selectedSettings.toList()
                        .map { (featureId, settingId) ->
                            val settings = features?.find { it.id == featureId }?.settings
                            // Use the feature setting saved in the override when still available.
                            if (settings?.any { it.featureSetting == settingId } == true)
                                featureId to settingId
                            else
                                // Fall back to the first feature setting when the saved one is no longer available.
                                featureId to features?.find { it.id == featureId }?.settings?.firstOrNull()?.featureSetting
                        }
                        .toMap()
                        .toMutableMap()
                // The override may not contain all features.
                // Add missing features, using the first feature setting as the default value.
                features?.forEach {
                    if (!settingsMap.containsKey(it.id))
                        // Unlike the fallback above, first() throws NoSuchElementException if this
                        // feature has no settings. With null features, nothing is added.
                        settingsMap[it.id] = it.settings.first().featureSetting
                }
                // All four maps are keyed by selectedProductId, and the writes change the captured
                // maps themselves, which are the same map objects passed to
                // InitialValuesConfiguration. A null reminder is stored as null.
                uuidToReminderMap[schedule.selectedProductId] = schedule.reminder
                // Only an existing recurrence entry is updated, and none is created. The days
                // become a set, so repeated day numbers collapse.
                uuidToRecurrenceMap[schedule.selectedProductId]
                        ?.apply { schedulingDays = schedule.daysOfWeek.map { SchedulingDay.fromDayNumber(it) }.toSet() }
                uuidToStartStopMap[schedule.selectedProductId] =
                        StartStopSubViewData(schedule.startTime, schedule.stopTime, product?.isTrial ?: false)
                // A missing product gives an empty name.
                val productSubViewData = ProductSubViewData(schedule.selectedProductId, product?.name ?: "")
                val featureSubViewData = FeatureSubViewData(settingsMap, false)
                SchedulingConfigurationViewModel.applyFeatureSelection(product, featureSubViewData)
                uuidToFeaturesMap[schedule.selectedProductId] = featureSubViewData
                InitialValuesConfiguration(schedule.customName, uuidToReminderMap, uuidToRecurrenceMap, uuidToStartStopMap, productSubViewData, uuidToFeaturesMap)
            }
        }
    }

}
