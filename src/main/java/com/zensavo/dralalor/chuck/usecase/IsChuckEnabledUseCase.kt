/*
 * Answers whether Chucker is enabled; it is called like a function through invoke.
 */
package com.zensavo.dralalor.chuck.usecase

interface IsChuckEnabledUseCase {
    operator fun invoke(): Boolean
}
