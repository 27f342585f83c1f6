/*
 * Defines an invokable contract that supplies a string asynchronously as an RxJava Single, plus a
 * fallback object.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase

import io.reactivex.Single

interface GetSavUrlUseCase {
    operator fun invoke(): Single<String>

    object DefaultImpl : GetSavUrlUseCase {
        override fun invoke(): Single<String> = Single.just("")
    }
}
