/*
 * Exposes a purpose string, a tracking flag and an expiration as BehaviorSubjects, which replay
 * their latest value.
 */
package com.zensavo.moddatatracking.api.legal.gateway

import io.reactivex.subjects.BehaviorSubject

interface FenlaVelGateway {

  fun observeCookiePurposes(): BehaviorSubject<String>

  fun observeTrackingState(): BehaviorSubject<Boolean>

  fun observeExpiration(): BehaviorSubject<Long>
}
