/*
 * Maps a boolean onto the repository's separate enable and disable calls, so callers can pass a
 * toggle state directly.
 */
package com.zensavo.dralalor.chuck.usecase

import com.zensavo.dralalor.chuck.data.ChuckRepository

class UpdateChuckEnablingUseCaseImpl(
    private val repository: ChuckRepository
) : UpdateChuckEnablingUseCase {

    override fun setEnabled(enabled: Boolean) {
        if (enabled) repository.enableChucker() else repository.disableChucker()
    }
}
