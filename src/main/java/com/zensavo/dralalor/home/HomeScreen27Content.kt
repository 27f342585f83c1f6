package com.zensavo.dralalor.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.zensavo.dralalor.home.homeloaded.HomeLoadedScreenWithDefaults
import com.zensavo.dralalor.home.homeloading.HomeLoadingScreen
import com.zensavo.dralalor.home.mapvalidation.MapValidationScreenWrapper

/**
 * Content lambda for animated state changes that picks the screen for each view state and passes
 * the callbacks through.
 */
class HomeScreen27Content(private val onCloseClick: () -> Unit,
                          private val onSettingsClick: () -> Unit,
                          private val onAddProductClick: () -> Unit,
                          private val onMapSelected: (Long) -> Unit,
                          private val onSwitchProductClick: () -> Unit,
                          private val onProductSelected: (String) -> Unit,
                          private val onMapValidationDone: () -> Unit) :
        @Composable AnimatedContentScope.(HomeContract.HomeViewState) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, newViewState: HomeContract.HomeViewState) {
        // The when has no else branch, so a new view state subtype fails compilation until it is
        // handled here. The loading state takes no callbacks, and map validation only needs
        // onMapValidationDone.
        when (newViewState) {
            is HomeContract.HomeViewState.Loading -> HomeLoadingScreen()
            is HomeContract.HomeViewState.Loaded -> HomeLoadedScreenWithDefaults(onCloseClick, onSettingsClick, onAddProductClick, onMapSelected, onSwitchProductClick, onProductSelected)
            is HomeContract.HomeViewState.MapValidation -> MapValidationScreenWrapper(onMapValidationDone)
        }
    }
}
