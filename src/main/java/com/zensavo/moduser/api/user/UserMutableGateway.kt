/*
 * Adds writable profile fields to the read-only gateway: personal details, address fields, opt-ins
 * and session values. It also has two methods that take new tokens or a new user id. Every added
 * field is a subject that replays its latest value.
 */
package com.zensavo.moduser.api.user

import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient

interface UserMutableGateway : UserGateway {

    val title: BehaviorSubject<String>

    val birthDate: BehaviorSubject<String>

    val gender: BehaviorSubject<String>

    val avatarUrl: BehaviorSubject<String>

    fun saveTokens(newAccessToken: String,
                   newRefreshToken: String,
                   newIdToken: String)

    val preferredLocale: BehaviorSubject<String>

    /**
     * The two opt-in subjects hold Booleans, while every other subject in both gateway interfaces
     * holds a String or, for one field, an OkHttpClient.
     */
    val newsletterOptIn: BehaviorSubject<Boolean>

    val marketingOptIn: BehaviorSubject<Boolean>

    val address: BehaviorSubject<String>

    val postalCode: BehaviorSubject<String>

    val city: BehaviorSubject<String>

    val zipCode: BehaviorSubject<String>

    val preferredUnit: BehaviorSubject<String>

    fun saveUserId(newUserId: String)

    val timeZone: BehaviorSubject<String>

    val language: BehaviorSubject<String>

    val subscriptionState: BehaviorSubject<String>

    val nickname: BehaviorSubject<String>

    val profileId: BehaviorSubject<String>

    val tokenExpiration: BehaviorSubject<String>

    val loginState: BehaviorSubject<String>

    /**
     * The API manager subscription key, sent with the requests to the API manager.
     */
    val subscriptionKey: BehaviorSubject<String>

    /**
     * The HTTP client the user APIs are built with.
     */
    val profileFormDataUpdates: BehaviorSubject<OkHttpClient>
}
