package com.zensavo.moduser.integration

import com.zensavo.moduser.ui.identifiers.RcuConnectionIdentifiersActivity
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.dralalor.user.datasource.AspiUserRemoteDataSource
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotoverwifi.PairingIotOverWifiActivity
import androidx.navigation.findNavController
import java.lang.reflect.Proxy
import com.zensavo.moduser.ui.identifiers.RcuConnectionIdentifiersFragment
import org.junit.Assert.assertFalse
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.TestScheduler
import com.zensavo.aspitefal.R
import com.zensavo.modcore.model.UserAgent
import com.zensavo.moduser.ui.newsletters.RcuNewslettersActivity
import com.zensavo.moduser.ui.newsletters.RcuNewslettersFragment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.zensavo.dralalor.composeRoots
import com.zensavo.dralalor.idleUntil
import org.robolectric.shadows.ShadowDialog
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.moduser.ui.information.RcuPersonalInformationActivity
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonInfoState.EnvState
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import android.app.Activity
import android.app.Application
import android.content.Intent
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.ui.signin.RcuSignInActivity
import com.zensavo.moduser.ui.signin.RcuSignInFragment
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AuthPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.ProfilePacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modcore.di.coreModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.api.exception.GSUserNotAuthenticatedException
import com.zensavo.moduser.api.network.interceptor.UserHeaderInterceptor
import com.zensavo.dralalor.iot.tuya.GetTuyaCredentialsUseCaseImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.user.listener.UserStatusChangedListener
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.ExternalAccountGetEncryptionKeyFailed
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.EncryptionProvider
import com.zensavo.moduser.integration.di.userDiModule
import com.zensavo.moduser.integration.feature.UserProfileStubFeature
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.UserTokenCache
import io.realm.Realm
import io.realm.RealmConfiguration
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import org.junit.Test
import org.junit.Assert.assertTrue
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.network.interceptor.UserResponseInterceptor
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The user session through the [UserApi] of the user modules as the application loads them: no
 * profile before a sign-in; after it, the tokens go out on the bus and the profile is read from
 * the SFDC account and the DCP profile (HTTP answers from an interceptor on 127.0.0.1, behind the user header interceptor).
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {

    // Written on OkHttp's threads while the test reads it
    private val requests: MutableList<Request> = java.util.concurrent.CopyOnWriteArrayList()
    private var account = """{"Id":"0015X","FirstName":"Ada","PersonEmail":"ada@example.org","CreatedDate":"2020-01-01"}"""
    private var profile = """{"maritalSituation":"single","identifier":{"sourceSystem":"DCP","functionalId":"couple-1"}}"""
    private var formCode = 200

    private val answers = Interceptor { chain ->
        val request = chain.request()
        requests += request
        val body = when {
            request.url.encodedPath.contains("/ucr/v1/accounts/") -> account
            request.url.encodedPath == "/common-api/v4/profiles/me/externalAccounts/2020-01-01" ->
                """{"login":"tuya-uuid","password":"${encrypted("secret", "2020-01-01")}","type":"TUYA"}"""
            request.url.encodedPath == "/common-api/v4/profiles/me" -> profile
            request.url.encodedPath.endsWith("/ucr/v1/profiles/0015X") -> """{"firstName":"Ada","lastName":"Lovelace","householdMembers":3}"""
            // A refresh answer as the SFDC one: new access and id tokens, no refresh token
            request.url.encodedPath.endsWith("/ucr/v1/tokens") ->
                """{"access_token":"A2","id_token":"${Uri.parse("app://t?$signInTokens").getQueryParameter("id_token")}"}"""
            request.url.encodedPath == "/common-api/v3/rcu/brand" -> "\"https://127.0.0.1/rcu\""
            request.url.encodedPath == "/common-api/v3/sync/contents/0" ->
                """{"objects":[{"type":"UCR_ACCOUNT","externalLink":"https://127.0.0.1/account"}]}"""
            else -> "{}"
        }
        val code = if (request.url.encodedPath.endsWith("/ucr/v1/profiles/0015X")) formCode else 200
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("answer")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private class Collector : GSEventCollector() {
        override fun track(eventToTrack: GSEvent) {}
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
    }

    /** The stored tokens outlive a test (the DataStore is one per process): each test starts signed out. */
    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<UserTokenCache>().clearTokens() }
        stopKoin()
    }

    /** The external account's password as the DCP service gives it: AES-GCM under a key derived from the date. */
    private fun encrypted(password: String, date: String): String {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(date.toCharArray(), "SALT_PLACEHOLDER".toByteArray(), 65536, 256)).encoded
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, "0001000110001101".toByteArray()))
        return Base64.encodeToString(cipher.doFinal(password.toByteArray()), Base64.NO_WRAP)
    }

    private val bus = AutoBus()
    /** The sign-in callback's tokens: the id token names the SFDC account and the RCU client. */
    private val signInTokens = tokens("0015X")
    private fun tokens(sfdcId: String) = """{"custom_attributes":{"sfdcId":"$sfdcId","rcuClientId":"rcu-1"}}""".toByteArray().let { payload ->
        "access_token=A1&id_token=e30." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) +
            ".sig&refresh_token=R1&session_state=S1&state=C1"
    }

    /** The user modules as the application loads them, the configuration's packets on the bus, then a sign-in. */
    private fun signedIn(check: (UserApi) -> Unit = {}): UserApi {
        val api = configured(check)
        val auth = bus.listen(AuthPacket::class.java).test()
        api.handleSignInSuccess(Uri.parse("app://signin?$signInTokens")).blockingAwait()
        auth.awaitCount(1)
        assertEquals("A1", (auth.values().last() as AuthPacket).accessToken)
        return api
    }

    /** The user modules as the application loads them, the configuration's packets on the bus. */
    private fun configured(check: (UserApi) -> Unit = {}): UserApi {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        startKoin { androidContext(app) }
        loadKoinModules(listOf(coreModule, module {
            single<IAutoBus<BusPacket>> { bus }
            single<GSEventCollector> { Collector() }
        }))
        UserProfileStubFeature()
        loadKoinModules(userDiModule)
        // The Android keystore is the device's; on the JVM the tokens are kept Base64-encoded.
        loadKoinModules(module {
            single<EncryptionProvider> {
                object : EncryptionProvider {
                    override suspend fun encrypt(plainText: String) = Base64.encodeToString(plainText.toByteArray(), Base64.NO_WRAP)
                    override suspend fun decrypt(encryptedText: String) = String(Base64.decode(encryptedText, Base64.NO_WRAP))
                }
            }
        })
        val api = GlobalContext.get().get<UserApi>()

        check(api)

        bus.publish(ProfilePacket("https://127.0.0.1/sfdc/", "FR", "fr", "rcu-1", "brand", "perimeter", "54.0", "key",
            "https://127.0.0.1/apim/", "test"))
        bus.publish(SebEnvPacket("key", "domain", "https://127.0.0.1/"))
        val headers = GlobalContext.get().get<UserHeaderInterceptor> { parametersOf(emptyList<String>()) }
        bus.publish(NetworkPacket(OkHttpClient.Builder().addInterceptor(headers).addInterceptor(answers).build()))
        return api
    }

    /**
     * The sign-in screen, which the welcome's start button opens by its path: its page's token callback signs the
     * user in and closes it with OK.
     */
    @Test
    fun theSignInScreenSignsTheUserInWithItsPagesTokens() {
        val api = configured()
        initializeCoreServices(ApplicationProvider.getApplicationContext())
        val app = ApplicationProvider.getApplicationContext<Application>()
        loadKoinModules(module { single { UserAgent("Android/test") }; single { NavigationManager.getInstance() } })
        // The navigation the application sets up
        NavigationManager.init(app.getString(R.string.app_scheme), app.getString(R.string.app_host))
        val uri = Uri.parse("${app.getString(R.string.app_scheme)}://${app.getString(R.string.app_host)}${app.getString(R.string.rcu_sign_in_path)}")
        assertEquals(RcuSignInActivity::class.java.name,
            app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName), 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(RcuSignInActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as RcuSignInFragment
        assertEquals(null, fragment.interceptWebRequest("https://127.0.0.1/fr-FR/login"))
        assertTrue(fragment.interceptWebRequest("gsmoduser://tokens#$signInTokens") != null)
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(api.observeUserAuthenticated().blockingFirst())
    }

    /** At the first start no RCU brand address is stored: the one fetched is where the sign-in screen loads its page. */
    @Test
    fun theSignInScreenLoadsItsPageOnTheRcuBrandAddressFetchedAtTheFirstStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        val userRealm = RealmConfiguration.Builder().name("user.realm").build()
        Realm.getInstance(userRealm).use { realm -> realm.executeTransaction { it.delete(DcpRcuBrandBaseUrl::class.java) } }
        configured()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        initializeCoreServices(app)
        loadKoinModules(module { single { UserAgent("Android/test") } })
        val deadline = System.currentTimeMillis() + 10_000
        while (Realm.getInstance(userRealm).use { it.where(DcpRcuBrandBaseUrl::class.java).findFirst() } == null &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)

        val mainThread = TestScheduler()
        RxAndroidPlugins.setMainThreadSchedulerHandler { mainThread }
        val activity = try {
            Robolectric.buildActivity(RcuSignInActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse("aspitefal://app/rcu_sign_in?EXTRA_DISPLAY_NICKNAME=false"))).setup().get()
        } finally {
            RxAndroidPlugins.reset()
        }
        val webView = (activity.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as RcuSignInFragment).webView
        // The page's address is built on an I/O thread, then loaded on the main thread
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline + 10_000) {
            Thread.sleep(20)
            mainThread.triggerActions()
        }
        assertEquals("https://127.0.0.1/rcu/FR/personal-information", shadowOf(webView).lastLoadedUrl?.substringBefore('?'))
    }

    @Test
    fun aSignedInUsersProfileIsFetchedThroughTheUserApi() {
        val api = signedIn { api ->
            api.cachedProfile.test().await().assertError(GSUserNotAuthenticatedException::class.java)
        }

        val profile = api.cachedProfile.timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("Ada", profile.firstName)
        assertEquals("single", profile.maritalSituation)
        assertEquals("rcu-1", requests.first { it.url.encodedPath.endsWith("/0015X") }.url.queryParameter("uuid"))
        // The DCP requests carry the API key of the configuration.
        assertEquals("key", requests.first { it.url.encodedPath == "/common-api/v4/profiles/me" }.header("ApiKey"))
        // A second read within three minutes comes from the cache.
        val calls = requests.size
        assertEquals("ada@example.org", api.cachedProfile.timeout(10, TimeUnit.SECONDS).blockingGet().email)
        assertEquals(calls, requests.size)
    }

    /** A household product's photo: the profile is stored again once its cache is cleared (as a new token clears it). */
    @Test
    fun aProfileWithAProductPhotoIsStoredAgainAfterItsCacheIsCleared() {
        profile = """{"maritalSituation":"single","household":{"identifier":{"functionalId":"h-1","sourceSystem":"DCP"},"products":[{"name":"Robot","resourceMedias":[{"identifier":"m-1","media":{"key":"k-1"}}]}]}}"""
        val api = signedIn()
        repeat(2) {
            api.clearCachedProfile().blockingAwait()
            assertEquals("single", api.cachedProfile.timeout(10, TimeUnit.SECONDS).blockingGet().maritalSituation)
        }
    }

    @Test
    fun theTuyaCredentialsAreTheDecryptedExternalAccountAndNeedTheAccountsCreationDate() {
        val credentials = GetTuyaCredentialsUseCaseImpl(signedIn())
        assertEquals("tuya-uuid" to "secret", credentials.getCredentials(GetTuyaCredentialsUseCase.StrategyIfNotExisting.None)
            .timeout(10, TimeUnit.SECONDS).blockingGet())

        // Without it the key can't be had: the pairing's error page tells it by its reason's code (33401, not 33199)
        account = """{"Id":"0015X"}"""
        val refused = credentials.getCredentials(GetTuyaCredentialsUseCase.StrategyIfNotExisting.None).test().await()
            .errors().single() as GetTuyaCredentialsUseCase.GetTuyaCredentialsException
        assertEquals(GetTuyaCredentialsUseCase.ErrorReason.NO_ENCRYPTION_KEY, refused.errorReason)
        assertTrue(refused.cause is ExternalAccountGetEncryptionKeyFailed)
    }

    /**
     * The app's user status listener, which the application starts, hands the signed-in user's couple functional id on
     * as the IoT login that the Branerex pairing and the robot search read.
     */
    @Test
    fun theSignedInUsersCoupleIdIsStoredAsTheIotLogin() {
        // The profile another test left in the cache (kept for a day) is read from the server again.
        signedIn().clearCachedProfile().blockingAwait()
        val app = ApplicationProvider.getApplicationContext<Application>()
        GSGenericPrefHelper.prefs = app.getSharedPreferences("user-session-test", Application.MODE_PRIVATE)
        UserStatusChangedListener(app).observeUserAuthenticationState()
        val login = { GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null) }
        val deadline = System.currentTimeMillis() + 10_000
        while (login() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("couple-1", login())
    }

    @Test
    fun anAnswerRefusingTheTokenIsRetriedWithTheSessionsAuthorization() {
        val api = signedIn()
        val calls = mutableListOf<Request>()
        val expiring = Interceptor { chain ->
            calls += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (calls.size == 1) 401 else 200)
                .message("answer").body("{}".toResponseBody("application/json".toMediaType())).build()
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(UserResponseInterceptor(ApplicationProvider.getApplicationContext(), api,
                GlobalContext.get().get<UserMutableGateway>()))
            .addInterceptor(expiring).build()

        val response = client.newCall(Request.Builder().url("https://127.0.0.1/common-api/v4/profiles/me/appliances")
            .header("Authorization", "expired").build()).execute()

        assertEquals(200, response.code)
        assertEquals(2, calls.size)
        assertTrue(calls[1].header("Authorization")!!.startsWith("Bearer A2"))
    }

    /**
     * A refused token refresh signs the user out (remote logout, local data cleared), to sign in again. The remote
     * logout sends the gateway's marketing opt-in, which nothing in the program feeds yet: the test sets it.
     */
    @Test
    fun aRefusedTokenRefreshSignsTheUserOut() {
        val api = signedIn()
        GlobalContext.get().get<UserMutableGateway>().marketingOptIn.onNext(false)
        val refusing = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(400)
                .message("answer").body("{}".toResponseBody("application/json".toMediaType())).build()
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(UserResponseInterceptor(ApplicationProvider.getApplicationContext(), api,
                GlobalContext.get().get<UserMutableGateway>()))
            .addInterceptor(refusing).build()

        client.newCall(Request.Builder().url("https://127.0.0.1/services/oauth2/token?grant_type=refresh_token").build()).execute()

        assertFalse(api.observeUserAuthenticated().filter { !it }.timeout(10, TimeUnit.SECONDS).blockingFirst())
    }

    /**
     * A token refresh whose answer holds no refresh token keeps the session's one, which the account pages go on
     * carrying. The refresh sends the gateway's opt-ins, which nothing in the program feeds yet: the test sets them.
     */
    @Test
    fun aTokenRefreshWithoutARefreshTokenKeepsTheSessionsOne() {
        val api = signedIn()
        GlobalContext.get().get<UserMutableGateway>().run { marketingOptIn.onNext(false); newsletterOptIn.onNext(false) }
        api.syncProfileData().timeout(10, TimeUnit.SECONDS).blockingAwait()

        val page = Uri.parse(api.getNewslettersUrl().blockingGet().toString())
        assertEquals(listOf("A2", "R1"), listOf("access_token", "refresh_token").map { page.getQueryParameter(it) })
    }

    /**
     * A second user signing in after the first signed out reads their own profile (their household's robots, the IoT
     * login), not the one the first user left stored.
     */
    @Test
    fun aUserSigningInAfterAnotherSignedOutReadsTheirOwnProfile() {
        val api = signedIn()
        assertEquals("Ada", api.cachedProfile.timeout(10, TimeUnit.SECONDS).blockingGet().firstName)
        GlobalContext.get().get<UserMutableGateway>().marketingOptIn.onNext(false)
        api.refreshProfile().timeout(10, TimeUnit.SECONDS).blockingAwait()
        assertFalse(api.observeUserAuthenticated().blockingFirst())

        account = """{"Id":"0016Y","FirstName":"Grace","PersonEmail":"grace@example.org","CreatedDate":"2021-01-01"}"""
        api.handleSignInSuccess(Uri.parse("app://signin?${tokens("0016Y")}")).blockingAwait()
        assertEquals("Grace", api.cachedProfile.timeout(10, TimeUnit.SECONDS).blockingGet().firstName)
        api.clearCachedProfile().blockingAwait()
    }

    /** Saving the account form keeps the user signed in. */
    @Test
    fun savingTheAccountFormKeepsTheUserSignedIn() {
        val api = signedIn()
        api.saveProfile(ProfileFormData("Grace", "Lovelace", null, null, null, 3)).timeout(10, TimeUnit.SECONDS).blockingAwait()
        assertTrue(api.observeUserAuthenticated().blockingFirst())
    }

    /**
     * The personal-information screen shows the account's form and its account link; its save error popup's
     * retry saves again; leaving it once the changes are discarded closes it.
     */
    @Test
    fun thePersonalInformationScreenShowsTheAccountsFormRetriesAFailedSaveAndClosesOnceChangesAreDiscarded() {
        signedIn()
        GlobalContext.get().get<IAutoBus<BusPacket>>().publish(LocalePacket("fr", "FR", "FR", "test"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        initializeCoreServices(app)
        loadKoinModules(module {
            single<GetComposeThemeUseCase> { object : GetComposeThemeUseCase { override fun invoke() = CookeatComposeTheme } }
        })

        val activity = Robolectric.buildActivity(RcuPersonalInformationActivity::class.java).setup().get()
        val state = { activity.viewModel.stateFlow.value as RcuPersonalInformationContract.RcuPersonInfoState }
        idleUntil { state().envState !is EnvState.Empty && activity.window.decorView.texts().containsAll(listOf("Ada", "Lovelace")) }
        assertEquals("Ada", state().profileState.firstnameFieldState.text)
        assertEquals("3", state().profileState.householdNumberFieldState.text)
        assertEquals(EnvState.DataFetched("https://127.0.0.1/account", "", "key"), state().envState)
        assertTrue(activity.window.decorView.texts().containsAll(listOf("Ada", "Lovelace")))

        activity.viewModel.onUserIntent(RcuPersonalInformationUserIntent.FirstnameValueChanged("Grace"))
        formCode = 503
        val saves = { requests.count { it.method == "PUT" } }
        activity.viewModel.onUserIntent(RcuPersonalInformationUserIntent.SaveDataClicked)
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.composeRoots()?.singleOrNull()?.semanticsOwner?.rootSemanticsNode
            ?.withDescendants()?.any { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == listOf("Retry") } == true }
        val popup = ShadowDialog.getLatestDialog().window!!.decorView.composeRoots().single().semanticsOwner.rootSemanticsNode
        popup.withDescendants()
            .single { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == listOf("Retry") }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { saves() >= 2 }
        assertEquals(2, saves())
        activity.viewModel.onUserIntent(RcuPersonalInformationUserIntent.BackClicked(ignoreModification = true))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /**
     * The personal-information screen whose account form can't be read ends on its error page (the screen's
     * creation and its resume both read it); its retry shows the form.
     */
    @Test
    fun thePersonalInformationScreenShowsItsErrorPageWhenTheFormCannotBeReadAndItsRetryShowsIt() {
        formCode = 503
        signedIn()
        val viewModel = GlobalContext.get().get<RcuPersonalInformationViewModel> { parametersOf(true) }
        val state = { viewModel.stateFlow.value }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idleUntil { state().isError && !state().isLoading }
        assertTrue(state().isError)
        assertFalse(state().isLoading)

        formCode = 200
        viewModel.onUserIntent(RcuPersonalInformationUserIntent.LoadingErrorRetryClicked)
        idleUntil { state().profileState.firstnameFieldState.text == "Ada" && !state().isError }
        assertEquals("Ada", state().profileState.firstnameFieldState.text)
        assertFalse(state().isError)
    }

    /** The newsletters screen loads the signed-in user's newsletters page with the market's language header. */
    @Test
    fun theNewslettersScreenLoadsTheSignedInUsersPage() {
        val api = signedIn()
        initializeCoreServices(ApplicationProvider.getApplicationContext())
        loadKoinModules(module { single { UserAgent("Android/test") } })

        // On a device the page's main-thread step runs once the screen is shown; Robolectric runs posted
        // steps between the launch's stages, so the step is held until the screen is visible.
        val mainThread = TestScheduler()
        RxAndroidPlugins.setMainThreadSchedulerHandler { mainThread }
        val activity = try {
            Robolectric.buildActivity(RcuNewslettersActivity::class.java).setup().get().also { mainThread.triggerActions() }
        } finally {
            RxAndroidPlugins.reset()
        }
        val webView = (activity.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as RcuNewslettersFragment).webView
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertTrue(url.path!!.endsWith("/newsletters"))
        assertEquals(listOf("A1", "S1", "C1"), listOf("access_token", "session_state", "state").map { url.getQueryParameter(it) })
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders["Accept-Language"]!!.endsWith("-" + api.gateway.lastName.value))
    }

    /** The login details screen shows its launch's title; its page asking to sign in again (its token was revoked) closes it with the revoke result. */
    @Test
    fun theLoginDetailsScreenClosesWhenItsPageAsksToSignInAgain() {
        signedIn()
        initializeCoreServices(ApplicationProvider.getApplicationContext())
        loadKoinModules(module { single { UserAgent("Android/test") } })

        // The settings open it with its title, which its toolbar shows
        val intent = Intent(ApplicationProvider.getApplicationContext(), RcuConnectionIdentifiersActivity::class.java)
            .setData(Uri.parse("aspitefal://app/rcu_connection_identifiers?EXTRA_TITLE=Login%20details"))
        val activity = Robolectric.buildActivity(RcuConnectionIdentifiersActivity::class.java, intent).setup().get()
        assertEquals("Login details", activity.supportActionBar?.title)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as RcuConnectionIdentifiersFragment
        fragment.interceptWebRequest("https://127.0.0.1/fr-FR/connections")
        assertFalse(activity.isFinishing)

        fragment.interceptWebRequest("https://127.0.0.1/s/Login?isFromTokenRevoke=true")
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(786, shadowOf(activity).resultCode)
    }

    /** An interface whose members answer from [answers] by name (null otherwise). */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /**
     * Back on the welcome screen after a sign-in, its session step (the user data source's logout, then the user's
     * products) ends with the profile and leaves the user signed in, so the welcome goes on by the user's products.
     */
    @Test
    fun theWelcomesStepAfterASignInEndsWithTheUsersProfileAndTheUserStillSignedIn() {
        val api = signedIn()
        val source = AspiUserRemoteDataSource(api, answering(), answering(), answering(), answering())

        source.logout().andThen(api.cachedProfile).timeout(10, TimeUnit.SECONDS).blockingGet()
            .let { assertEquals("Ada", it.firstName) }
        assertTrue(requests.any { it.url.encodedPath.endsWith("/ucr/v1/logout") })
        assertTrue(api.observeUserAuthenticated().blockingFirst())
    }

    /** A sign-in callback whose id token is refused leaves no token behind: the next sign-in page's address carries none. */
    @Test
    fun aRefusedSignInCallbackLeavesNoTokenBehind() {
        val api = configured()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))

        api.handleSignInSuccess(Uri.parse("app://signin?access_token=A1&id_token=refused&refresh_token=R1")).test().await()
            .assertError(Throwable::class.java)

        val page = Uri.parse(api.getPersonalInformationUrl(false).timeout(10, TimeUnit.SECONDS).blockingGet().toString())
        assertEquals("", page.getQueryParameter("id_token"))
        assertTrue(runBlocking { GlobalContext.get().get<UserTokenCache>().getIdToken() }.isNullOrEmpty())
        assertFalse(api.observeUserAuthenticated().blockingFirst())
    }

    /**
     * A signed-in user's pairing launch (the welcome's, the product sheet's "add a product") gets fresh tokens through
     * the user data source, then opens the over-Wi-Fi pairing of the chosen appliance on its first step.
     */
    @Test
    fun aSignedInUsersPairingLaunchOpensThePairingOfTheChosenApplianceOnItsFirstStep() {
        val source = AspiUserRemoteDataSource(signedIn(), answering(), answering(), answering(), answering())
        initializeCoreServices(ApplicationProvider.getApplicationContext())
        // As at the app's start, the locale service exists before the pairing screen asks for it
        GlobalContext.get().get<GSLocaleService>()
        loadKoinModules(pairingIotModules + module {
            single<PairingIotEventCollectorInterface> { answering() }
            single<HelpInterface> { answering() }
        })
        val helper = PairingOverWifiLaunchHelper(
            source,
            answering<GSLocaleService>("getMarket" to "FR", "getLanguage" to "fr"),
            answering<GSBrandService>("getThemeId" to 0),
            answering<AppConfigurationApi>("getClientId" to "client", "getBaseUrl" to "https://127.0.0.1/",
                "getPairingErrorSupportChatUrl" to "localhost/chat"),
            answering<ContentApi>(),
            object : GetAllIotApplianceProductIdsMatchingUseCase {
                override suspend fun invoke() = throw IllegalStateException("offline")
            },
            object : GetApplianceByApplianceIdUseCase {
                override suspend fun getApplianceByApplianceId(applianceSelectionId: String) =
                    Appliance().apply { id = applianceSelectionId; thingType = "robot" }
            }
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val robot = RobotConfigImpl("app-1", "robot", emptySet()).apply { applianceName = "S40" }
        runBlocking { kotlinx.coroutines.withTimeout(10_000) { helper.launchPairing(activity, robot, null, null) } }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PairingIotOverWifiActivity::class.java.name, started?.component?.className)
        assertEquals("app-1", GlobalContext.get().getPairingScope().get<ApplianceInterface>().macAddress)
        val pairing = Robolectric.buildActivity(PairingIotOverWifiActivity::class.java, started).setup().get()
        assertFalse(pairing.isFinishing)
        assertTrue(pairing.findNavController(R.id.fragment).currentDestination != null)
    }

    private fun SemanticsNode.withDescendants(): Sequence<SemanticsNode> =
        generateSequence(listOf(this)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()

    private fun View.texts(): List<String> = when (this) {
        is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode.let { root ->
            root.withDescendants()
                .flatMap { node -> listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                    node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }.toList()
        }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
