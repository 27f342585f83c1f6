// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.functions

import android.content.Context
import com.zensavo.dralalor.ModuleDefinitions
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.widget.customToast.CustomToastView
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.api.gateway.ContentGateway
import com.zensavo.mod.content.data.ContentRepository
import com.zensavo.mod.content.data.local.ContentLocalDataSource
import com.zensavo.mod.content.data.remote.ContentRemoteDataSource
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.data.EventProvider
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTrackingSelectionLite
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.moddatatracking.api.legal.gateway.LegalGateway
import com.zensavo.moddatatracking.api.legal.gateway.LegalMutableGateway
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCase
import com.zensavo.moddatatracking.api.usecase.GetUriWithSSIDAsQueryParamUseCase
import com.zensavo.moddatatracking.api.usecase.GetUriWithTrackingContextAsQueryParamUseCase
import com.zensavo.moddatatracking.api.usecase.IsUserTrackingAllowedUseCase
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import com.zensavo.moddatatracking.ui.LegalWebViewViewModel
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatus
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.ui.error.nointernet.SchedulingErrorNoInternetViewModel
import com.zensavo.modscheduling.ui.list.SchedulingListViewModel
import com.zensavo.moduser.api.user.repository.ExternalAccountDecryptPasswordFailed
import com.zensavo.moduser.api.user.repository.ExternalAccountGetEncryptionKeyFailed
import com.zensavo.moduser.api.user.repository.datasource.remote.CreateExternalAccountFailed
import com.zensavo.moduser.api.user.repository.datasource.remote.FetchExternalAccountFailed
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.time.InstantKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PlatformKt
import kotlinx.serialization.serializerOrNull
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import retrofit2.HttpException
import timber.log.Timber

/**
 * Function holder whose behaviour is selected by [kind].
 */
