/*
 * Serves the user module's remote calls to the SFDC and DCP backends as RxJava Singles and
 * Completables. Three Retrofit interface streams are built with combineLatest. Each pairs a
 * gateway String, used as the base URL, with the OkHttpClient stream
 * gateway.profileFormDataUpdates. Each public call combines one of these streams with further
 * gateway values and keeps only the first combination through firstOrError. It then flattens the
 * Single or Completable that the combiner produced, so the request starts only on subscription.
 * Profile paths carry the SFDC id decoded from the JWT held in gateway.zipCode.
 */
package com.zensavo.moduser.api.user.repository.datasource.remote

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import android.util.Base64

import com.google.gson.Gson
import com.zensavo.moduser.api.error.resumeCompletableOnNetworkError
import com.zensavo.moduser.api.error.resumeSingleOnNetworkError
import com.zensavo.moduser.api.exception.GSUserMissingIdException
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.user.jwt.GsonBase64Helper
import com.zensavo.moduser.api.user.jwt.JwtTokenValidator
import com.zensavo.moduser.api.user.jwt.model.SfdcJwtPayload
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpProfileFormDataApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.SfdcApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.model.dcpmodel.toDcpProfileFormData
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * Implementation of [UserRemoteDataSource]
 */
internal class UserRemoteDataSourceImpl(
    private val gateway: UserMutableGateway,
    internal val gson: Gson
) : UserRemoteDataSource {

    /**
     * This stream is cold: every subscriber runs the combiner again, so each call builds a new
     * Retrofit and interface from the current gateway.timeZone base URL and client, and nothing is
     * cached between calls.
     */
    private val sfdcApiSource = Observable.combineLatest(
        gateway.timeZone,
        gateway.profileFormDataUpdates,
        BiFunction<String, OkHttpClient, SfdcApiRetrofitInterface> { url, client ->
            createRetrofit(url, client).create(SfdcApiRetrofitInterface::class.java)
        }
    )

    /**
     * This follows the same pattern, with gateway.language as the base URL, and is shared by
     * getRcuBrandBaseUrl, getContent, getDcpProfile, getExternalAccount and getRCUUrls.
     */
    private val dcpApiSource = Observable.combineLatest(
        gateway.language,
        gateway.profileFormDataUpdates,
        BiFunction<String, OkHttpClient, DcpApiRetrofitInterface> { url, client ->
            createRetrofit(url, client).create(DcpApiRetrofitInterface::class.java)
        }
    )

    /**
     * This follows the same pattern, with gateway.preferredUnit as the base URL, and the form-data
     * calls also put that value in front of their profile path.
     */
    private val dcpProfileFormDataApiSource = Observable.combineLatest(
        gateway.preferredUnit,
        gateway.profileFormDataUpdates,
        BiFunction<String, OkHttpClient, DcpProfileFormDataApiRetrofitInterface> { url, client ->
            createRetrofit(url, client)
                .create(DcpProfileFormDataApiRetrofitInterface::class.java)
        }
    )

    override fun getSfdcSession(): Single<SessionSfdcAPIModel> {
        // firstOrError waits until both gateway streams have emitted once, and if either completes
        // without emitting, the Single fails with NoSuchElementException without calling the
        // network.
        return sfdcApiSource
            .firstOrError()
            .flatMap { it.sfdcSession() }
            .resumeSingleOnNetworkError()
    }

    override fun getRcuBrandBaseUrl(): Single<String> {
        return Observable.combineLatest(gateway.subscriptionState, gateway.lastName, dcpApiSource,
            Function3<_, _, DcpApiRetrofitInterface, Single<String>> { subState, lastName, dcpInterface ->
                Timber.d("rcuBrandBaseUrl call : :$subState & $lastName")
                // This only builds the request Single; the flatMap below subscribes to it after
                // firstOrError has dropped the combine subscription.
                dcpInterface.getRCUBrand(subState, lastName)
            })
            .firstOrError()
            .flatMap { it }
            // The RCU pages' base (the sign-in page's address) is the fetched one from now on
            .doOnSuccess { gateway.appSettings.onNext(it) }
    }

    override fun getSfdcFormData(): Single<ProfileFormDataAPIModel> {
        return Observable.combineLatest(gateway.preferredUnit, gateway.zipCode, dcpProfileFormDataApiSource,
            Function3<_, _, DcpProfileFormDataApiRetrofitInterface, Single<ProfileFormDataAPIModel>> { preferredUnit, zipCode, dcpProfileFormDataApiInterface ->
                dcpProfileFormDataApiInterface.getSfdcFormData("$preferredUnit/ucr/v1/profiles/${zipCode.extractSfdcId()}")
            })
            .firstOrError()
            .flatMap { it }
            .resumeSingleOnNetworkError()
    }


    override fun getSfdcAccount(): Single<SfdcAccountAPIModel> {
        // zipCode is read as a JWT to get its SFDC id, while gateway.avatarUrl is passed unchanged
        // as the second sfdcProfile argument.
        return Observable.combineLatest(gateway.zipCode, sfdcApiSource, gateway.avatarUrl,
            Function3<_, SfdcApiRetrofitInterface, _, Single<SfdcAccountAPIModel>> { zipCode, sfdcApiInterface, uuid ->
                sfdcApiInterface.sfdcProfile(zipCode.extractSfdcId(), uuid)
            })
            .firstOrError()
            .flatMap { it }
            .resumeSingleOnNetworkError()
    }

    /**
     * The language is the gateway's locale, the market its RCU market (lastName).
     */
    override fun getContent(contentId: String): Single<DcpContentResponse> {
        // contentId is a comma list, so "a,b" becomes ["a","b"], and an empty string becomes a
        // one-element list holding an empty string.
        return Observable.combineLatest(gateway.locale, gateway.lastName, dcpApiSource,
            Function3<String, String, DcpApiRetrofitInterface, Single<DcpContentResponse>> { lang, market, dcpInterface ->
                dcpInterface.getContents(lang, market, contentId.split(","))
            })
            .firstOrError()
            .flatMap { it }
    }

    override fun getDcpProfile(): Single<DcpProfileAPIModel> {
        return dcpApiSource
            .firstOrError()
            .flatMap { it.dcpProfile() }
            .resumeSingleOnNetworkError()
    }

    override fun getExternalAccount(
        encryptionKey: String,
        strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting
    ): Single<DcpPosUuidAPIModel> {
        return dcpApiSource
            .firstOrError()
            .flatMap {
                // The third argument is fixed to true, and dcpPosUuidStrategy maps the strategy to
                // the form the DCP call takes.
                it.getExternalAccount(
                    encryptionKey,
                    strategyIfNotExisting.dcpPosUuidStrategy(),
                    true
                )
            }
    }

    override fun refreshTokens(): Single<SessionSfdcAPIModel> {
        // The token response is unwrapped to its sfdcSession field before network errors are
        // handled, and newsletter is passed before marketing.
        return Observable.combineLatest(sfdcApiSource, gateway.marketingOptIn, gateway.newsletterOptIn,
            Function3<SfdcApiRetrofitInterface, _, _, Single<SessionSfdcAPIModel>> { sfdcApiInterface, marketing, newsletter ->
                sfdcApiInterface.sfdcUpdateTokens(newsletter, marketing)
            })
            .firstOrError()
            .flatMap { it }
            .map { it.sfdcSession }
            .resumeSingleOnNetworkError()
    }

    /**
     * This uses the same path rule as getSfdcFormData, and the form is converted with
     * toDcpProfileFormData only when the combiner runs.
     */
    override fun updateProfileFromForm(profile: ProfileFormData): Completable {
        return Observable.combineLatest(gateway.preferredUnit, gateway.zipCode, dcpProfileFormDataApiSource,
            io.reactivex.functions.Function3<_, _, _, Completable> { preferredUnit, zipCode, dcpProfileFormDataApiInterface ->
                dcpProfileFormDataApiInterface.putSfdcFormData(
                    "$preferredUnit/ucr/v1/profiles/${zipCode.extractSfdcId()}",
                    profile.toDcpProfileFormData()
                )
            })
            .firstOrError()
            .flatMapCompletable { it }
            .resumeCompletableOnNetworkError()
    }

    /**
     * In order to create a Retrofit connector, explain where to connect and set it up with a converter factory.
     */
    fun createRetrofit(url: String, client: OkHttpClient): Retrofit =
        Retrofit
            .Builder()
            .baseUrl(url)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()


    /**
     * This completes once the SFDC logout call completes, sending the first marketingOptIn value
     * with it.
     */
    override fun logout(): Completable {
        return Observable
            .combineLatest(sfdcApiSource, gateway.marketingOptIn,
                BiFunction<SfdcApiRetrofitInterface, _, Completable> { sfdcApiInterface, marketing ->
                    sfdcApiInterface.logout(marketing)
                })
            .firstOrError()
            .flatMapCompletable { it }
            .resumeCompletableOnNetworkError()
    }

    override fun getRCUUrls(countryCode: String?): Single<String> {
        // The first argument is the current time in whole seconds, so 12_345_678 ms gives 12_345.
        // countryCode may be null and is passed through as it is.
        return Observable.
            combineLatest(gateway.email, gateway.lastName, dcpApiSource,
                Function3<_, _, DcpApiRetrofitInterface, Single<String>> { mail, lastName, dcpInterface ->
                    dcpInterface.getRCUAccount(
                        System.currentTimeMillis() / 1000,
                        mail, lastName, countryCode
                    )
                })
            .firstOrError()
            .flatMap { it }
            .resumeSingleOnNetworkError()
    }

    /**
     * Extract the SFDC Id from a JWT token.
     */
    private fun String.extractSfdcId(): String {
        // Index 1 is the payload segment of a header.payload.signature JWT.
        val data = JwtTokenValidator.splitTokenParts(this)[1]
        // URL_SAFE decodes the '-' and '_' alphabet that JWT segments use, and malformed Base64
        // makes Base64.decode throw IllegalArgumentException.
        val decodedData = String(Base64.decode(data, Base64.URL_SAFE))
        val jwtPayload = GsonBase64Helper.gson.fromJson(decodedData, SfdcJwtPayload::class.java)
        // A null customAttributes and a null sfdcId both end in GSUserMissingIdException.
        return jwtPayload.customAttributes?.sfdcId
            ?: throw GSUserMissingIdException("Critical Id reference is missing.")
    }
}
