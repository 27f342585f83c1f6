package com.zensavo.moddatatracking.api.legal.usecase

import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.gateway.LegalGateway

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

internal class CheckCookiesValidityUseCaseImpl(
  private val legalRepository: LegalRepository,
  private val legalGateway: LegalGateway,
) : CheckCookiesValidityUseCase {

  override fun invoke(): SingleFlatMap<Boolean, CheckCookiesValidityUseCase.CookiesValidity> {
    val localTrackersSelection = legalRepository.loadTrackers().toObservable()
    // The selection the gateway holds now: a new user has none yet, and waiting for one would never end
    val remoteTrackersSelection = Observable.just(legalGateway.observeTrackers().value?.toList().orEmpty())

    // Cookies count as present when either the local or the remote selection holds trackers; if
    // the zip emits nothing, true is assumed.
    val hasCookiesObservable = Observable.zip(
        localTrackersSelection,
        remoteTrackersSelection,
        BiFunction { local: List<Tracker>, remote: List<Tracker> -> local.isNotEmpty() || remote.isNotEmpty() }
    ).first(true)
        .toObservable()

    // The stored selection is the latest when it was given for the legal version the
    // configuration announces; none stored (empty) is not.
    val isLocalVersionLatestObservable = legalRepository.fetchLegalVersion()
        .zipWith(legalGateway.observeLegalVersion().first(""),
            BiFunction { stored: String, current: String -> stored.isNotEmpty() && stored == current })
        .toObservable()

    // Consent is valid only when cookies are present and the local legal version is the latest; an
    // empty zip falls back to false.
    val isCookiesValid = Observable.zip(
        hasCookiesObservable,
        isLocalVersionLatestObservable,
        BiFunction { hasCookies: Boolean, isLocalVersionLatest: Boolean ->
          hasCookies && isLocalVersionLatest
        }
    ).first(false)

    // Maps the boolean onto the enum, so true gives VALID and any other value gives INVALID.
    return SingleFlatMap<Boolean, CheckCookiesValidityUseCase.CookiesValidity>(
        isCookiesValid,
        Function<Boolean, Single<CheckCookiesValidityUseCase.CookiesValidity>> {
          if (it == true) {
            Single.just(CheckCookiesValidityUseCase.CookiesValidity.VALID)
          } else {
            Single.just(CheckCookiesValidityUseCase.CookiesValidity.INVALID)
          }
        }
    )
  }
}
