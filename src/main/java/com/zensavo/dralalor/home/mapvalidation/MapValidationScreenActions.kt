package com.zensavo.dralalor.home.mapvalidation

import androidx.compose.runtime.Stable
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationUserIntent

/**
 * The map validation screen's callbacks: saving goes to the home's [onClickSaveMap], the delete
 * flow and the dialogs to the view model as its intents.
 */
@Stable
class MapValidationScreenActions(
    private val onClickSaveMap: () -> Unit,
    private val viewModel: MapValidationViewModel,
) : MapValidationActions {

    override fun onValidateTemporaryMapClicked() = onClickSaveMap()

    override fun onDeleteTemporaryMapClicked() =
        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapClicked)

    override fun onDeleteTemporaryMapConfirmAccepted() =
        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapDialogConfirmAccepted)

    override fun onDeleteTemporaryMapConfirmDenied() =
        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapDialogConfirmDenied)

    override fun onDeleteTemporaryMapErrorDismissed() =
        viewModel.onUserIntent(MapValidationUserIntent.DialogDismissed)

    override fun onDialogDismissed() = viewModel.onUserIntent(MapValidationUserIntent.DialogDismissed)
}

/**
 * The preview's callbacks: they do nothing.
 */
@Stable
class MapValidationScreenWrapperActions : MapValidationActions {
    override fun onValidateTemporaryMapClicked() = Unit
    override fun onDeleteTemporaryMapClicked() = Unit
    override fun onDeleteTemporaryMapConfirmAccepted() = Unit
    override fun onDeleteTemporaryMapConfirmDenied() = Unit
    override fun onDeleteTemporaryMapErrorDismissed() = Unit
    override fun onDialogDismissed() = Unit
}
