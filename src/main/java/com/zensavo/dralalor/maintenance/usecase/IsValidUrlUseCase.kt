/*
 * Contract for checking whether a possibly null string is a web URL.
 */
package com.zensavo.dralalor.maintenance.usecase

internal interface IsValidUrlUseCase {
    operator fun invoke(url: String?): Boolean
}
