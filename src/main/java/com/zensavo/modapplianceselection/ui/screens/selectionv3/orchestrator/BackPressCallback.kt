package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import androidx.activity.OnBackPressedCallback
import com.zensavo.aspitefal.R

/**
 * Enabled from creation, so it intercepts every back press while the fragment is alive.
 */
class BackPressCallback(private val fragment: ApplianceSelectionV3OrchestratorFragment): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navController = fragment.currentNavController() ?: return
        when (navController.currentDestination?.id){
            // Back is swallowed on the summary screen.
            R.id.applianceSummaryFragment -> return
            else -> {
                // When there is nothing left to pop, the callback removes itself and re-dispatches
                // back, so the activity's default handling runs instead of looping into this
                // callback.
                if(!navController.navigateUp()){
                    fragment.backCallback?.let {
                        it.isEnabled = false
                        it.remove()
                    }
                    fragment.activity?.onBackPressed()
                }
            }
        }
        // skip any loading screens left on the back stack
        while (navController.currentDestination != null){
            // Loop ends on the first destination that is not a loading screen, or once a loading
            // screen with nothing under it has handed the back press to the activity.
            when (navController.currentDestination!!.id){
                R.id.loadingFragment -> if (!navController.navigateUp()){
                    fragment.backCallback?.let {
                        it.isEnabled = false
                        it.remove()
                    }
                    fragment.activity?.onBackPressed()
                    return
                }
                else -> break
            }
        }
    }
}
