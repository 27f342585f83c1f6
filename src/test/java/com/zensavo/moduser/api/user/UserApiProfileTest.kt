package com.zensavo.moduser.api.user

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import com.google.gson.JsonElement
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.api.user.repository.UserRepository
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserApiProfileTest {

    private class Gateway : UserGateway {
        override val userId = BehaviorSubject.create<String>()
        override val countryCode = BehaviorSubject.create<String>()
        override val refreshToken = BehaviorSubject.create<String>()
        override val locale = BehaviorSubject.create<String>()
        override val sessionState = BehaviorSubject.create<String>()
        override val idToken = BehaviorSubject.create<String>()
        override val appSettings = BehaviorSubject.create<String>()
        override val accessToken = BehaviorSubject.create<String>()
        override val email = BehaviorSubject.create<String>()
        override val firstName = BehaviorSubject.create<String>()
        override val connectionState = BehaviorSubject.create<String>()
        override val lastName = BehaviorSubject.create<String>()
        override val phoneNumber = BehaviorSubject.create<String>()
        override val tokenRelay = PublishRelay.create<Unit>()
        override val country = BehaviorSubject.create<String>()
    }

    private class Repository : UserRepository {
        val requests = mutableListOf<SingleSubject<Profile>>()
        var cleared = 0
        override val cachedProfile: Single<Profile>
            get() = SingleSubject.create<Profile>().also { requests += it }
        override val localProfile: Single<Profile?> get() = Single.never()
        override val accountProfile: Single<ProfileFormData> get() = Single.never()
        override fun getExternalAccount(strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting): Single<ExternalAccount> = Single.never()
        override fun getProfileByUserId(userId: String?): Single<JsonElement> = Single.never()
        override fun getContent(contentId: String): Single<DcpContentResponse> = Single.never()
        override fun saveProfile(profileFormData: ProfileFormData) = Completable.complete()
        override fun syncProfileData() = Completable.complete()
        override fun refreshProfile() = Completable.complete()
        override fun logout() = Completable.complete()
        override fun clearCachedProfile() = Completable.fromAction { cleared++ }
        override fun observeProfile(): Observable<Profile> = Observable.never()
        override fun linkExternalAccount(accessToken: String, openIdToken: String, externalId: String?) = Completable.complete()
    }

    private class Collector : GSEventCollector() {
        val events = mutableListOf<GSEvent>()
        override fun track(eventToTrack: GSEvent) { events += eventToTrack }
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
    }

    @Test
    fun callersShareOneProfileRequestAndAFailureIsTrackedBeforeTheNextRequest() {
        val repository = Repository()
        val collector = Collector()
        val gateway = Gateway()
        val api = UserApiImpl(gateway, repository, collector)

        val first = api.cachedProfile.test()
        val second = api.cachedProfile.test()
        assertEquals(1, repository.requests.size)
        val profile = Profile(personContactId = "003", firstName = "Ada")
        repository.requests[0].onSuccess(profile)
        first.assertValue(profile)
        second.assertValue(profile)

        api.cachedProfile.test()
        assertEquals(2, repository.requests.size)
        repository.requests[1].onError(IllegalStateException("offline"))
        assertTrue(collector.events.single() is UserErrorEvent)
        api.cachedProfile.test()
        assertEquals(3, repository.requests.size)

        // A new token clears the cached profile.
        gateway.tokenRelay.accept(Unit)
        assertEquals(1, repository.cleared)
    }
}
