/*
 * Declares the contract for producing a debug report body as text.
 */
package com.zensavo.dralalor.debug.page.actions.data

import io.reactivex.Single

interface GenerateDebugReportBodyUseCase {
    operator fun invoke(): Single<String>
}
