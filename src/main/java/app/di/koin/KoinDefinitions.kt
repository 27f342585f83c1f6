/*
 * Builds the objects behind a set of Koin definitions: each KoinDefinitions instance holds one
 * index, and invoke constructs the object that index selects. Koin passes in the resolving Scope
 * and the parameters given at resolution. with(scope) makes get and getOrNull look up dependencies
 * in that scope, so a branch only succeeds once every type it asks for is defined there. Branches
 * link up through those lookups: the product, member, user and measure data sources all resolve
 * UserMutableGateway, and the repositories resolve the data source interfaces. Several branches
 * read caller parameters by position, so those definitions must be resolved with parameters.
 */
package app.di.koin

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetSavUrlUseCase
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotoverwifi.hotspot.GlobalService
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingAppliance
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceService
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceWifi
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceWifiConnection
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.DeviceAuthenticationResponseJsonDeserializer
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingService
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import com.zensavo.moduser.api.measure.repository.MeasureRepositoryImpl
import com.zensavo.moduser.api.measure.repository.datasource.remote.MeasureRemoteDataSource
import com.zensavo.moduser.api.measure.repository.datasource.remote.MeasureRemoteDataSourceImpl
import com.zensavo.moduser.api.member.repository.MemberRepositoryImpl
import com.zensavo.moduser.api.member.repository.datasource.remote.MemberRemoteDataSource
import com.zensavo.moduser.api.member.repository.datasource.remote.MemberRemoteDataSourceImpl
import com.zensavo.moduser.api.network.gson.UserGsonBuilder
import com.zensavo.moduser.api.network.interceptor.UserHeaderInterceptor
import com.zensavo.moduser.api.product.repository.ProductRepositoryImpl
import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRemoteDataSource
import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRemoteDataSourceImpl
import com.zensavo.moduser.api.user.UserApiImpl
import com.zensavo.moduser.api.user.UserGateway
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.user.repository.UserRepositoryImpl
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSourceImpl
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.KeystoreEncryptionProvider
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.EncryptedPreferences
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.EncryptedPreferencesImpl
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.LegacyEncryptedStorage
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.LegacyEncryptedStorageImpl
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.UserTokenCacheImpl
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSourceImpl
import com.zensavo.moduser.api.user.repository.datasource.stub.UserStubDataSource
import com.zensavo.moduser.api.user.repository.datasource.stub.UserStubToken
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.integration.UserGatewayMutableImpl
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormManagerImpl
import com.zensavo.moduser.ui.information.model.RcuFormUserData
import com.zensavo.moduser.ui.information.usecase.FetchLinkUrlUseCaseImpl
import com.zensavo.moduser.ui.navigation.UserNavigatorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import java.util.UUID

/**
 * A class as a namespace to hold all Koin definitions.
 *
 * This class is instantiated with an ID and [invoke] is delegating calls depending on this ID.
 */
