/*
 * Dispatches by d to one of many unrelated one-argument operations, casting the argument to the
 * type that the chosen case expects. The cases build a serializer, format day names, clear a
 * Realm, register Koin services, recover from a corrupt DataStore, launch an activity, map
 * appliances and build check-menu results. Many cases just return Unit, true or the argument. A
 * wrong argument type throws ClassCastException, except in mode 11, which uses as?.
 */
package androidx.savedstate.serialization

import android.content.Context
import android.util.Log

import androidx.datastore.core.CorruptionException
import androidx.savedstate.serialization.serializers.SparseArraySerializer

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.datastore.preferences.core.emptyPreferences
import android.content.Intent
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.checkcheckmenu.CheckCheckMenuActivity
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.extension.toRobotConfig
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.startup.GSStartupService
import com.zensavo.modcore.service.core.startup.GSStartupServiceImpl
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import org.koin.android.ext.koin.androidContext
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

import io.reactivex.Observable
import io.reactivex.schedulers.Timed
import io.realm.Realm

import java.util.Locale

import kotlinx.serialization.KSerializer

import org.koin.core.module.Module

/**
 * Function whose behaviour is selected by [d].
 */
class a(@JvmField val d: Int) : (Any?) -> Any? {

    /**
     * The activity is not kept; this constructor only fixes the mode at 11.
     */
    constructor(activity: WelcomeActivity) : this(11)

    override fun invoke(p1: Any?): Any? {
        return when (d) {
        // first() throws NoSuchElementException on an empty list, and only the first serializer is
        // wrapped.
        0 -> SparseArraySerializer((p1 as List<KSerializer<Any?>>).first())
        // Example: "MON" becomes "mon" and then "Mon", with lowercasing done in the device's
        // default locale.
        1 -> (p1 as SchedulingDay).shortDayDisplayName
                .lowercase(Locale.getDefault())
                .capitalize()
        2 -> {
                            (p1 as Realm).deleteAll()
                            Unit
                        }
        3 -> with(p1 as Module) {
                    single<GSStartupService> { GSStartupServiceImpl() }
                    // androidContext() resolves only if Koin was started with an Android context.
                    single<GSLocaleService> { GSLocaleServiceImpl(androidContext()) }
                    single<GSBrandService> { GSBrandServiceImpl() }
                    single<GSMutableDomainService> { GSDomainServiceImpl() }
                    // This binding resolves to the GSMutableDomainService singleton, so both
                    // interfaces share one instance.
                    single<GSDomainService> { get<GSMutableDomainService>() }
                    Unit
                }
        4 -> Unit
        5 -> p1
        6 -> Unit
        7 -> {
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", p1 as CorruptionException)
                    // The error is logged and empty preferences are returned in place of the corrupt
                    // data (this version of the sessions library keeps its settings in preferences).
                    emptyPreferences()
                }
        8 -> {
                            val context = p1 as Context
                            context.startActivity(Intent(context, CheckCheckMenuActivity::class.java))
                            Unit
                        }
        // This is true only for DISCONNECTED and false for every other status mode.
        9 -> (p1 as LocalRobotStatus).mode == RobotStatusMode.DISCONNECTED
        10 -> {
                                    val appliance = p1 as Appliance
                                    // The crash key is set only when the name is non-null, but the
                                    // robot config is built either way.
                                    appliance.name?.let {
                                        FirebaseCrashlytics.getInstance().setCustomKey("APPLIANCE_SELECTED", it)
                                    }
                                    appliance.toRobotConfig()
                                }
        // Its one caller, the welcome screen's logout chain, hands the user's products, not a
        // profile: the safe cast keeps that from failing.
        11 -> {
                                    (p1 as? Profile)?.coupleId
                                    Unit
                                }
        12 -> true
        13 -> (p1 as Appliance).id
        // Emits each element in list order and then completes; an empty list completes at once.
        14 -> Observable.fromIterable(p1 as List<*>)
        // True when the Timed value's time is under 1000; 999 passes and 1000 does not.
        15 -> (p1 as Timed<*>).time() < 1000L
        16 -> Unit
        17 -> true
        18 -> {
                            (p1 as Throwable).message
                            Unit
                        }
        // Example: a list of size 2 gives true, and a list of size 1 gives false.
        19 -> (p1 as List<*>).size >= 2
        20 -> p1
        21 -> ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult.OpenAreasUpdated
        22 -> ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult
                                        .IotEnvironmentRetrieved((p1 as GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment).name)
        // This is the same mapping as mode 22.
        23 -> ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult
                                        .IotEnvironmentRetrieved((p1 as GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment).name)
        24 -> Unit
        25 -> {
                                                val checkCheckMenuInfo = p1 as GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>
                                                // The type must be a String or the cast throws, and
                                                // a null value is shown as "ERROR".
                                                RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuState.RemoteConfDCPCheckCheckMenuItem(
                                                    checkCheckMenuInfo.type as String, checkCheckMenuInfo.value
                                                        ?: "ERROR"
                                                )
                                            }
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
        }
    }
}
