/*
 * Hosts the personal-information form as a Compose screen backed by an MVI view model. Every
 * button press and field edit becomes a user intent sent through viewModel.onUserIntent. The view
 * model answers with state, which is collected inside setContent, and with one-off events, which
 * handleEvent handles. Two Compose MutableState flags held on the activity carry the save-error
 * and discard-changes dialogs between handleEvent, which runs outside composition, and the
 * composition that shows them. The brand theme and the back callback are installed in onCreate
 * before setContent runs.
 */
package com.zensavo.moduser.ui.information

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.view.activity.AbsMviActivity
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import com.zensavo.moduser.ui.base.AppTheme
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonInfoState
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationEvent
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationEvent.GoToPreviousScreen
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationEvent.GoToUrl
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationEvent.ShowSaveErrorDialog
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ManageDataClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.BackClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ShowMoreClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveDataClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupDismissed
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupRetryClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupDisplayed
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.LoadingErrorRetryClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.BirthdateValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.FirstnameValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.GenderValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.HouseholdNumberValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.LastnameValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.UsernameValueChanged
import com.zensavo.moduser.ui.information.composables.RcuPersonalInformationScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import timber.log.Timber

/**
 * Activity that show personal informations of the user.
 */
class RcuPersonalInformationActivity :
    AbsMviActivity<RcuPersonalInformationUserIntent, RcuPersonInfoState, RcuPersonalInformationEvent>() {

    /**
     * Both are injected lazily by Koin, so they resolve on first access, which happens in onCreate
     * and in the composition.
     */
    private val brandService: GSBrandService by inject()
    private val composeThemeUseCase: GetComposeThemeUseCase by inject()

    /**
     * Dialog visibility lives on the activity rather than inside the composition so that
     * handleEvent, which runs outside Compose, can open a dialog; setting true recomposes the
     * block in setContent that reads the flag.
     */
    private val saveErrorDialogVisible = mutableStateOf(false)
    private val ignoreChangesDialogVisible = mutableStateOf(false)

    /**
     * ViewModel handling user intents.
     */
    override val viewModel by viewModel<RcuPersonalInformationViewModel>(
        // Whether the form is editable (a premium app) is the launch URI's EXTRA_IS_APP_PREMIUM (false
        // without it), as RcuPersonalInformationUserIntentCallback (kind 0) builds the parameters.
        parameters = { RcuPersonalInformationUserIntentCallback(this, 0).invoke() as ParametersHolder }
    )

    override fun handleEvent(event: RcuPersonalInformationEvent) {
        when (event) {
            is GoToPreviousScreen -> {
                // The order of the branches matters: a request already flagged to ignore
                // modifications finishes before any change check. For example, after the first
                // name is edited and back is pressed, the flag is false and hasChanges() is true,
                // so the discard dialog opens; if the view model then answers with the flag set,
                // the first branch closes the screen.
                when {
                    // The changes are saved or discarded: the screen closes. (Going back through the
                    // dispatcher re-entered the view model without the flag, so discarded changes
                    // opened the dialog again and the screen never closed.)
                    event.ignoreModification -> finish()
                    // hasChanges() is read when the event arrives; when it returns false, the
                    // screen closes without asking.
                    viewModel.formManager.hasChanges() -> ignoreChangesDialogVisible.value = true
                    else -> finish()
                }
            }
            // This only raises the flag; the composition then shows the dialog and, through its
            // LaunchedEffect, reports SaveErrorPopupDisplayed to the view model.
            ShowSaveErrorDialog -> {
                saveErrorDialogVisible.value = true
            }
            is GoToUrl -> {
                // Uri.parse does no validation, so the URL is handed to whichever app handles
                // ACTION_VIEW exactly as the event carries it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                // The API key travels in the Browser.EXTRA_HEADERS bundle, which holds extra HTTP
                // request headers for the page load, under the header name ApiKey.
                val headers = Bundle().apply {
                    putString("ApiKey", event.apiKey)
                }
                intent.putExtra(Browser.EXTRA_HEADERS, headers)
                // Checking resolveActivity first avoids the ActivityNotFoundException that
                // startActivity throws when no app can handle the intent; in that case the failure
                // is only logged and the screen stays open.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Timber.e("RCU Personal Infos # Can't open a WebPage with url ${event.url}: No Intent available to handle action")
                }
            }
        }
    }

    /**
     * Left empty because the state is drawn by the composition in onCreate, which collects
     * stateFlow itself.
     */
    override fun render(state: RcuPersonInfoState) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The brand theme must be set before its attribute is resolved and before setContent,
        // because resolveThemeAttrData reads gs_background_color_main from the activity's current
        // theme for setEdgeToEdgeStyle; without a custom theme, neither call is made.
        if (brandService.isCustomThemeEnabled) {
            val themeResId = brandService.themeResId
            setTheme(themeResId)
            setEdgeToEdgeStyle(
                CharteUtils.resolveThemeAttrData(
                    this@RcuPersonalInformationActivity,
                    R.attr.gs_background_color_main
                )
            )
        }

        // Routes the system back gesture through the same BackClicked intent as the on-screen back
        // button, so both go through the same unsaved-changes check; passing this activity as
        // owner removes the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onUserIntent(
                BackClicked(
                    ignoreModification = false
                )
            )
        }
        // The screen is drawn entirely by Compose; hiding the action bar keeps a bar supplied by
        // the theme from appearing above it.
        supportActionBar?.hide()

        setContent {
            // collectAsStateWithLifecycle stops collecting while the activity is below STARTED and
            // resumes with the latest state.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            // remember returns the activity's own MutableState objects, so writes from handleEvent
            // and from the dialog buttons change the same flags.
            val saveErrorDialogState = remember { saveErrorDialogVisible }
            val ignoreChangesDialogState = remember { ignoreChangesDialogVisible }
            // Dark mode is fixed off; only the theme returned by composeThemeUseCase varies.
            AppTheme(darkTheme = false, theme = composeThemeUseCase()) {
                if (saveErrorDialogState.value) {
                    // Sent once each time the dialog enters composition.
                    LaunchedEffect(Unit) {
                        viewModel.onUserIntent(SaveErrorPopupDisplayed)
                    }
                    // Both buttons hide the dialog before sending intents. Retry sends
                    // SaveDataClicked before SaveErrorPopupRetryClicked, so the save starts first;
                    // if ShowSaveErrorDialog arrives again, the flag goes back to true, the dialog
                    // re-enters composition and SaveErrorPopupDisplayed is sent once more.
                    GSAlertDialogSimple(
                        title = stringResource(R.string.user_personal_info_saving_error_title),
                        text = stringResource(R.string.user_personal_info_saving_error_description),
                        positiveButtonText = stringResource(R.string.user_personal_info_retry),
                        negativeButtonText = stringResource(R.string.user_personal_info_back),
                        onNegative = {
                            saveErrorDialogState.value = false
                            viewModel.onUserIntent(SaveErrorPopupDismissed)
                        },
                        onPositive = {
                            saveErrorDialogState.value = false
                            viewModel.onUserIntent(SaveDataClicked)
                            viewModel.onUserIntent(SaveErrorPopupRetryClicked)
                        }
                    )
                }
                // The positive button and an outside dismissal only close the dialog and leave the
                // edits in place; the negative button resends the back request with
                // ignoreModification set to true, so a GoToPreviousScreen carrying that flag
                // finishes the activity.
                if (ignoreChangesDialogState.value) {
                    GSAlertDialogSimple(
                        title = stringResource(id = R.string.user_personal_info_ignore_changes_title),
                        text = stringResource(id = R.string.user_personal_info_ignore_changes_description),
                        positiveButtonText = stringResource(R.string.user_personal_info_ignore_return),
                        negativeButtonText = stringResource(R.string.user_personal_info_ignore_ignore),
                        onNegative = {
                            ignoreChangesDialogState.value = false
                            viewModel.onUserIntent(
                                BackClicked(
                                    ignoreModification = true
                                )
                            )
                        },
                        onPositive = {
                            ignoreChangesDialogState.value = false
                        },
                        onDismiss = {
                            ignoreChangesDialogState.value = false
                        }
                    )
                }

                // Each FormActionLambda entry maps one UI callback to exactly one user intent and
                // passes its arguments through unchanged; the on-screen back uses
                // ignoreModification = false, the same as the system back callback. The cast
                // throws if stateFlow emits anything other than RcuPersonInfoState.
                RcuPersonalInformationScreen(
                    model = viewModel,
                    state = state as RcuPersonInfoState,
                    onButtonRetryClick = {
                        viewModel.onUserIntent(LoadingErrorRetryClicked)
                    },
                    lambda = FormActionLambda(
                        onBackClick = {
                            viewModel.onUserIntent(
                                BackClicked(
                                    ignoreModification = false
                                )
                            )
                        },
                        onSaveClick = {
                            viewModel.onUserIntent(SaveDataClicked)
                        },
                        onShowMoreClick = { faqUrl, apiKey ->
                            viewModel.onUserIntent(ShowMoreClicked(faqUrl = faqUrl, apiKey = apiKey))
                        },
                        onManageDataClick = { accountUrl, apiKey ->
                            viewModel.onUserIntent(ManageDataClicked(accountUrl = accountUrl, apiKey = apiKey))
                        },
                        onUsernameChanged = {
                            viewModel.onUserIntent(UsernameValueChanged(it))
                        },
                        onFirstnameChanged = {
                            viewModel.onUserIntent(FirstnameValueChanged(it))
                        },
                        onLastnameChanged = {
                            viewModel.onUserIntent(LastnameValueChanged(it))
                        },
                        onBirthdateChanged = {
                            viewModel.onUserIntent(BirthdateValueChanged(it))
                        },
                        onGenderChanged = {
                            viewModel.onUserIntent(GenderValueChanged(it))
                        },
                        onHouseholdNumberChanged = { oldValue, newValue ->
                            viewModel.onUserIntent(
                                HouseholdNumberValueChanged(
                                    oldValue,
                                    newValue
                                )
                            )
                        }
                    )
                )
            }
        }
    }
}
