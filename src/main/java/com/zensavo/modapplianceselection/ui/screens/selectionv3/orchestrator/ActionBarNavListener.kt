/*
 * Shows the action bar's up and home button on every destination of the nav graph except the
 * summary screen, where both are turned off.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zensavo.aspitefal.R

class ActionBarNavListener(private val fragment: ApplianceSelectionV3OrchestratorFragment): NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            val x = when(destination.id){
                R.id.applianceSummaryFragment -> false
                else -> true
            }
            // If the host activity isn't an AppCompatActivity or has no support action bar,
            // nothing is changed.
            val actBar: AppCompatActivity? = fragment.activity as? AppCompatActivity
            actBar?.supportActionBar?.run {
                setDisplayHomeAsUpEnabled(x)
                setHomeButtonEnabled(x)
            }
        }
    }