class MultiFunction(val kind:Int):Function1<Any?,Any?> {
    /**
     * Each call casts p1 to the one type its branch expects, so any other argument throws
     * ClassCastException instead of returning null. Because kind is fixed at construction, a given
     * instance always runs the same branch. Branches that only log or register definitions return
     * Unit, and the others return the value they compute, so a caller must know which kind it
     * built before using the result.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind)
        {
            // Handles a failed request. An HttpException whose member d equals 404 is logged at
            // debug level with a fixed message. Any other HttpException, and every other
            // Throwable, goes to Timber.e. The branch returns Unit either way and never rethrows
            // the error.
            0->
            {
        val error = p1 as Throwable
        if (error is HttpException) {

            // Only the exact value 404 takes the debug path; for example, 403 or 500 falls through
            // to the error log below.
            if (error.d == 404) {
                Timber.d("Voice assistants # Sync request sent with success but user is not linked to GoogleHome.")
            } else {
                Timber.e(error)
            }
        } else {
            Timber.e(error)
        }
        Unit
            }
            1->
        {
            // Casts to Realm and calls S with the DcpTrackingSelectionLite class on that instance;
            // this branch neither opens nor closes the Realm it is given.
            val realmInstance = p1 as Realm
            realmInstance.S(DcpTrackingSelectionLite::class.java)
            Unit
        }
            2->
        {
            // The time argument depends only on whether the value is exactly 100. A value of 100
            // pairs with 5 seconds, and any other value, such as 40, 0 or even 101, pairs with 200
            // milliseconds. Both use the computation scheduler, and the built Observable is
            // returned to the caller.
            val percent = p1 as Int
            if (percent == 100) {
                Observable.D(percent).t(5L,
                    TimeUnit.SECONDS,
                    Schedulers.computation())
            } else {
                Observable.D(percent).t(200L,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation())
            }
        }
        3->
        {
            // Returns true when the given epoch-millisecond time lies before the current moment.
            // With expirationDateInMillis set to 0, the expiry calendar holds the start of the
            // epoch, which is before now, so the result is true; a time one hour ahead gives
            // false.
            val expirationDateInMillis = p1 as Long
            // Both Calendar instances use the default zone, but before compares their millisecond
            // instants, so the zone does not change the outcome.
            val currentTime = Calendar.getInstance()
            val calendarExpTime = Calendar.getInstance()
            calendarExpTime.setTimeInMillis(expirationDateInMillis)
            // An expiry equal to the current millisecond is not before it, so it counts as not
            // expired.
            calendarExpTime.before(currentTime)
        }
            4->
        {
            // A true value maps to Maybe.g with OPTIONAL priority, and false maps to MaybeEmpty.d;
            // no other priority is ever produced here.
            val isRemindMeLaterExpired = p1 as Boolean
            if (isRemindMeLaterExpired) Maybe.g(SharedOtaUpdatePriority.OPTIONAL) else MaybeEmpty.d
        }

        5->
        {
            // Builds a new CustomToastView from the given Context on every call; nothing is
            // cached, so two calls give two separate views.
            val context = p1 as Context
                CustomToastView(context)
            }

        6->
        {
            val deviceAuthenticationStatusResponse = p1 as DeviceAuthenticationStatusResponse
            // Returns true only for FINALIZED; every other status value gives false.
            deviceAuthenticationStatusResponse.authenticationStatus == DeviceAuthenticationStatus.FINALIZED
        }
            7 ->{
                // Cases 7 through 12 each forward one Char to a different member of InstantKt and
                // return its result unchanged; a non-Char argument fails the cast before any call
                // is made.
                InstantKt.b(p1 as Char)
            }
            8 ->{
                InstantKt.e(p1 as Char)
            }
            9 ->{
                InstantKt.c(p1 as Char)
            }
            10 ->{
                InstantKt.a(p1 as Char)
            }
            11 ->{
                InstantKt.f(p1 as Char)
            }
            12 ->{
                InstantKt.d(p1 as Char)
            }
        13->
        {
            // Returns the element itself when it is a CoroutineDispatcher and null otherwise. The
            // safe cast never throws, although the outer cast to CoroutineContext.Element still
            // throws for other inputs.
            val element = p1 as CoroutineContext.Element
                element as? CoroutineDispatcher
            }
        14->
        {
            // Narrower than case 13: an ExecutorCoroutineDispatcher is also a CoroutineDispatcher,
            // so any element returned here would pass case 13 too, while a dispatcher that is not
            // executor-based gives null here.
            val element = p1 as CoroutineContext.Element
                element as? ExecutorCoroutineDispatcher
            }
        15->
        {
            // Looks up the generated serializer for the class first. Only when none exists and
            // PlatformKt.c accepts the class does it build a PolymorphicSerializer; otherwise the
            // result is null, so callers must handle a missing serializer. The cast to KClass<Any>
            // is unchecked, so any KClass passes it.
            val kClass = p1 as KClass<Any>
            kClass.serializerOrNull() ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
            }
        16->
        {
            val kClass = p1 as KClass<Any>
            // Resolves the serializer the same way as case 15, then passes a non-null result
            // through BuiltinSerializersKt.c. When the lookup yields null, let is skipped and null
            // is returned without calling c.
            val serializer: KSerializer<Any>? =
                kClass.serializerOrNull() ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
                serializer?.let { BuiltinSerializersKt.c(it) }
            }
            17->
        {
            // Only checks that the argument is a ClassSerialDescriptorBuilder. It adds no
            // elements, so the descriptor being built keeps whatever elements it already has.
            p1 as ClassSerialDescriptorBuilder
            Unit
            }
        18->
        {
            // Same as case 17: a type check by cast, followed by Unit, leaving the builder
            // unchanged.
            p1 as ClassSerialDescriptorBuilder
            Unit
            }
            19->
        {
            // Adds five definitions to the Koin module in order: FenlaVelApi and EventProvider as
            // singletons, then three use cases as factories. Each BeanDefinition gets
            // ScopeRegistry.e as its scope qualifier, null as its named qualifier and no secondary
            // types, so each one is resolved by its primary class alone.
            val module = p1 as Module
            // The object returned for each argument is passed as that definition's creator, and
            // every definition in this branch uses a distinct argument.
            val apiCreator = kotlinx.coroutines.flow.internal.a(3)
            val rootQualifier = ScopeRegistry.e
            val apiDefinition = BeanDefinition(rootQualifier,
                FenlaVelApi::class,
                null,
                apiCreator,
                Kind.Singleton,
                emptyList())
            val apiFactory = SingleInstanceFactory(apiDefinition)
            module.a(apiFactory)
            // The module's a value is read once and reused. When it is true, each singleton
            // factory is also passed to module.c, while the factory-kind definitions below never
            // are.
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c(apiFactory)
            }
            KoinDefinition(module, apiFactory)
            val eventProviderCreator = kotlinx.coroutines.flow.internal.a(4)
            val eventProviderDefinition = BeanDefinition(rootQualifier,
                EventProvider::class,
                null,
                eventProviderCreator,
                Kind.Singleton,
                emptyList())
            val eventProviderFactory = SingleInstanceFactory(eventProviderDefinition)
            module.a(eventProviderFactory)
            if (createdAtStart) {
                module.c(eventProviderFactory)
            }
            KoinDefinition(module, eventProviderFactory)
            val trackingContextCreator = kotlinx.coroutines.flow.internal.a(5)
            val trackingContextDefinition = BeanDefinition(rootQualifier,
                GetUriWithTrackingContextAsQueryParamUseCase::class,
                null,
                trackingContextCreator,
                Kind.Factory,
                emptyList())
            // A FactoryInstanceFactory builds a fresh instance on every resolution, unlike the
            // SingleInstanceFactory above, which keeps one. As a result, these use cases share no
            // instance between callers.
            val trackingContextFactory = FactoryInstanceFactory(trackingContextDefinition)
            module.a(trackingContextFactory)
            KoinDefinition(module, trackingContextFactory)
            val ssidCreator = kotlinx.coroutines.flow.internal.a(6)
            val ssidDefinition = BeanDefinition(rootQualifier,
                GetUriWithSSIDAsQueryParamUseCase::class,
                null,
                ssidCreator,
                Kind.Factory,
                emptyList())
            val ssidFactory = FactoryInstanceFactory(ssidDefinition)
            module.a(ssidFactory)
            KoinDefinition(module, ssidFactory)
            val trackingAllowedCreator = kotlinx.coroutines.flow.internal.a(7)
            val trackingAllowedDefinition = BeanDefinition(rootQualifier,
                IsUserTrackingAllowedUseCase::class,
                null,
                trackingAllowedCreator,
                Kind.Factory,
                emptyList())
            val trackingAllowedFactory = FactoryInstanceFactory(trackingAllowedDefinition)
            // The last definition goes through ModuleDefinitions.registerFactory, which receives
            // the module and the factory twice, instead of the module.a call used for the four
            // earlier definitions.
            ModuleDefinitions.registerFactory(module, trackingAllowedFactory, module, trackingAllowedFactory)
            Unit
            }
            20->
        {
            val module = p1 as Module
            // Registers only FenlaVelPrefHelper, as a singleton, and passes it to module.c when
            // the module's a value is true. Everything that resolves it therefore shares one
            // helper instance.
            val prefHelperCreator = kotlinx.coroutines.flow.internal.a(8)
            val prefHelperDefinition = BeanDefinition(ScopeRegistry.e,
                FenlaVelPrefHelper::class,
                null,
                prefHelperCreator,
                Kind.Singleton,
                emptyList())
            val prefHelperFactory = SingleInstanceFactory(prefHelperDefinition)
            module.a(prefHelperFactory)
            if (module.a) {
                module.c(prefHelperFactory)
            }
            KoinDefinition(module, prefHelperFactory)
            Unit
            }
            21->
        {
            val module = p1 as Module
            // Registers five legal-tracking definitions: LegalRepository and
            // CheckCookiesValidityUseCase as singletons, and three gateways as factories. Only the
            // two singletons are checked against the module's a value.
            val repositoryCreator = kotlinx.coroutines.flow.internal.a(9)
            val rootQualifier = ScopeRegistry.e
            val repositoryDefinition = BeanDefinition(rootQualifier,
                LegalRepository::class,
                null,
                repositoryCreator,
                Kind.Singleton,
                emptyList())
            val repositoryFactory = SingleInstanceFactory(repositoryDefinition)
            module.a(repositoryFactory)
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c(repositoryFactory)
            }
            KoinDefinition(module, repositoryFactory)
            val legalGatewayCreator = kotlinx.coroutines.flow.internal.a(10)
            val legalGatewayDefinition = BeanDefinition(rootQualifier,
                LegalGateway::class,
                null,
                legalGatewayCreator,
                Kind.Factory,
                emptyList())
            // The gateways are factories, so each injection point receives its own gateway
            // instance, while the repository above stays a single shared instance.
            val legalGatewayFactory = FactoryInstanceFactory(legalGatewayDefinition)
            module.a(legalGatewayFactory)
            KoinDefinition(module, legalGatewayFactory)
            val mutableGatewayCreator = kotlinx.coroutines.flow.internal.a(11)
            val mutableGatewayDefinition = BeanDefinition(rootQualifier,
                LegalMutableGateway::class,
                null,
                mutableGatewayCreator,
                Kind.Factory,
                emptyList())
            val mutableGatewayFactory = FactoryInstanceFactory(mutableGatewayDefinition)
            module.a(mutableGatewayFactory)
            KoinDefinition(module, mutableGatewayFactory)
            val trackingGatewayCreator = kotlinx.coroutines.flow.internal.a(12)
            val trackingGatewayDefinition = BeanDefinition(rootQualifier,
                FenlaVelGateway::class,
                null,
                trackingGatewayCreator,
                Kind.Factory,
                emptyList())
            val trackingGatewayFactory = FactoryInstanceFactory(trackingGatewayDefinition)
            module.a(trackingGatewayFactory)
            KoinDefinition(module, trackingGatewayFactory)
            val cookiesCreator = kotlinx.coroutines.flow.internal.a(13)
            val cookiesDefinition = BeanDefinition(rootQualifier,
                CheckCookiesValidityUseCase::class,
                null,
                cookiesCreator,
                Kind.Singleton,
                emptyList())
            // Unlike the use cases in case 19, this use case is a singleton, so one instance
            // serves every caller.
            val cookiesFactory = SingleInstanceFactory(cookiesDefinition)
            module.a(cookiesFactory)
            if (createdAtStart) {
                module.c(cookiesFactory)
            }
            KoinDefinition(module, cookiesFactory)
            Unit
            }

            22->
        {
            // Logs every failure first, then maps the known external-account failures to a
            // credentials error reason. The original Throwable is kept as the cause of the
            // exception handed to Single.h, and that Single is returned instead of the error being
            // thrown.
            val error = p1 as Throwable
            Timber.e(error)

            // Any unlisted error falls back to READ_REMOTE_ACCOUNT_FAILED. A
            // FetchExternalAccountFailed and, for example, a plain IOException therefore produce
            // the same reason, and only the wrapped cause tells them apart.
            val errorReason = when (error) {
                is ExternalAccountGetEncryptionKeyFailed -> GetTuyaCredentialsUseCase.ErrorReason.NO_ENCRYPTION_KEY
                is ExternalAccountDecryptPasswordFailed -> GetTuyaCredentialsUseCase.ErrorReason.DECRYPT_PASSWORD_FAILED
                is FetchExternalAccountFailed -> GetTuyaCredentialsUseCase.ErrorReason.READ_REMOTE_ACCOUNT_FAILED
                is CreateExternalAccountFailed -> GetTuyaCredentialsUseCase.ErrorReason.CREATE_REMOTE_ACCOUNT_FAILED
                else -> GetTuyaCredentialsUseCase.ErrorReason.READ_REMOTE_ACCOUNT_FAILED
            }
            Single.h(GetTuyaCredentialsUseCase.GetTuyaCredentialsException(errorReason, error))
            }
            23->
        {
            val module = p1 as Module
            // Binds LegalWebViewViewModel as a factory, so every resolution builds a new view
            // model. It goes straight through ModuleDefinitions.registerFactory, with no module.a
            // or module.c call.
            val viewModelCreator = kotlinx.coroutines.flow.internal.a(14)
            val viewModelDefinition = BeanDefinition(ScopeRegistry.e,
                LegalWebViewViewModel::class,
                null,
                viewModelCreator,
                Kind.Factory,
                emptyList())
            val viewModelFactory = FactoryInstanceFactory(viewModelDefinition)
            ModuleDefinitions.registerFactory(module, viewModelFactory, module, viewModelFactory)
            Unit
            }
            24->
        {
            val module = p1 as Module
            // Registers the content stack as five singletons in one pass: the gateway, the API,
            // the repository, and the local and remote data sources. Since all five are
            // Kind.Singleton, each one is passed to module.c when the module's a value is true.
            val gatewayCreator = kotlinx.coroutines.flow.internal.a(15)
            val rootQualifier = ScopeRegistry.e
            val gatewayDefinition = BeanDefinition(rootQualifier,
                ContentGateway::class,
                null,
                gatewayCreator,
                Kind.Singleton,
                emptyList())
            val gatewayFactory = SingleInstanceFactory(gatewayDefinition)
            module.a(gatewayFactory)
            // The value is read once, so every definition in this branch sees the same result,
            // even though module.a is called in between.
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c(gatewayFactory)
            }
            KoinDefinition(module, gatewayFactory)
            val apiCreator = kotlinx.coroutines.flow.internal.a(16)
            val apiDefinition = BeanDefinition(rootQualifier,
                ContentApi::class,
                null,
                apiCreator,
                Kind.Singleton,
                emptyList())
            val apiFactory = SingleInstanceFactory(apiDefinition)
            module.a(apiFactory)
            if (createdAtStart) {
                module.c(apiFactory)
            }
            KoinDefinition(module, apiFactory)
            val repositoryCreator = kotlinx.coroutines.flow.internal.a(17)
            val repositoryDefinition = BeanDefinition(rootQualifier,
                ContentRepository::class,
                null,
                repositoryCreator,
                Kind.Singleton,
                emptyList())
            val repositoryFactory = SingleInstanceFactory(repositoryDefinition)
            module.a(repositoryFactory)
            if (createdAtStart) {
                module.c(repositoryFactory)
            }
            KoinDefinition(module, repositoryFactory)
            val localCreator = kotlinx.coroutines.flow.internal.a(18)
            val localDefinition = BeanDefinition(rootQualifier,
                ContentLocalDataSource::class,
                null,
                localCreator,
                Kind.Singleton,
                emptyList())
            val localFactory = SingleInstanceFactory(localDefinition)
            module.a(localFactory)
            if (createdAtStart) {
                module.c(localFactory)
            }
            KoinDefinition(module, localFactory)
            val remoteCreator = kotlinx.coroutines.flow.internal.a(19)
            val remoteDefinition = BeanDefinition(rootQualifier,
                ContentRemoteDataSource::class,
                null,
                remoteCreator,
                Kind.Singleton,
                emptyList())
            val remoteFactory = SingleInstanceFactory(remoteDefinition)
            module.a(remoteFactory)
            if (createdAtStart) {
                module.c(remoteFactory)
            }
            KoinDefinition(module, remoteFactory)
            Unit
            }

            25->
            {
                // True only for the Available subtype; any other LocalRobotStatusAvailability
                // value gives false.
                val localRobotStatusAvailability = p1 as RobotStateManager.LocalRobotStatusAvailability
                localRobotStatusAvailability is RobotStateManager.LocalRobotStatusAvailability.Available

            }
            26->{
                // Returns the element count without checking element types: an empty list gives 0,
                // and a list of three entries gives 3.
                val needingMaintenanceTypes = p1 as List<*>
                needingMaintenanceTypes.size
            }
            27-> {
                // Binds SchedulingListViewModel as a factory, registered only through
                // ModuleDefinitions.registerFactory, so each resolution creates a new view model.
                val module = p1 as Module
                val viewModelCreator = kotlinx.coroutines.flow.internal.a(23)
                val viewModelDefinition = BeanDefinition(
                    ScopeRegistry.e,
                    SchedulingListViewModel::class,
                    null,
                    viewModelCreator,
                    Kind.Factory,
                    emptyList()
                )
                val viewModelFactory = FactoryInstanceFactory(viewModelDefinition)
                ModuleDefinitions.registerFactory(module, viewModelFactory, module, viewModelFactory)
                Unit
            }
            28->
            {
                // Same pattern as case 27, for SchedulingConfigurationViewModel, with its own
                // creator argument.
                val module = p1 as Module
                val viewModelCreator = kotlinx.coroutines.flow.internal.a(22)
                val viewModelDefinition = BeanDefinition(ScopeRegistry.e,
                    SchedulingConfigurationViewModel::class,
                    null,
                    viewModelCreator,
                    Kind.Factory,
                    emptyList())
                val viewModelFactory = FactoryInstanceFactory(viewModelDefinition)
                ModuleDefinitions.registerFactory(module, viewModelFactory, module, viewModelFactory)
                Unit
            }
            else->{
                // Every kind not matched above, including negative values and anything above 28,
                // lands here and expects a Module. It binds SchedulingErrorNoInternetViewModel as
                // a factory, so a mistyped kind fails only when p1 is not a Module.
                val module = p1 as Module
                val viewModelCreator = kotlinx.coroutines.flow.internal.a(25)
                val viewModelDefinition = BeanDefinition(
                    ScopeRegistry.e,
                    SchedulingErrorNoInternetViewModel::class,
                    null,
                    viewModelCreator,
                    Kind.Factory,
                    emptyList()
                )
                val viewModelFactory = FactoryInstanceFactory(viewModelDefinition)
                ModuleDefinitions.registerFactory(module, viewModelFactory, module, viewModelFactory)
                Unit
            }
    }
}}
