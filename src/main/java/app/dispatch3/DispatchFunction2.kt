// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.dispatch3

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.a
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.p
import androidx.datastore.core.Message
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability.Available
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability.NoAppliance
import com.zensavo.autobus.IAutoBus
import com.zensavo.modconfiguration.api.gateway.ConfigurationGateway
import com.zensavo.modconfiguration.api.gateway.ConfigurationMutableGateway
import com.zensavo.modconfiguration.api.repository.ConfigurationRepository
import com.zensavo.modconfiguration.api.repository.ConfigurationRepositoryImpl
import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationRemoteDataSourceImpl
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationStubDataSource
import com.zensavo.modconfiguration.integration.ConfigurationApiImpl
import com.zensavo.modconfiguration.integration.ConfigurationGatewayImpl
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modcore.service.core.startup.GSStartupServiceImpl
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.CancellationException
import kotlin.Function2

/**
 * Two-argument lambda whose body is picked by caseIndex. Each case casts p1 and p2 to the types it
 * expects, so arguments of the wrong type throw ClassCastException. Any index outside 0 to 24,
 * negatives included, falls to the final branch.
 */
class DispatchFunction2(@JvmField public val `caseIndex`: Int) :
        Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
    // Returns true only when old and new are both Available with equal asset ids. NoAppliance on
    // either side gives false, so two NoAppliance values count as different. Example: Available
    // with asset A to Available with asset A gives true; Available A to Available B gives false.
    0 -> {
      val old = p1 as AspiIotApplianceAvailability
      val new = p2 as AspiIotApplianceAvailability
      when (old) {
        is NoAppliance -> false
        is Available -> when (new) {
          is NoAppliance -> false
          is Available -> old.iotAppliance.assetId == new.iotAppliance.assetId
        }
      }
    }

    // Same comparison as case 0 except when both values are NoAppliance: case 0 yields false, this
    // case yields true. NoAppliance followed by Available still gives false.
    1 -> {
      val old = p1 as AspiIotApplianceAvailability
      val new = p2 as AspiIotApplianceAvailability
      when (old) {
        is NoAppliance -> new is NoAppliance
        is Available -> when (new) {
          is NoAppliance -> false
          is Available -> old.iotAppliance.assetId == new.iotAppliance.assetId
        }
      }
    }

    // Builds a configuration repository from a stub source read through the Android context, a new
    // local source and a Realm cache named "configuration". Case 4 builds the same repository type
    // with a remote source under the same cache name.
    2 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val context: Context = scope.androidContext()
      val stubSource: ConfigurationStubDataSource = ConfigurationStubDataSource(context)
      val localSource: ConfigurationLocalDataSourceImpl = ConfigurationLocalDataSourceImpl()
      val cacheSystem: RealmCacheSystem = RealmCacheSystem("configuration")
      ConfigurationRepositoryImpl(stubSource, localSource, cacheSystem)
    }

    // Resolves the repository, the mutable gateway and the locale service from the Koin scope with
    // no qualifier and no parameters, so each must already be declared there.
    3 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val context: Context = scope.androidContext()
      val repository: ConfigurationRepository =
          scope.get(ConfigurationRepository::class, null, null)
      val gateway: ConfigurationMutableGateway =
          scope.get(ConfigurationMutableGateway::class, null, null)
      val localeService: GSLocaleService = scope.get(GSLocaleService::class, null, null)
      ConfigurationApiImpl(context, repository, gateway, localeService)
    }

    // The remote source wraps the ConfigurationGateway found in the scope; case 6 supplies that
    // type.
    4 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val gateway: ConfigurationGateway = scope.get(ConfigurationGateway::class, null, null)
      val remoteSource: ConfigurationRemoteDataSourceImpl =
          ConfigurationRemoteDataSourceImpl(gateway)
      val localSource: ConfigurationLocalDataSourceImpl = ConfigurationLocalDataSourceImpl()
      val cacheSystem: RealmCacheSystem = RealmCacheSystem("configuration")
      ConfigurationRepositoryImpl(remoteSource, localSource, cacheSystem)
    }

    // Builds the gateway over the IAutoBus taken from the scope.
    5 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val bus: IAutoBus = scope.get(IAutoBus::class, null, null)
      ConfigurationGatewayImpl(bus)
    }

    // Looks up the class returned by LogMessages.checkedKClass for ConfigurationMutableGateway and
    // returns that instance typed as ConfigurationGateway, so one object serves under both types.
    6 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val gateway: ConfigurationGateway = scope.get(
          LogMessages.checkedKClass(scope, "\$this\$single", it, "it",
              ConfigurationMutableGateway::class.java), null, null)
      gateway
    }

    7 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      // Builds a new DispatcherProviderImpl without any lookup in the scope.
      DispatcherProviderImpl()
    }

    // Saves the list state as two Ints, the results of h() then i(), in that order.
    8 -> {
      val scope: SaverScope = p1 as SaverScope
      val value: LazyListState = p2 as LazyListState
      listOf<Int>(value.h(), value.i())
    }

    // Every item spans one grid cell, whatever its index.
    9 -> {
      val scope: LazyGridItemSpanScope = p1 as LazyGridItemSpanScope
      val it: Int = p2 as Int
      GridItemSpan(1)
    }

    // Saves the grid state as two Ints, the results of g() then h(), in that order.
    10 -> {
      val scope: SaverScope = p1 as SaverScope
      val value: LazyGridState = p2 as LazyGridState
      listOf<Int>(value.g(), value.h())
    }

    // Saves the staggered grid position as its two IntArray fields, b then d.
    11 -> {
      val scope: SaverScope = p1 as SaverScope
      val value: LazyStaggeredGridState = p2 as LazyStaggeredGridState
      val position: LazyStaggeredGridScrollPosition = value.c
      listOf<IntArray>(position.b, position.d)
    }

    // Saves a Float read through h() on the float state in a, plus a Boolean that is true only
    // when the orientation held in f is Vertical. Both casts throw if those fields hold other
    // state implementations.
    12 -> {
      val scope: SaverScope = p1 as SaverScope
      val value: TextFieldScrollerPosition = p2 as TextFieldScrollerPosition
      listOf<Any?>((value.a as SnapshotMutableFloatStateImpl).h(),
          ((value.f as SnapshotMutableStateImpl<*>).value as Orientation) == Orientation.Vertical)
    }

    // Saves k(), then l() clamped to the range -0.5 to 0.5, then the raw value held in J. Example:
    // 0.8 is stored as 0.5 and -0.7 as -0.5.
    13 -> {
      val scope: SaverScope = p1 as SaverScope
      val value: CarouselPagerState = p2 as CarouselPagerState
      listOf<Any?>(value.k(), value.l().coerceIn(-0.5f, 0.5f),
          (value.J as SnapshotMutableStateImpl<*>).value)
    }

    // Saves k(), l() and n() of the pager state held in a; unlike case 13, l() is stored without
    // clamping.
    14 -> {
      val scope: SaverScope = p1 as SaverScope
      val value: CarouselState = p2 as CarouselState
      listOf<Any?>(value.a.k(), value.a.l(), value.a.n())
    }

    15 -> {
      val scope: SaverScope = p1 as SaverScope
      val value: TextFieldValue = p2 as TextFieldValue
      // The first entry runs field a_4 through helper a with saver a. The second runs a TextRange
      // rebuilt from b through helper a with saver p. Both use the same SaverScope.
      arrayListOf<Any?>(a(value.a_4, a, scope), a(TextRange(value.b), p, scope))
    }

    // Passes the throwable to F on update.b. A null throwable is replaced by a
    // CancellationException with a fixed message, so F never receives null. The case returns Unit.
    16 -> {
      val update: Message.Update<*> = p1 as Message.Update<*>
      val e: Throwable? = p2 as Throwable?
      update.b.F(e ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
      Unit
    }

    // Builds the startup service and records launch flags by comparing the installed version code
    // with the saved one.
    17 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val context: Context = scope.androidContext()
      val impl: GSStartupServiceImpl = GSStartupServiceImpl()
      impl.currentVersionCode = -1
      // Runs before the saved version code is read in the branches below.
      HawkWrapper.initialize(context)
      var versionCode = -1
      try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // If the package lookup throws NameNotFoundException, versionCode stays -1.
        versionCode = packageInfo.versionCode
      } catch (e: PackageManager.NameNotFoundException) {
      }
      impl.currentVersionCode = versionCode
      // Compare the installed version with the one stored at the previous launch
      if (GSStartupServiceImpl.savedVersionCode() == -1) {
        // A saved value of -1 means no earlier record, which gives flags (true, false) and the
        // current code in both slots. If the package lookup also failed, both slots hold -1.
        GSStartupServiceImpl.saveLaunchFlags(true, false)
        val current = impl.currentVersionCode
        GSStartupServiceImpl.saveVersionCodes(current, current)
      } else if (GSStartupServiceImpl.savedVersionCode() != impl.currentVersionCode) {
        // Example: saved 41 and installed 42 give flags (false, true) and saveVersionCodes(42,
        // 41), with the old code as the second argument.
        GSStartupServiceImpl.saveLaunchFlags(false, true)
        GSStartupServiceImpl.saveVersionCodes(impl.currentVersionCode,
            GSStartupServiceImpl.savedVersionCode())
      } else {
        // Equal codes give both flags false and store the current code twice.
        GSStartupServiceImpl.saveLaunchFlags(false, false)
        val current = impl.currentVersionCode
        GSStartupServiceImpl.saveVersionCodes(current, current)
      }
      Hawk.b(true, "STARTUP_CONFIGURED")
      impl
    }

    18 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val context: Context = scope.androidContext()
      // Builds the locale service directly from the Android context.
      GSLocaleServiceImpl(context)
    }

    19 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      val context: Context = scope.androidContext()
      // The brand service is constructed before HawkWrapper is initialized with the context.
      val impl: GSBrandServiceImpl = GSBrandServiceImpl()
      HawkWrapper.initialize(context)
      impl
    }

    20 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      // Builds the domain service with no dependencies from the scope.
      GSDomainServiceImpl()
    }

    21 -> {
      val scope: Scope = p1 as Scope
      val it: ParametersHolder = p2 as ParametersHolder
      // Like case 6: looks up the class returned by checkedKClass for GSMutableDomainService and
      // returns that instance typed as GSDomainService.
      val domainService: GSDomainService = scope.get(
          LogMessages.checkedKClass(scope, "\$this\$single", it, "it",
              GSMutableDomainService::class.java), null, null)
      domainService
    }

    // Cases 22 to 24 and the final branch only cast their arguments and return Unit; a wrong
    // argument type makes the cast throw.
    22 -> {
      val key: String = p1 as String
      val value: List<Any?> = p2 as List<Any?>
      Unit
    }

    23 -> {
      val key: String = p1 as String
      val value: String = p2 as String
      Unit
    }

    24 -> {
      // Only p1 is read and cast here; p2 is never touched.
      val it: String = p1 as String
      Unit
    }

    else -> {
      // Any index not matched above lands here and expects two Booleans.
      val old: Boolean = p1 as Boolean
      val new: Boolean = p2 as Boolean
      Unit
    }
  }
}
