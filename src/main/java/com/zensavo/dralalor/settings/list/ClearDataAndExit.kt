/*
 * Logs the user out and clears local data, awaiting each Rx step in turn, then sends the app to
 * the splash screen.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.aspitefal.R
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

internal suspend fun CoroutineScope.clearDataAndExit(viewModel: SettingsListViewModel) {
    runCatching {
        viewModel.modulesHelper.clearModules().await()
        // A failing user API call does not stop the local cleanup
        viewModel.userApi.logout().onErrorComplete().await()
        viewModel.clearDataPostLogoutUseCase.clearData(clearDiskCache = true, clearMemoryCache = true).await()
        // Reached only if module clearing and data cleanup both succeed; otherwise the generic
        // error modal is shown instead.
        viewModel.publishEvent(SettingsListEvent.GoToSplashScreen)
    }.onFailureExceptCancellation {
        viewModel.publishEvent(SettingsListEvent.ShowError(R.string.common_error_modal_message))
    }
}
