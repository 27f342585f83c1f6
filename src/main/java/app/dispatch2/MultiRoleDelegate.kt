/*
 * Implements twelve callback interfaces from several libraries in one class, so a single instance
 * can be handed to whichever API needs one of them. The constructor's kind is the only state.
 * create(container), execute, apply, transform and invoke switch on it, while the other callbacks
 * behave the same for every kind. Each switch sends an unmatched kind to its default branch, so a
 * kind not named in that switch still gets that branch's result.
 */
package app.dispatch2

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.test.internal.platform.ServiceLoaderWrapper
import androidx.test.platform.io.FileTestStorage
import cc.branerex.discovery.handler.RobotService
import chip.devicecontroller.ChipStructs
import chip.devicecontroller.ChipTLVType
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.zensavo.dralalor.data.model.CacheRobotActivityLog
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus
import com.kochava.core.json.internal.JsonElementApi
import com.kochava.core.network.internal.NetworkValidateListener
import com.kochava.core.network.internal.NetworkValidateResult
import io.reactivex.functions.Predicate
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObjectSchema
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.util.Calendar
import java.util.UUID

/**
 * Shared implementation of several callback interfaces; [kind] selects the variant used by the
 * callbacks that have more than one behaviour.
 */
class MultiRoleDelegate(val kind: Int) : ComponentFactory<Any>, RealmObjectSchema.Function, Realm.Transaction,
    NetworkValidateListener, Easing, DoubleFunction, ShouldPauseCallback, VisualTransformation,
    ServiceLoaderWrapper.Factory<Any>, HttpLoggingInterceptor.Logger, Predicate<Any>,
    ChipTLVType.ArrayEncodeMapMethod<Any> {

    /**
     * The identity offset mapping keeps cursor and selection positions in the shown text equal to
     * those in the original.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(text, OffsetMapping.Identity)
    }

    override fun shouldPause(): Boolean {
        return false
    }

    /**
     * Kind 0 yields the AbtRegistrar component and kinds 8, 9 and 10 each pick one of three
     * TransportRegistrar methods. Every other kind falls through to FirebasePerfRegistrar.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            0 -> AbtRegistrar.a(container)
            8 -> TransportRegistrar.c(container)
            9 -> TransportRegistrar.b(container)
            10 -> TransportRegistrar.a(container)
            else -> FirebasePerfRegistrar.a(container)
        }
    }

    /**
     * Builds a new FileTestStorage on every call, whatever the kind.
     */
    override fun create(): Any {
        return FileTestStorage()
    }

    /**
     * Kind 12 stamps a new activity log with the current time and the fixed id -3 before passing
     * it to realm.K. Any other kind only calls realm.V() inside the transaction.
     */
    override fun execute(realm: Realm) {
        when (kind) {
            12 -> {
                val activityLog = CacheRobotActivityLog()
                activityLog.robotDate = Calendar.getInstance()
                activityLog.activityLogId = -3
                realm.K(activityLog)
            }
            else -> realm.V()
        }
    }

    // Realm schema migration steps.
    override fun apply(obj: DynamicRealmObject) {
        // Each kind is one migration step on a single object. Kinds 2, 3 and 4 only append and
        // never clear their source lists, so running one twice on the same object adds its entries
        // again.
        when (kind) {
            1 -> obj.setBoolean("isSelectable", true)
            // Each accessory is wrapped in a new object made through the object's DynamicRealm and
            // appended to accessories_tmp in order. An empty accessories list adds nothing.
            2 -> {
                val accessories = obj.getList("accessories")
                val wrappedAccessories = obj.getList("accessories_tmp")
                for (accessory in accessories) {
                    val wrapper = obj.dynamicRealm.v()
                    wrapper.set("appliance", accessory)
                    wrappedAccessories.add(wrapper)
                }
            }
            3 -> {
                val appliances = obj.getList("appliances")
                val selections = obj.getList("appliancesSelection")
                for (appliance in appliances) {
                    val wrapper = obj.dynamicRealm.v()
                    wrapper.set("appliance", appliance)
                    selections.add(wrapper)
                }
            }
            // Flattens each domain to its val field, so domains_tmp receives plain values in the
            // order of domains.
            4 -> {
                val domains = obj.getList("domains")
                val domainValues = obj.getList("domains_tmp")
                for (domain in domains) {
                    domainValues.add(domain.get("val"))
                }
            }
            // setList replaces any previous entries with one status that reuses this object's
            // market and carries the PUBLISHED technical value.
            5 -> {
                val market = obj.getString("market")
                val status = ApplianceStatus()
                status.market = market
                status.status = ApplianceStatus.Status.PUBLISHED.technicalValue
                obj.setList("localizedStatuses", RealmList(status))
            }
            // applianceId is copied only when both the link and its id exist. The new random UUID
            // is then assigned in every case, so rerunning this step changes the id again.
            6 -> {
                val appliance = obj.getObject("appliance")
                if (appliance != null) {
                    val applianceId = appliance.getString("id")
                    if (applianceId != null) {
                        obj.setString("applianceId", applianceId)
                    }
                }
                obj.setString("id", UUID.randomUUID().toString())
            }
            else -> {
                // With appliance id abc and quantity 2.5 the id becomes abc_2.5, and without a
                // capacity it is abc. Objects with no appliance keep their old id.
                val appliance = obj.getObject("appliance")
                if (appliance != null) {
                    val applianceId = appliance.getString("id")
                    val capacity = obj.getObject("selectedCapacity")
                    obj.setString(
                        "id",
                        if (capacity != null) applianceId + "_" + capacity.getFloat("quantity") else applianceId
                    )
                }
            }
        }
    }

    /**
     * Builds a five-field TLV struct: two UInt fields, an array with one UInt per element of
     * entry.c, a null field and a final UInt. A value of any other type fails at the cast.
     */
    override fun f(o: Any): ChipTLVType.BaseTLVType {
        val entry = o as ChipStructs.AccessControlClusterAccessControlEntryStruct
        val fields = ArrayList<ChipTLVType.StructElement>()
        fields.add(ChipTLVType.StructElement(ChipTLVType.UIntType()))
        fields.add(ChipTLVType.StructElement(ChipTLVType.UIntType()))
        val subjects = ArrayList<ChipTLVType.BaseTLVType>()
        for (subject in entry.c) {
            subjects.add(ChipTLVType.UIntType())
        }
        fields.add(ChipTLVType.StructElement(ChipTLVType.ArrayType(subjects)))
        fields.add(ChipTLVType.StructElement(ChipTLVType.NullType()))
        fields.add(ChipTLVType.StructElement(ChipTLVType.UIntType()))
        return ChipTLVType.StructType(fields)
    }

    /**
     * Kind 15 applies the bounce curve, and every other kind returns fraction unchanged.
     */
    override fun transform(fraction: Float): Float {
        return when (kind) {
            // Bounce-out curve.
            15 -> {
                val result: Float
                // These are parabolas sharing the factor 7.5625. Each later one is centred on the
                // midpoint of its interval and lifted by a growing offset. For fraction 0.5,
                // shifted is -0.0454545, curve is 0.015625 and the result is 0.765625. For
                // fraction 1.0 the result is 0.015625 + 0.984375, exactly 1.
                if (fraction < 0.36363637f) {
                    result = 7.5625f * fraction * fraction
                } else {
                    val curve: Float
                    val offset: Float
                    if (fraction < 0.72727275f) {
                        val shifted = fraction - 0.54545456f
                        curve = 7.5625f * shifted * shifted
                        offset = 0.75f
                    } else if (fraction < 0.90909094f) {
                        val shifted = fraction - 0.8181818f
                        curve = 7.5625f * shifted * shifted
                        offset = 0.9375f
                    } else {
                        val shifted = fraction - 0.95454544f
                        curve = 7.5625f * shifted * shifted
                        offset = 0.984375f
                    }
                    result = curve + offset
                }
                result
            }
            else -> fraction
        }
    }

    /**
     * Each message goes both to Timber and to the Crashlytics log, which receives it under a fixed
     * prefix.
     */
    override fun log(message: String) {
        Timber.Forest.h(message)
        FirebaseCrashlytics.getInstance().log("MySmartforce - $message")
    }

    /**
     * Only isSuccess affects the result. The other two arguments are always false and 0L, and
     * attempt and response are ignored.
     */
    override fun i(attempt: Int, isSuccess: Boolean, response: JsonElementApi): NetworkValidateResult {
        if (!isSuccess) {
            return NetworkValidateResult(false, false, 0L)
        }
        return NetworkValidateResult(true, false, 0L)
    }

    override fun invoke(x: Double): Double {
        return when (kind) {
            // Kinds 17 and 18 work on |x| and undo each other, and copySign mirrors negative
            // inputs. Here 0.0031308 is 0.04045 × 0.0773994, kind 18's cut point mapped through
            // its linear part, and 0.41667 is 1/2.4.
            17 -> {
                val absolute = if (x < 0.0) -x else x
                Math.copySign(
                    if (absolute >= 0.0031308049535603718)
                        (Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        absolute / 0.07739938080495357,
                    x
                )
            }
            // For x = -0.5: 0.94787 × 0.5 + 0.05213 = 0.52687, and 0.52687^2.4 ≈ 0.2148, which is
            // returned as -0.2148. Kind 17 maps 0.2148 back to about 0.5.
            18 -> {
                val absolute = if (x < 0.0) -x else x
                Math.copySign(
                    if (absolute >= 0.04045)
                        Math.pow(0.9478672985781991 * absolute + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * absolute,
                    x
                )
            }
            19 -> ColorSpaces.b(ColorSpaces.c, x)
            20 -> ColorSpaces.a(ColorSpaces.c, x)
            21 -> ColorSpaces.d(ColorSpaces.d, x)
            22 -> ColorSpaces.c(ColorSpaces.d, x)
            else -> x
        }
    }

    /**
     * The cast makes any non-RobotService element throw instead of being filtered out.
     */
    override fun test(o: Any): Boolean {
        return (o as RobotService).a()
    }
}
