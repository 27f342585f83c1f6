/*
 * Chooses between the error view and the form content for the personal-information screen from one
 * state object. For the content, it takes the FAQ URL, account URL and API key out of the
 * environment state. When the state reports an error, the view model is told once that the error
 * view was shown, and the retry and back actions are handed on unchanged. The view model and the
 * action lambda are both optional, so a preview can render the screen without either.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import com.zensavo.moduser.ui.information.FormActionLambda
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel

@Composable
fun RcuPersonalInformationScreen(
    model: RcuPersonalInformationViewModel? = null,
    state: RcuPersonalInformationContract.RcuPersonInfoState,
    onButtonRetryClick: () -> Unit,
    lambda: FormActionLambda? = null
) {
    // The environment values are only known once the environment data has been fetched
    val faqUrl = state.envState.let {
        // Any other environment state, such as Empty in the error preview, gives an empty string
        // rather than null, so the content always gets a non-null value.
        if (it is RcuPersonalInformationContract.RcuPersonInfoState.EnvState.DataFetched) it.faqUrl else ""
    }
    val accountUrl = state.envState.let {
        if (it is RcuPersonalInformationContract.RcuPersonInfoState.EnvState.DataFetched) it.accountUrl else ""
    }

    val apiKey = state.envState.let {
        if (it is RcuPersonalInformationContract.RcuPersonInfoState.EnvState.DataFetched) it.apiKey else ""
    }

    // isError takes priority over isLoading: when both are true, the error view is shown and the
    // content, with its loading flag, is not composed.
    if (state.isError) {
        // Runs once each time the error view enters the composition, so the intent is sent once
        // per error.
        LaunchedEffect(Unit) {
            // When model is null, as in the previews, no intent is sent.
            model?.onUserIntent(RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ErrorScreenDisplayed)
        }
        // When no lambda is given, the back action is passed as null.
        RcuPersonalInformationError(
            onRetry = onButtonRetryClick,
            onBackClick = lambda?.onBackClick
        )
    } else {
        RcuPersonalInformationContent(
            profileState = state.profileState,
            faqUrl = faqUrl,
            accountUrl = accountUrl,
            apiKey = apiKey,
            isLoading = state.isLoading,
            isPremium = state.isPremium,
            lambda = lambda
        )
    }
}

@Preview
@Composable
fun RcuPersonalInformationScreenErrorPreview() {
    // Renders the error branch only, so the profile and environment values in this state are never
    // shown.
    Surface {
        RcuPersonalInformationScreen(
            state = RcuPersonalInformationContract.RcuPersonInfoState(
                profileState = RcuPersonalInformationContract.RcuPersonInfoState.ProfileState(),
                envState = RcuPersonalInformationContract.RcuPersonInfoState.EnvState.Empty,
                isPremium = false,
                isLoading = false,
                isError = true
            ),
            onButtonRetryClick = {}
        )
    }
}

@Preview
@Composable
fun RcuPersonalInformationScreenSuccessPreview() {
    Surface {
        RcuPersonalInformationScreen(
            state = TODO("Verifier avec l'equipe"),
            onButtonRetryClick = {}
        )
    }
}
