/*
 * Read side of the user's session and profile values, each held as a subject that replays its
 * latest value. UserApiImpl combines these subjects to build URLs.
 */
package com.zensavo.moduser.api.user

import com.jakewharton.rxrelay2.Relay
import io.reactivex.subjects.BehaviorSubject

interface UserGateway {

    val userId: BehaviorSubject<String>

    val countryCode: BehaviorSubject<String>

    val refreshToken: BehaviorSubject<String>

    val locale: BehaviorSubject<String>

    val sessionState: BehaviorSubject<String>

    val idToken: BehaviorSubject<String>

    val appSettings: BehaviorSubject<String>

    val accessToken: BehaviorSubject<String>

    val email: BehaviorSubject<String>

    val firstName: BehaviorSubject<String>

    val connectionState: BehaviorSubject<String>

    val lastName: BehaviorSubject<String>

    val phoneNumber: BehaviorSubject<String>

    /**
     * UserApiImpl clears its cached profile on each emission of this relay.
     */
    val tokenRelay: Relay<Unit>

    val country: BehaviorSubject<String>
}
