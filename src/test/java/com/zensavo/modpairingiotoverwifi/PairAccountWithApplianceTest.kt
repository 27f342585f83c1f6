package com.zensavo.modpairingiotoverwifi

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowIotErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.IotRxMessage
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingInterface
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingService
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceFragment
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pairing.account.PairAccountCallbacks
import pairing.iot.callbacks.PairingIotHandler

/**
 * The web-view flow's account pairing step, as the pairing modules build it.
 */
@RunWith(RobolectricTestRunner::class)
class PairAccountWithApplianceTest {

    private val errorPages = mutableListOf<String>()
    private var tokens: Single<UserServiceInterface.UserServiceTokens> = Single.just(UserServiceInterface.UserServiceTokens("access", "openid"))

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(pairingIotModules + module {
                single<PairingIotEventCollectorInterface> {
                    PairingIotEventCollectorService().apply {
                        eventCollector = object : GSEventCollector() {
                            override fun track(eventToTrack: GSEvent) = Unit
                            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                        }
                    }
                }
                // As the SEB IoT module gives it; the IoT SDK is not started here.
                single { IotRxManager(IotManager()) }
            })
        }
        GlobalContext.get().getPairingScope().apply {
            declare<EnvironmentInterface>(object : EnvironmentInterface {
                override var baseUrl = "http://localhost/"
                override var iotServerUrl = "http://localhost/iot/"
                override var ntpServerUrl = "localhost"
                override var country = "FR"
                override var language = "fr"
                override var apiKey = "key"
                override var appId = "app"
            })
            declare<UserServiceInterface>(object : UserServiceInterface {
                override fun authenticate(thingType: String) = Single.just(true)
                override fun bindIotAccount(applianceKey: String, applianceSpecificId: String?, extraInfo: String?, applianceIotSource: UserServiceInterface.IotSource) = Completable.complete()
                override fun fetchUserTokens() = tokens
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun listenTo(step: PairAccountWithApplianceViewModel) {
        step.actionsListener = object : OnFragmentActionsListener {
            override fun onBack() = Unit
            override fun onExit() = Unit
            override fun onRetry() = Unit
            override fun onHelp(fromError: Boolean) = Unit
            override fun onError(errorKey: String) { errorPages += errorKey }
            override fun onNext() = Unit
            override fun getErrorsCountInARow(errorKey: String) = 0
        }
    }

    @Test
    fun tokensThatCantBeFetchedEndThePairingOnItsErrorPage() {
        tokens = Single.error(IllegalStateException("no session"))
        // As the pairing activity sets them.
        GlobalContext.get().getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        val page = PairAccountWithApplianceFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        listenTo(page.viewModel)

        assertEquals(10, page.viewModel.stateLiveData.value?.progressTotal)
        val deadline = System.currentTimeMillis() + 5_000
        while (errorPages.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Pairing error", errorPages.first())
        val flowErrors = GlobalContext.get().getPairingScope().get<PairingErrorHandler>()
        assertEquals(GlobalFlowIotErrorElement.GetFreshTokensFailed.instance, flowErrors.latestError())
    }

    @Test
    fun statusTopicAnswersMoveTheStepOnOrToTheirErrorPage() {
        val step = GlobalContext.get().get<PairAccountWithApplianceViewModel>().also(::listenTo)
        val service = GlobalContext.get().getPairingScope().get<PairingInterface>() as PairingService
        fun answer(json: String) = PairAccountCallbacks(step, 5)(PairingIotHandler(service, 8)(IotRxMessage("status", json)))

        answer("""{"status": "ACKNOWLEDGED"}""")
        assertEquals(20, step.stateLiveData.value?.progressTotal)
        assertTrue(GlobalContext.get().getPairingScope().get<ApplianceInterface>().acknowledged)

        answer("""{"status": "FINALIZED"}""")
        assertEquals(80, step.stateLiveData.value?.progressTotal)

        answer("""{"status": "ACKNOWLEDGED", "errorCode": 1003}""")
        assertEquals(listOf("Lang error"), errorPages)
    }
}
