package com.zensavo.moduser.ui.information

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modcore.di.coreModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonInfoState.FieldState.ErrorState
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormError
import com.zensavo.moduser.ui.information.usecase.FetchLinkUrlUseCase
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.EncryptionProvider
import com.zensavo.moduser.integration.di.userDiModule
import com.zensavo.moduser.integration.feature.UserProfileStubFeature
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.moduser.api.user.repository.UserRepository
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The personal-information screen's form, validated field by field as the user types. */
@RunWith(RobolectricTestRunner::class)
class RcuPersonalInformationViewModelTest {

    private val tracked = mutableListOf<GSEvent>()

    private inner class Collector : GSEventCollector() {
        override fun track(eventToTrack: GSEvent) { tracked += eventToTrack }
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
    }

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(vararg overrides: org.koin.core.module.Module): RcuPersonalInformationViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        startKoin { androidContext(app) }
        loadKoinModules(listOf(coreModule, module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<GSEventCollector> { Collector() }
            // The link use case's implementation is not in the build yet (README "### user").
            single<FetchLinkUrlUseCase> {
                object : FetchLinkUrlUseCase {
                    override fun fetchLinkUrls(vararg urlsType: String): Observable<*> = Observable.empty<Any>()
                }
            }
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
        loadKoinModules(overrides.toList())
        return GlobalContext.get().get { parametersOf(true) }
    }

    @Test
    fun eachTypedValueIsShownWithTheFormsVerdict() {
        val viewModel = viewModel()
        viewModel.onUserIntent(RcuPersonalInformationUserIntent.LastnameValueChanged("   "))
        viewModel.onUserIntent(RcuPersonalInformationUserIntent.FirstnameValueChanged("Ada"))
        // A non-digit keeps the previous count; zero people is refused.
        viewModel.onUserIntent(RcuPersonalInformationUserIntent.HouseholdNumberValueChanged("3", "3a"))
        val kept = viewModel.stateFlow.value.profileState.householdNumberFieldState
        viewModel.onUserIntent(RcuPersonalInformationUserIntent.HouseholdNumberValueChanged("3", "0"))

        val state = viewModel.stateFlow.value
        assertEquals(true, state.isPremium)
        assertEquals("   ", state.profileState.lastnameFieldState.text)
        assertEquals(ErrorState.ErrorText(RcuPersonalInformationFormError.MANDATORY_FIELD.descriptionStringResId),
            state.profileState.lastnameFieldState.errorState)
        assertEquals(ErrorState.None, state.profileState.firstnameFieldState.errorState)
        assertEquals("3", kept.text)
        assertEquals(ErrorState.None, kept.errorState)
        assertEquals(ErrorState.ErrorText(RcuPersonalInformationFormError.FORMAT_INVALID.descriptionStringResId),
            state.profileState.householdNumberFieldState.errorState)
    }

    /**
     * The stored profile the screen shows is the one the form edits: a save sends the fields left untouched as they were,
     * and the saved values are tracked.
     */
    @Test
    fun savingOneEditedFieldKeepsTheStoredProfilesOtherFields() {
        val stored = ProfileFormData("Ada", "Lovelace", "ada", "1815-12-10", "female", 2)
        val saved = mutableListOf<ProfileFormData>()
        val repository = object : UserRepository {
            override val accountProfile: Single<ProfileFormData> = Single.just(stored)
            override fun saveProfile(profileFormData: ProfileFormData) = Completable.fromAction { saved += profileFormData }
            override val cachedProfile: Single<Profile> = Single.never()
            override val localProfile: Single<Profile?> = Single.never()
            override fun getExternalAccount(strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting) = Single.never<ExternalAccount>()
            override fun getProfileByUserId(userId: String?) = Single.never<JsonElement>()
            override fun getContent(contentId: String) = Single.never<DcpContentResponse>()
            override fun syncProfileData() = Completable.never()
            override fun refreshProfile() = Completable.never()
            override fun clearCachedProfile() = Completable.never()
            override fun observeProfile() = Observable.never<Profile>()
            override fun linkExternalAccount(accessToken: String, openIdToken: String, externalId: String?) = Completable.never()
            override fun logout() = Completable.never()
        }
        val viewModel = viewModel(module { single<UserRepository> { repository } })

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        assertEquals("Lovelace", viewModel.stateFlow.value.profileState.lastnameFieldState.text)
        viewModel.onUserIntent(RcuPersonalInformationUserIntent.FirstnameValueChanged("Augusta"))
        viewModel.onUserIntent(RcuPersonalInformationUserIntent.SaveDataClicked)

        assertEquals(listOf(stored.copy(firstName = "Augusta")), saved)
        assertEquals(listOf("Augusta", "2"), tracked.single { it.type == "MY_PERSONAL_INFO_SAVE" }.parameters
            .let { listOf(it["first_name"], it["number_of_people_in_the_household"]) })
    }
}
