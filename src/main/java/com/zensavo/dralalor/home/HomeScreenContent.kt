/*
 * Renders the home screen from state values and callbacks fixed at construction: a top bar above
 * an animated body, with three toasts drawn over them inside a Box. The class keeps no state of
 * its own. Every tap or dismissal goes back out through the constructor lambdas, so the caller
 * decides what each one does. Each toast slot turns its own toast state into either a hidden toast
 * or a visible one built with CustomToastViewConfiguration.Builder. All three toasts share the
 * same bottom alignment and 80.dp padding, so if several are visible at once they overlap, and the
 * later one in code draws on top.
 */
package com.zensavo.dralalor.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.home.HomeContract.HomeErrorToastState
import com.zensavo.dralalor.home.HomeContract.HomeInfoToastState
import com.zensavo.dralalor.home.HomeContract.HomeRecognizedObjectToastState
import com.zensavo.dralalor.home.hometopbar.composable.homeTopBarScreen
import com.zensavo.dralalor.widget.customToast.CustomToast
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import com.zensavo.aspitefal.R.attr
import com.zensavo.aspitefal.R.drawable
import com.zensavo.aspitefal.R.string

/**
 * All properties are read-only, so showing new state means building a new instance and invoking it
 * again during composition.
 */
internal class HomeScreenContent(
    private val errorToastState: HomeContract.HomeErrorToastState,
    private val errorAction: (Int, Boolean) -> Unit,
    private val errorDismiss: () -> Unit,
    private val infoToastState: HomeContract.HomeInfoToastState,
    private val infoDismiss: () -> Unit,
    private val recognizedObjectToastState: HomeContract.HomeRecognizedObjectToastState,
    private val recognizedObjectDismiss: () -> Unit,
    private val recognizedObjectDetailClick: () -> Unit,
    private val onTopBarClick: () -> Unit,
    private val topBarEnabled: Boolean,
    private val viewState: HomeContract.HomeViewState,
    private val onCloseClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onAddProductClick: () -> Unit,
    private val onMapSelected: (String) -> Unit,
    private val onSwitchProductClick: () -> Unit,
    private val onProductSelected: (String) -> Unit,
    private val onMapValidationDone: () -> Unit,
) {

    /**
     * Declared as a composable operator, so a built instance is rendered by calling it like a
     * function.
     */
    @Composable
    operator fun invoke() {
        // The Box lets the toasts below overlay the column and align themselves to its bottom
        // centre.
        Box {
            Column {
                // Forwards the click callback and the enabled flag, and passes null for the two
                // trailing positional arguments.
                homeTopBarScreen(
                    clickAction = onTopBarClick,
                    enabled = topBarEnabled,
                    null,
                    null,
                )
                // contentKey is the state's class, so a new state of the same class recomposes in
                // place without animating. For example, two successive instances of one class
                // share a key, and only a change to a different class triggers the fade. Both
                // lambdas are remembered so the same instances are reused across recompositions.
                AnimatedContent(
                    targetState = viewState,
                    transitionSpec = remember<AnimatedContentTransitionScope<HomeContract.HomeViewState>.() -> ContentTransform> {
                        { fadeIn() togetherWith fadeOut() }
                    },
                    label = "Transition HomeInactive/HomeActive/MapValidation",
                    contentKey = remember<(HomeContract.HomeViewState) -> Any> { { it::class } },
                ) { state ->
                    HomeScreenStateContent(
                        viewState = state,
                        onCloseClick = onCloseClick,
                        onSettingsClick = onSettingsClick,
                        onAddProductClick = onAddProductClick,
                        onMapSelected = onMapSelected,
                        onSwitchProduct = onSwitchProductClick,
                        onProductSelected = onProductSelected,
                        onMapValidationDone = onMapValidationDone,
                    )
                }
            }

            // The when binds the state to a local so each branch reads properties such as
            // alertCode and isClickable from the narrowed type.
            CustomToast(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 80.dp),
                customToastComposableVisibility = when (val errorToastStateResolved = errorToastState) {
                    is HomeErrorToastState.Hidden -> CustomToastComposableVisibility.Hidden
                    is HomeErrorToastState.Warning -> {
                        // A warning uses the info icon and can be dismissed by the user.
                        CustomToastComposableVisibility.Visible(
                            model = CustomToastViewConfiguration.Builder(
                                code = errorToastStateResolved.alertCode,
                                icon = drawable.ic_navigation_info,
                                message = errorToastStateResolved.description.resolve(resources = LocalResources.current),
                            ).apply {
                                dismissible = true
                                onDismiss = { errorDismiss() }
                                clickable = errorToastStateResolved.isClickable
                                // Forwards the value the toast passes to onClick together with
                                // true, which lets errorAction tell a warning click from an error
                                // click.
                                onClick = { errorAction(it, true) }
                            }.build(),
                        )
                    }
                    is HomeErrorToastState.Error -> {
                        // An error uses the error icon, and the flag passed to errorAction is
                        // false.
                        CustomToastComposableVisibility.Visible(
                            model = CustomToastViewConfiguration.Builder(
                                code = errorToastStateResolved.alertCode,
                                icon = drawable.ic_navigation_error,
                                message = errorToastStateResolved.description.resolve(resources = LocalResources.current),
                            ).apply {
                                // No dismiss handler is set for errors, so the toast only goes
                                // away when errorToastState changes to Hidden.
                                dismissible = false
                                onDismiss = null
                                clickable = errorToastStateResolved.isClickable
                                onClick = { errorAction(it, false) }
                            }.build(),
                        )
                    }
                },
            )

            // The info toast always uses code 0, because neither of its states carries an alert
            // code.
            CustomToast(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 80.dp),
                customToastComposableVisibility = when (val infoToastStateResolved = infoToastState) {
                    is HomeInfoToastState.Hidden -> CustomToastComposableVisibility.Hidden
                    is HomeInfoToastState.MapSaved -> {
                        // The text of a saved map is a fixed string resource, and dismissing the
                        // toast calls infoDismiss.
                        CustomToastComposableVisibility.Visible(
                            model = CustomToastViewConfiguration.Builder(
                                code = 0,
                                icon = drawable.ic_check_filled_success,
                                message = stringResource(string.home_exploration_validation_map_toast),
                            ).apply {
                                dismissible = true
                                onDismiss = { infoDismiss() }
                            }.build(),
                        )
                    }
                    is HomeInfoToastState.StartCleanError -> {
                        // Resolves the message through the context's resources instead of
                        // LocalResources, which the error toast uses. Both are read during
                        // composition.
                        val context = LocalContext.current
                        CustomToastComposableVisibility.Visible(
                            model = CustomToastViewConfiguration.Builder(
                                code = 0,
                                icon = drawable.ic_navigation_info,
                                message = infoToastStateResolved.message.resolve(context.resources),
                            ).apply {
                                dismissible = true
                                onDismiss = { infoDismiss() }
                            }.build(),
                        )
                    }
                },
            )

            // Icon and label come from the selected recognized object, so this toast's content
            // changes with that object.
            CustomToast(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 80.dp),
                customToastComposableVisibility = when (val recognizedObjectToastStateResolved = recognizedObjectToastState) {
                    is HomeRecognizedObjectToastState.Hidden -> CustomToastComposableVisibility.Hidden
                    is HomeRecognizedObjectToastState.Visible -> {
                        CustomToastComposableVisibility.Visible(
                            model = CustomToastViewConfiguration
                                .Builder(
                                    code = 0,
                                    icon = recognizedObjectToastStateResolved.selectedRecognizedObject.iconResId,
                                    message = stringResource(
                                        id = recognizedObjectToastStateResolved.selectedRecognizedObject.nameResId,
                                    ),
                                )
                                .apply {
                                    // Only this toast sets a tint, taken from a theme attribute
                                    // rather than a fixed colour.
                                    tintColor = attr.gs_content_color_main
                                    dismissible = true
                                    onDismiss = { recognizedObjectDismiss() }
                                    // Adds a detail button. Its click goes to
                                    // recognizedObjectDetailClick, which is separate from the
                                    // dismiss path through recognizedObjectDismiss.
                                    showButton = true
                                    buttonText = stringResource(string.map_object_recognition_detail_button)
                                    onButtonClick = { recognizedObjectDetailClick() }
                                }
                                .build(),
                        )
                    }
                },
            )
        }
    }
}
