package com.zensavo.modpairingiotcore.error

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zensavo.modpairingiotcore.error.model.PairingAlertStepByStepData

/**
 * Shows the app's step-by-step help for a pairing error; a tapped link is handed to [onLinkClicked].
 */
interface StepByStepPairingErrorUIInterface {
    @Composable
    fun displayPairingAlert(stepByStepData: PairingAlertStepByStepData, onLinkClicked: (Uri) -> Unit, modifier: Modifier)
}
