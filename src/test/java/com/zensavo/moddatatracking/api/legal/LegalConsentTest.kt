package com.zensavo.moddatatracking.api.legal

import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.moddatatracking.api.legal.gateway.LegalMutableGateway
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl
import com.zensavo.moddatatracking.api.legal.usecase.ShouldShowLegalWebViewUseCaseImpl
import com.zensavo.moddatatracking.integration.autobus.LegalPacket
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.legalKoinModule
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCase
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCaseImpl
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LegalConsentTest {

    private val gateway = object : LegalMutableGateway {
        val trackers = BehaviorSubject.create<MutableList<Tracker>>()
        val version = BehaviorSubject.createDefault("v3")
        override fun setTrackers(trackers: MutableList<Tracker>) = this.trackers.onNext(trackers)
        override fun observeLegalVersion() = version
        override fun observeLegalUrl() = BehaviorSubject.create<String>()
        override fun observeTrackers() = trackers
        override fun observeSelection() = BehaviorSubject.create<TrackerSelectionLite>()
        override fun getApiKey() = BehaviorSubject.create<String>()
        override fun observeLoaded() = BehaviorSubject.create<Boolean>()
        override fun observeError() = BehaviorSubject.create<Throwable>()
    }

    private lateinit var repository: LegalRepositoryImpl

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
        repository = LegalRepositoryImpl(LegalLocalDataSourceImpl(), gateway)
        repository.clearSelection().blockingAwait()
    }

    private fun selection(expiration: Long) = TrackerSelectionLite(
        mutableListOf(Tracker("advertising", false), Tracker("audience", true)), expiration
    )

    @Test
    fun consentIsStoredWithItsLegalVersionAndReadBack() {
        assertEquals(emptyList<Tracker>(), repository.loadTrackers().blockingGet())
        assertEquals("", repository.fetchLegalVersion().blockingGet())

        val expiration = System.currentTimeMillis() + 86_400_000L
        repository.saveSelection(selection(expiration)).blockingAwait()

        assertEquals(selection(expiration).trackers, repository.loadTrackers().blockingGet())
        assertEquals(expiration, repository.getExpiration().blockingGet())
        assertEquals("v3", repository.fetchLegalVersion().blockingGet())
        // The choice is handed on to the trackers.
        assertEquals(selection(expiration).trackers, gateway.trackers.value)
    }

    @Test
    fun legalPageIsShownOnlyOnceTheConsentHasExpired() {
        val shouldShow = ShouldShowLegalWebViewUseCaseImpl(repository)

        repository.saveSelection(selection(System.currentTimeMillis() + 60_000L)).blockingAwait()
        assertFalse(shouldShow().blockingGet())
        assertEquals(2, repository.loadTrackers().blockingGet().size)

        repository.saveSelection(selection(System.currentTimeMillis() - 1L)).blockingAwait()
        assertTrue(shouldShow().blockingGet())
        // The expired selection is dropped.
        assertEquals(0L, repository.getExpiration().blockingGet())
    }

    @Test
    fun storedConsentIsValidOnlyForTheAnnouncedLegalVersion() {
        val cookiesValidity = CheckCookiesValidityUseCaseImpl(repository, gateway)
        repository.saveSelection(selection(System.currentTimeMillis() + 60_000L)).blockingAwait()
        assertEquals(CheckCookiesValidityUseCase.CookiesValidity.VALID, cookiesValidity().blockingGet())

        gateway.version.onNext("v4")
        assertEquals(CheckCookiesValidityUseCase.CookiesValidity.INVALID, cookiesValidity().blockingGet())
    }

    @Test
    fun storedConsentReachesTheCookiePurposesObservers() {
        val koin = startKoin {
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelModule, legalKoinModule)
        }.koin
        try {
            val purposes = koin.get<FenlaVelGateway>().observeCookiePurposes().test()
            val legal = koin.get<LegalMutableGateway>()
            koin.get<IAutoBus<BusPacket>>().publish(LegalPacket("https://legal.test", "v4"))
            legal.observeLegalVersion().test().awaitCount(1)

            koin.get<LegalRepository>().saveSelection(selection(System.currentTimeMillis() + 60_000L)).blockingAwait()

            purposes.awaitCount(1).assertValue("audience")
        } finally {
            stopKoin()
        }
    }
}