class KoinDefinitions(private val definitionIndex: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * The result is typed Any, so whatever resolves this definition has to cast it to the type it
     * expects.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = with(scope) {
        // Indices 0 to 28 each pick one constructor below. Any other value, including a negative
        // one, falls to the else branch and builds RcuPersonalInformationViewModel from parameter
        // 0 and four dependencies resolved from the scope.
        when (definitionIndex) {
            0 -> GlobalService()

            1 -> {
                // The PairingAppliance is read once and supplies every appliance-specific field of
                // the new service.
                val applianceInformation = get<PairingAppliance>()

                // The service starts with default values and is filled in through apply, so all
                // five properties are set before it is returned.
                PairingApplianceService().apply {
                    // Each run of this branch draws a new random UUID, so two services built here
                    // never share a session id.
                    this.sessionId = UUID.randomUUID().toString()
                    this.applianceNickname = applianceInformation.nickname
                    // This reads through wiFiConnection.wiFi, so the PairingAppliance bound in the
                    // scope must have both set; definition 2 builds one with an empty SSID list
                    // for that reason.
                    this.ssids = applianceInformation.wiFiConnection.wiFi.ssids
                    // The appliance information object is handed over as is, so the service and
                    // the PairingAppliance refer to the same object.
                    this.applianceInformation = applianceInformation.applianceInformation
                    // The service always starts with a new, empty Bundle, whatever the appliance
                    // holds.
                    this.specificData = Bundle()
                }
            }
            // This builds a placeholder appliance whose nickname and both
            // CommunicationApplianceInformation fields are null.
            2 -> PairingAppliance(
                nickname = null,
                wiFiConnection = PairingApplianceWifiConnection(
                    wiFi = PairingApplianceWifi(ssids = emptyList())
                ),
                applianceInformation = CommunicationApplianceInformation(null, null)
            )

            3 -> {
                val manager: IotRxManager = get()
                // The Gson is built here and not taken from the scope, so only this PairingService
                // gets the custom deserializer for DeviceAuthenticationStatusResponse.
                val gson: Gson = GsonBuilder().apply {
                    registerTypeAdapter(DeviceAuthenticationStatusResponse::class.java, DeviceAuthenticationResponseJsonDeserializer())
                }.create()
                val salesforce : SalesforceInterface = get()
                val userService : UserServiceInterface = get()
                val environment : EnvironmentInterface = get()
                val appliance : ApplianceInterface = get()
                // getOrNull returns null when the scope defines no PairingErrorHandler, so the
                // service can be built without one.
                val pairingErrorHandler : PairingErrorHandler? = getOrNull()

                PairingService(manager, gson, salesforce, userService, environment, appliance, pairingErrorHandler)

            }

            // This returns a new builder that has not been configured.
            4 -> GsonBuilder()

            // setPrettyPrinting changes the resolved builder itself before create is called. If
            // the scope hands out a shared builder, that builder keeps the setting.
            5 -> get<GsonBuilder>().setPrettyPrinting().create()

            // The stub data source gets a Gson configured by UserGsonBuilder, the same
            // configuration the remote data sources below use.
            6 -> UserGsonBuilder.createGsonBuilder()
                .create()
                .run { UserStubDataSource(this) }

            // Each remote data source builds its own Gson from UserGsonBuilder instead of
            // resolving one, and shares only the resolved UserMutableGateway.
            7 -> (Unit).let {
                val gateway: UserMutableGateway = get()
                val gson = UserGsonBuilder.createGsonBuilder().create()
                ProductRemoteDataSourceImpl(gateway, gson)
            }

            8 -> (Unit).let {
                val productRemoteDataSource: ProductRemoteDataSource = get()
                ProductRepositoryImpl(productRemoteDataSource)
            }

            9 -> (Unit).let {
                val legacyEncryptedStorage: LegacyEncryptedStorage = get()
                val encryptedPreferences: EncryptedPreferences = get()
                UserTokenCacheImpl(legacyEncryptedStorage, encryptedPreferences)
            }

            10 -> (Unit).let {
                val userGateway: UserMutableGateway = get()
                val gson = UserGsonBuilder.createGsonBuilder().create()
                UserRemoteDataSourceImpl(userGateway, gson)
            }

            11 -> (Unit).let {
                val userGateway: UserMutableGateway = get()
                val gson = UserGsonBuilder.createGsonBuilder().create()
                MemberRemoteDataSourceImpl(userGateway, gson)
            }

            12 -> (Unit).let {
                val memberRemoteDataSource: MemberRemoteDataSource = get()
                MemberRepositoryImpl(memberRemoteDataSource)
            }

            13 -> (Unit).let {
                // This returns whatever the scope resolves for UserMutableGateway and creates no
                // object of its own.
                get<UserMutableGateway>()
            }

            14 -> (Unit).let {
                // The named argument passes the resolved dependency to the autoBus parameter.
                UserGatewayMutableImpl(
                    autoBus = get()
                )
            }

            // With no parameters, the interceptor gets an empty list. Otherwise parameter 0 is
            // passed as the second argument, so resolving with a list of two items hands over that
            // list.
            15 -> UserHeaderInterceptor(get(), if (parametersHolder.isEmpty()) emptyList() else parametersHolder[0])

            // All three arguments are resolved from the scope, and their types follow
            // UserApiImpl's constructor parameters.
            16 -> UserApiImpl(get(), get(), get())

            17 -> UserStubToken()

            18 -> (Unit).let {
                val userGateway: UserMutableGateway = get()
                val gson = UserGsonBuilder.createGsonBuilder().create()
                MeasureRemoteDataSourceImpl(userGateway, gson)
            }

            19 -> (Unit).let {
                val measureRemoteDataSource: MeasureRemoteDataSource = get()
                MeasureRepositoryImpl(measureRemoteDataSource)
            }

            20 -> KeystoreEncryptionProvider()

            // androidContext() only works if the Koin application was started with an Android
            // context. The same holds for the branches below.
            21 -> EncryptedPreferencesImpl(androidContext(), get())

            // The storage name comes from the pref_name string resource, so changing that resource
            // points the storage at a different name.
            22 -> LegacyEncryptedStorageImpl(androidContext().resources.getString(R.string.pref_name), androidContext())

            23 -> (Unit).let {
                // Four dependencies are resolved from the scope, and the Android context is passed
                // as the fourth argument.
                UserLocalDataSourceImpl(get(), get(), get(), androidContext(), get())
            }

            24 -> (Unit).let {
                // A new RealmCacheSystem, named by the profile_cache_system string resource, is
                // created on every run of this branch and is not taken from the scope.
                val cacheSystem = RealmCacheSystem(androidContext().resources.getString(R.string.profile_cache_system))
                UserRepositoryImpl(get(), get(), cacheSystem)
            }

            25 -> (Unit).let {
                // Parameters 0 and 1 must be supplied by the caller. When the scope has no
                // GetSavUrlUseCase, GetSavUrlUseCase.DefaultImpl is used, and the fifth argument
                // may be null.
                ApplianceSelectionV3SummaryViewModel(
                    parametersHolder[0],
                    get(),
                    get(),
                    getOrNull() ?: GetSavUrlUseCase.DefaultImpl,
                    getOrNull(),
                    parametersHolder[1]
                )
            }

            26 -> (Unit).let {
                // The navigator takes a single dependency resolved from the scope.
                UserNavigatorImpl(get())
            }

            27 -> (Unit).let {
                FetchLinkUrlUseCaseImpl(
                    get(),
                    get()
                )
            }

            28 -> (Unit).let {
                // setProfile runs inside apply before the manager is returned, so whoever resolves
                // it gets a manager that already has a profile.
                RcuPersonalInformationFormManagerImpl().apply {
                    // The form starts with every field null except the value 4, which both
                    // ProfileFormData and RcuFormUserData receive in their own argument position.
                    // setProfile also resets the form's user data from it (household count 4).
                    setProfile(ProfileFormData(null, null, null, null, null, 4))
                }
            }

            else -> RcuPersonalInformationViewModel(
                parametersHolder[0],
                get(),
                get(),
                get(),
                get()
            )

        }
    }
}
