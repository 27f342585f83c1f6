/*
 * Renders a pairing error as an alert by copying PairingAlertStepByStepData into the content
 * library's AlertStepByStepData and handing it to AlertStepByStepContent. The error icon and the
 * 64 dp bottom padding are fixed here, so alerts shown through this implementation differ only in
 * their data.
 */
package com.zensavo.dralalor.pairingoverwifi

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepContent
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorUIInterface
import com.zensavo.modpairingiotcore.error.model.PairingAlertStepByStepData

class DralalorStepByStepPairingErrorUIInterface : StepByStepPairingErrorUIInterface {

    @Composable
    override fun displayPairingAlert(
        stepByStepData: PairingAlertStepByStepData,
        onLinkClicked: (Uri) -> Unit,
        modifier: Modifier
    ) {
        // The conversion mirrors the data interface's mapping in reverse and runs again on each
        // recomposition, since it is not remembered; link clicks go straight to the caller's
        // onLinkClicked.
        AlertStepByStepContent(
            stepByStepData = AlertStepByStepData(
                title = stepByStepData.title,
                description = stepByStepData.description,
                steps = stepByStepData.steps.map { step ->
                    AlertStepByStepData.Step(
                        description = step.description,
                        link = step.link?.let { link ->
                            AlertStepByStepData.Step.Link(
                                uri = link.uri,
                                title = link.title
                            )
                        },
                        imageUri = step.imageUri,
                        videoUri = step.videoUri
                    )
                }
            ),
            onClickStepLink = onLinkClicked,
            modifier = modifier,
            iconRes = R.drawable.ic_error_filled,
            contentPadding = PaddingValues(bottom = 64.dp),
        )
    }
}
