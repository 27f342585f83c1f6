package com.zensavo.moddatatracking.api.legal.usecase

import com.zensavo.moddatatracking.api.legal.LegalRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

internal class CheckCookiesValidityUseCaseImpl(
  private val legalRepository: LegalRepository,
) : CheckCookiesValidityUseCase {

  override fun invoke(): SingleFlatMap<Boolean, CheckCookiesValidityUseCase.CookiesValidity> {
    val localTrackersSelection = legalRepository.loadTrackers().toObservable()
    val remoteTrackersSelection = legalRepository.observeTrackers().toObservable()

    // Cookies count as present when either the local or the remote selection is true; if the zip
    // emits nothing, true is assumed.
    val hasCookiesObservable = Observable.zip(
        localTrackersSelection,
        remoteTrackersSelection,
        BiFunction { local: Boolean, remote: Boolean -> local || remote }
    ).first(true)
        .toObservable()

    // A null legal version result counts as not latest, since only an exact true passes.
    val isLocalVersionLatestObservable = legalRepository.fetchLegalVersion()
        .map { it == true }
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
