/*
 * Declares a callable use case that emits one CookiesValidity verdict, VALID or INVALID.
 */
package com.zensavo.moddatatracking.api.legal.usecase

import io.reactivex.internal.operators.single.SingleFlatMap

internal interface CheckCookiesValidityUseCase {

  operator fun invoke(): SingleFlatMap<Boolean, CookiesValidity>

  enum class CookiesValidity {
    VALID,
    INVALID
  }
}
