/*
 * Asks the repository on every call, so the answer is never cached.
 */
package com.zensavo.dralalor.chuck.usecase

import com.zensavo.dralalor.chuck.data.ChuckRepository

class IsChuckEnabledUseCaseImpl(
    private val repository: ChuckRepository
) : IsChuckEnabledUseCase {

    override fun invoke(): Boolean = repository.isEnabled()
}
