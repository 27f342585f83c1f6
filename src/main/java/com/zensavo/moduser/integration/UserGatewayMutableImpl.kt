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
import timber.log.Timber

/**
 * Bridges the user gateway to the autobus: bus packets feed the state subjects, and saved tokens
 * go back out as an AuthPacket.
 */
internal class UserGatewayMutableImpl(private val autoBus: IAutoBus) :
    UserMutableGateway,
    BusPassenger<BusPacket> {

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
    private val loginState = BehaviorSubject.create<Boolean>()
    private val consentState = BehaviorSubject.create<Boolean>()
    private val accountState = BehaviorSubject.create<String>()
    private val preferenceState = BehaviorSubject.create<String>()
    private val deviceState = BehaviorSubject.create<String>()
    private val countryState = BehaviorSubject.create<String>()
    private val tokenState = BehaviorSubject.create<String>()
    /**
     * Empty until updateRcuBrandBaseUrl is called; subscribers see the empty string first.
     */
    private val brandBaseUrl: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val regionState = BehaviorSubject.create<String>()

    /**
     * Defaults to an empty string, so subscribers get a value straight away and AuthPacket can
     * always be built.
     */
    override val accessToken: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    override val refreshToken: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    override val idToken: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    override val marketingOptIn = BehaviorSubject.create<Boolean>()
    override val newsletterOptIn = BehaviorSubject.create<Boolean>()
    override val syncState = BehaviorSubject.create<Boolean>()
    override val tokenRelay: Relay<Any> = PublishRelay.create()

    /**
     * Source tag stamped on every packet this gateway publishes.
     */
    private val packetSource: String = "MOD-User"

    /**
     * Each pair of overrides, such as locale and localeSubject, exposes the same subject instance.
     */
    override val locale get() = localeState
    override val localeSubject get() = localeState
    override val rcuBrandBaseUrl get() = brandBaseUrl
    override val network get() = networkState
    override val sebEnv get() = sebEnvState
    override val iotEnv get() = iotEnvState
    override val iotEnvSubject get() = iotEnvState
    override val clientId get() = rcuClientId
    override val appInfo get() = appInfoState
    override val monetization get() = monetizationState
    override val monetizationSubject get() = monetizationState
    override val sapCc get() = sapCcState
    override val user get() = userState
    override val userSubject get() = userState
    override val login get() = loginState
    override val consent get() = consentState
    override val consentSubject get() = consentState
    override val account get() = accountState
    override val preference get() = preferenceState
    override val device get() = deviceState
    override val country get() = countryState
    override val countrySubject get() = countryState
    override val token get() = tokenState
    override val region get() = regionState
    override val regionSubject get() = regionState
    override val accessTokenSubject get() = accessToken
    override val idTokenSubject get() = idToken

    override fun updateRcuBrandBaseUrl(rcuBrandBaseUrl: String) {
        brandBaseUrl.onNext(rcuBrandBaseUrl)
    }

    override fun saveTokens(idToken: String?, authToken: String?, refreshToken: String?) {
        // A null argument leaves that token unchanged, whereas an empty string overwrites it.
        if (idToken != null) {
            this.idToken.onNext(idToken)
            // A blank id token is still stored above, but no client id is pulled from it and
            // rcuClientId keeps its previous value.
            if (idToken.isNotBlank()) {
                // Process extract payload string of id token
                val jwtPayloadString = JwtTokenValidator.splitTokenParts(idToken)[1]
                val jwtPayloadJson =
                    String(Base64.decode(jwtPayloadString, Base64.URL_SAFE), Charsets.UTF_8)
                var userRcuClientId = GsonBase64Helper.gson
                    .fromJson(jwtPayloadJson, object : TypeToken<SfdcJwtPayload>() {})
                    .userRcuClientId()
                // A null or blank claim in the payload falls back to profileState; only null is
                // rejected next, so a blank profile value would still be emitted.
                if (userRcuClientId.isNullOrBlank()) {
                    // Falls back on the client id already known
                    userRcuClientId = profileState.value
                }
                if (userRcuClientId == null) {
                    // Reported through Timber instead of thrown, so the tokens are still published
                    // below.
                    Timber.f(IllegalStateException("We can't process the rcu client id"))
                } else {
                    rcuClientId.onNext(userRcuClientId)
                }
            }
        }

        if (authToken != null) {
            accessToken.onNext(authToken)
        }

        if (refreshToken != null) {
            this.refreshToken.onNext(refreshToken)
        }

        // The three token subjects start with an empty default, so these values are never null; a
        // token that was not passed is republished with its last saved value, or an empty string.
        val authPacket = AuthPacket(
            accessToken.value!!,
            this.refreshToken.value!!,
            this.idToken.value!!,
            packetSource
        )
        // The packet is published on every call, even when all three arguments are null.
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
                // combineLatest waits until every listed subject has emitted at least once, so one
                // subject that never gets a value keeps tokenRelay silent forever.
                Observable.combineLatest(this) { Unit }
            }
            .take(1)
            .subscribe(tokenRelay)

        // We listen to other Packet
        with(autoBus) {
            listen(LocalePacket::class.java).subscribe { localeState.onNext(it) }
            listen(NetworkPacket::class.java).subscribe { networkState.onNext(it) }
            listen(SebEnvPacket::class.java).subscribe { sebEnvState.onNext(it) }
            listen(IotEnvPacket::class.java).subscribe { iotEnvState.onNext(it) }
            listen(ProfilePacket::class.java).subscribe { userState.onNext(it) }
            listen(AppInfoPacket::class.java).subscribe { appInfoState.onNext(it) }
            listen(MonetizationPacket::class.java).subscribe { monetizationState.onNext(it) }
            listen(SapCcPacket::class.java).subscribe { sapCcState.onNext(it) }
        }
        // These packet types should match the ones listened to above; SapCcPacket is subscribed to
        // but not declared here.
        val interestRequestWatcher = ArrayList<Class<out BusPacket>>()
        interestRequestWatcher.add(LocalePacket::class.java)
        interestRequestWatcher.add(NetworkPacket::class.java)
        interestRequestWatcher.add(SebEnvPacket::class.java)
        interestRequestWatcher.add(IotEnvPacket::class.java)
        interestRequestWatcher.add(ProfilePacket::class.java)
        interestRequestWatcher.add(AppInfoPacket::class.java)

        val offerRequestWatcher = ArrayList<Class<out BusPacket>>()
        offerRequestWatcher.add(AuthPacket::class.java)

        // Announces this passenger last, after all listeners are subscribed, so packets sent in
        // reply to this announcement reach the subjects.
        autoBus.publish(
            IdentityPacket(interestRequestWatcher, offerRequestWatcher, this.packetSource)
        )
    }
}
