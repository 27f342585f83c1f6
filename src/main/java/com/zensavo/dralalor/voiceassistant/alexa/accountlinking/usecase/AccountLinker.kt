package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.net.Uri
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserMutableGateway
import io.reactivex.Maybe

/**
 * The user's authorisation API, as the Salesforce redirect use case calls it: the user module of
 * this version holds none, so it is read from the user gateway here.
 */
internal fun UserApi.authApi(): AuthApi = AuthApi(gateway as UserMutableGateway)

internal class AuthApi(private val gateway: UserMutableGateway) {

    /**
     * The account linker of the signed-in user: the SFDC base url and the user's RCU client id;
     * empty while either is unknown (no user signed in).
     */
    fun accountLinker(): Maybe<AccountLinker> = Maybe.fromCallable {
        val baseUrl = gateway.timeZone.value
        val clientId = gateway.avatarUrl.value
        if (baseUrl == null || clientId == null) null else AccountLinker(baseUrl, clientId)
    }
}

/**
 * Builds the Salesforce OAuth authorisation url that hands an authorisation code to the
 * redirect url (the code the Alexa skill is enabled with).
 */
internal class AccountLinker(private val baseUrl: String, private val clientId: String) {

    val scopes: List<String> = listOf("openid", "refresh_token")

    fun authenticationUrl(redirectUrl: String, scope: List<String>): String =
            Uri.parse(baseUrl).buildUpon()
                    .appendEncodedPath("services/oauth2/authorize")
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("client_id", clientId)
                    .appendQueryParameter("redirect_uri", redirectUrl)
                    .appendQueryParameter("scope", scope.joinToString(" "))
                    .build()
                    .toString()

    /**
     * The url to continue with when the account is already linked: the one built with the
     * linker's own scopes.
     */
    fun cachedSalesforceUrl(redirectUrl: String): String = authenticationUrl(redirectUrl, scopes)
}

/**
 * An account linker's refusal: the account is already linked.
 */
class AccountAlreadyLinkedException : Exception()

/**
 * The redirect use case's error for an account already linked, carrying the Salesforce url to
 * continue with.
 */
class AccountAlreadyLinkedError(val salesforceRedirectUri: String, cause: Throwable) : Exception(cause)
