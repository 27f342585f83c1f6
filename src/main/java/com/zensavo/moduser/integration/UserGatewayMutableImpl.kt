/*
 * Holds the user module's user, environment and token state as RxJava BehaviorSubjects and keeps
 * that state in step with a packet bus. On construction it subscribes to each packet type it
 * reads. Each packet goes into a private state subject, and some of its fields go into the public
 * gateway subjects. Last, it publishes an IdentityPacket naming the packets it wants and the
 * packet it offers. saveTokens stores new tokens, takes the RCU client id from the id token or
 * from the last ProfilePacket, and publishes an AuthPacket. tokenRelay fires a single Unit once
 * eleven of the private subjects have each received a value, and one of those is the client id
 * that saveTokens derives.
 */
package com.zensavo.moduser.integration

import android.util.Base64
import com.google.gson.reflect.TypeToken
import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AppInfoPacket
import com.zensavo.autobus.packet.AuthPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.IotEnvPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.MonetizationPacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.ProfilePacket
import com.zensavo.autobus.packet.SapCcPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.user.jwt.GsonBase64Helper
import com.zensavo.moduser.api.user.jwt.JwtTokenValidator
import com.zensavo.moduser.api.user.jwt.model.SfdcJwtPayload
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import timber.log.Timber

internal class UserGatewayMutableImpl(private val autoBus: IAutoBus<BusPacket>) :
    UserMutableGateway,
    BusPassenger<BusPacket> {

    /**
     * These private subjects hold the latest packet or value of each kind. The ones created
     * without a default have no value until they are first fed, and the combineLatest in init
     * waits for exactly that.
     */
    private val localeState = BehaviorSubject.create<LocalePacket>()
    private val networkState = BehaviorSubject.create<NetworkPacket>()
    private val sebEnvState = BehaviorSubject.create<SebEnvPacket>()
    private val iotEnvState = BehaviorSubject.create<IotEnvPacket>()
    private val rcuClientId = BehaviorSubject.create<String>()
    private val profileState = BehaviorSubject.create<String>()
    private val appInfoState = BehaviorSubject.create<AppInfoPacket>()
    private val monetizationState = BehaviorSubject.create<MonetizationPacket>()
    private val sapCcState = BehaviorSubject.create<SapCcPacket>()
    private val userState = BehaviorSubject.create<ProfilePacket>()
    private val loginStatus = BehaviorSubject.create<Boolean>()
    private val consentState = BehaviorSubject.create<Boolean>()
    private val accountState = BehaviorSubject.create<String>()
    private val preferenceState = BehaviorSubject.create<String>()
    private val deviceState = BehaviorSubject.create<String>()
    private val countryState = BehaviorSubject.create<String>()
    private val tokenState = BehaviorSubject.create<String>()
    /**
     * Starts as an empty string, so appSettings, which returns this same subject, gives
     * subscribers an empty url until updateRcuBrandBaseUrl is called.
     */
    private val brandBaseUrl: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val regionState = BehaviorSubject.create<String>()

    /**
     * The tokens start as empty strings, so saveTokens can read all three with !! even on its
     * first call, before any token has been stored.
     */
    override val accessToken: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    override val refreshToken: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    override val idToken: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * No opt-in is given until the user gives one: both start refused, so the token refresh and
     * the logout that send them don't wait.
     */
    override val marketingOptIn: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val newsletterOptIn: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val syncState = BehaviorSubject.create<Boolean>()
    /**
     * A PublishRelay keeps no value, so only observers that are already subscribed when the init
     * pipeline fires receive its one Unit.
     */
    override val tokenRelay: Relay<Unit> = PublishRelay.create()

    /**
     * The members of [UserMutableGateway], each fed by the packet field or token it carries: the
     * SFDC base url ([timeZone]), the DCP base url ([language]) and API key ([preferredLocale]),
     * the API manager url and key ([preferredUnit], [subscriptionKey]), the IoT base url
     * ([firstName]), the RCU brand, market and perimeter ([subscriptionState], [lastName],
     * [postalCode]), the HTTP client ([profileFormDataUpdates]), the app version ([address]), the
     * access and id tokens ([city], [zipCode]), the user's RCU client id ([avatarUrl]), the
     * stored RCU brand base url ([appSettings]) and the anonymous user id ([phoneNumber]).
     */
    override val locale = BehaviorSubject.create<String>()
    override val country = BehaviorSubject.create<String>()
    override val countryCode = BehaviorSubject.create<String>()
    override val userId = BehaviorSubject.create<String>()
    override val sessionState = BehaviorSubject.create<String>()
    override val connectionState = BehaviorSubject.create<String>()
    override val appSettings: BehaviorSubject<String> get() = brandBaseUrl
    override val email = BehaviorSubject.create<String>()
    override val firstName = BehaviorSubject.create<String>()
    override val lastName = BehaviorSubject.create<String>()
    override val phoneNumber = BehaviorSubject.create<String>()
    override val title = BehaviorSubject.create<String>()
    override val birthDate = BehaviorSubject.create<String>()
    override val gender = BehaviorSubject.create<String>()
    /**
     * Returns rcuClientId itself, so it shows the client id that saveTokens derives.
     */
    override val avatarUrl: BehaviorSubject<String> get() = rcuClientId
    override val preferredLocale = BehaviorSubject.create<String>()
    override val address = BehaviorSubject.create<String>()
    override val postalCode = BehaviorSubject.create<String>()
    override val city = BehaviorSubject.create<String>()
    override val zipCode = BehaviorSubject.create<String>()
    override val preferredUnit = BehaviorSubject.create<String>()
    override val timeZone = BehaviorSubject.create<String>()
    override val language = BehaviorSubject.create<String>()
    override val subscriptionState = BehaviorSubject.create<String>()
    override val nickname = BehaviorSubject.create<String>()
    override val profileId = BehaviorSubject.create<String>()
    override val tokenExpiration = BehaviorSubject.create<String>()
    override val loginState = BehaviorSubject.create<String>()
    override val profileFormDataUpdates = BehaviorSubject.create<OkHttpClient>()
    override val subscriptionKey = BehaviorSubject.create<String>()

    override fun saveUserId(newUserId: String) {
        userId.onNext(newUserId)
    }

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * text order. Placed below, it would still be null when init builds the IdentityPacket.
     */
    private val packetSource: String = "MOD-User"

    /**
     * Each getter hands out the private subject itself, not a copy. Pairs such as iotEnv and
     * iotEnvSubject therefore reach one stream, and a value pushed through either name is seen
     * through both.
     */
    val localeSubject get() = localeState
    val rcuBrandBaseUrl get() = brandBaseUrl
    val network get() = networkState
    val sebEnv get() = sebEnvState
    val iotEnv get() = iotEnvState
    val iotEnvSubject get() = iotEnvState
    val clientId get() = rcuClientId
    val appInfo get() = appInfoState
    val monetization get() = monetizationState
    val monetizationSubject get() = monetizationState
    val sapCc get() = sapCcState
    val user get() = userState
    val userSubject get() = userState
    val login get() = loginStatus
    val consent get() = consentState
    val consentSubject get() = consentState
    val account get() = accountState
    val preference get() = preferenceState
    val device get() = deviceState
    val countrySubject get() = countryState
    val token get() = tokenState
    val region get() = regionState
    val regionSubject get() = regionState
    val accessTokenSubject get() = accessToken
    val idTokenSubject get() = idToken

    fun updateRcuBrandBaseUrl(rcuBrandBaseUrl: String) {
        brandBaseUrl.onNext(rcuBrandBaseUrl)
    }

    /**
     * Stores each token given, including empty ones, and then publishes an AuthPacket built from
     * the stored values. An empty token is therefore passed on as an empty string rather than
     * skipped.
     */
    override fun saveTokens(authToken: String, refreshToken: String, idToken: String) {
        if (idToken != null) {
            this.idToken.onNext(idToken)
            // The id token is mirrored into zipCode, just as the access token is mirrored into
            // city below.
            zipCode.onNext(idToken)
            // An empty id token skips decoding and leaves the last client id in place.
            if (idToken.isNotBlank()) {
                // Process extract payload string of id token
                val jwtPayloadString = JwtTokenValidator.splitTokenParts(idToken)[1]
                // Base64.decode throws IllegalArgumentException on malformed input. That ends
                // saveTokens before the access and refresh tokens are stored or the AuthPacket is
                // sent.
                val jwtPayloadJson =
                    String(Base64.decode(jwtPayloadString, Base64.URL_SAFE), Charsets.UTF_8)
                var userRcuClientId = GsonBase64Helper.gson
                    .fromJson(jwtPayloadJson, object : TypeToken<SfdcJwtPayload>() {})
                    .userRcuClientId()
                // The fallback only has to be non-null, so a blank client id from the last
                // ProfilePacket is still pushed to rcuClientId.
                if (userRcuClientId.isNullOrBlank()) {
                    // Falls back on the client id already known
                    userRcuClientId = profileState.value
                }
                // profileState.value is null only when no ProfilePacket has arrived yet. In that
                // case the error is logged, rcuClientId keeps its earlier value, and if it had
                // none, tokenRelay keeps waiting.
                if (userRcuClientId == null) {
                    Timber.e(IllegalStateException("We can't process the rcu client id"))
                } else {
                    rcuClientId.onNext(userRcuClientId)
                }
            }
        }

        if (authToken != null) {
            accessToken.onNext(authToken)
            city.onNext(authToken)
        }

        if (refreshToken != null) {
            this.refreshToken.onNext(refreshToken)
        }

        val authPacket = AuthPacket(
            accessToken.value!!,
            this.refreshToken.value!!,
            this.idToken.value!!,
            packetSource
        )
        autoBus.publish(authPacket)
    }

    init {
        // Emits once, as soon as every required state has a value
        listOf<BehaviorSubject<out Any>>(
            userState,
            consentState,
            accountState,
            localeState,
            countryState,
            deviceState,
            monetizationState,
            preferenceState,
            rcuClientId,
            regionState,
            appInfoState
        ).map { it.hide() }
            .run {
                // combineLatest emits only after every source has emitted at least once, and the
                // combiner ignores the values and returns Unit. take(1) ends the stream after that
                // first emission, so tokenRelay gets at most one Unit per gateway instance.
                Observable.combineLatest(this) { Unit }
            }
            .take(1)
            .subscribe(tokenRelay)

        // We listen to other Packet
        with(autoBus) {
            // Each listener first stores the whole packet in its private subject, then fans chosen
            // fields out to the gateway subjects. The cast assumes listen delivers only packets of
            // the class it was given.
            listen(LocalePacket::class.java).subscribe {
                it as LocalePacket
                localeState.onNext(it)
                locale.onNext(it.lang)
                // countryCode and country both take the locale's region.
                countryCode.onNext(it.region)
                country.onNext(it.region)
            }
            listen(NetworkPacket::class.java).subscribe {
                it as NetworkPacket
                networkState.onNext(it)
                profileFormDataUpdates.onNext(it.httpClient)
            }
            listen(SebEnvPacket::class.java).subscribe {
                it as SebEnvPacket
                sebEnvState.onNext(it)
                language.onNext(it.envUrl)
                preferredLocale.onNext(it.apiKey)
            }
            listen(IotEnvPacket::class.java).subscribe {
                it as IotEnvPacket
                iotEnvState.onNext(it)
                firstName.onNext(it.envUrl)
            }
            listen(ProfilePacket::class.java).subscribe {
                it as ProfilePacket
                userState.onNext(it)
                // Kept so that saveTokens can fall back on it when the id token carries no client
                // id.
                profileState.onNext(it.rcuClientId)
                timeZone.onNext(it.rcuBaseUrl)
                subscriptionState.onNext(it.rcuBrand)
                lastName.onNext(it.rcuMarket)
                preferredUnit.onNext(it.apimBaseUrl)
                subscriptionKey.onNext(it.apimKey)
                postalCode.onNext(it.dcpProfilePerimeter)
            }
            listen(AppInfoPacket::class.java).subscribe {
                it as AppInfoPacket
                appInfoState.onNext(it)
                address.onNext(it.appVersion)
            }
            listen(MonetizationPacket::class.java).subscribe {
                it as MonetizationPacket
                monetizationState.onNext(it)
                phoneNumber.onNext(it.anonymousUserId)
            }
            // SapCcPacket is only stored in sapCcState and feeds no gateway subject.
            listen(SapCcPacket::class.java).subscribe { sapCcState.onNext(it as SapCcPacket) }
        }
        // These are the packet types this module asks the bus to supply. They match the listeners
        // above, except that MonetizationPacket and SapCcPacket are listened for but not
        // requested.
        val interestRequestWatcher = ArrayList<Class<out BusPacket>>()
        interestRequestWatcher.add(LocalePacket::class.java)
        interestRequestWatcher.add(NetworkPacket::class.java)
        interestRequestWatcher.add(SebEnvPacket::class.java)
        interestRequestWatcher.add(IotEnvPacket::class.java)
        interestRequestWatcher.add(ProfilePacket::class.java)
        interestRequestWatcher.add(AppInfoPacket::class.java)

        // The one packet type this module offers, which saveTokens publishes.
        val offerRequestWatcher = ArrayList<Any>()
        offerRequestWatcher.add(AuthPacket::class.java)

        // Published last, after every listener is attached, so packets the bus sends in reply find
        // the listeners already in place.
        autoBus.publish(
            IdentityPacket(interestRequestWatcher, offerRequestWatcher, this.packetSource)
        )
    }
}
