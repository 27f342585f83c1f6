package com.zensavo.dralalor.settings.composable

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

/**
 * A scaffold for settings screens that provides a consistent structure with a top bar and content area.
 *
 * This component provides a reusable layout for settings screens, including:
 * - A top bar with title and optional back button
 * - Content area padded by the scaffold's inner padding
 *
 * The content is automatically wrapped in a surface with the theme's background color.
 *
 * @param title The title to be displayed in the top bar
 * @param modifier Optional modifier applied to the content surface
 * @param showBackButton Whether to show the back button in the top bar (defaults to true)
 * @param onBack Callback triggered when the back button is clicked, receives the current activity
 * @param content The main content of the screen, provided as a composable lambda
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScaffold(
    title: String,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    onBack: (Activity?) -> Unit = { it?.finish() },
    content: @Composable () -> Unit,
) {
    // The activity is looked up inside the top bar slot and captured by the click lambda, so
    // onBack receives it even when the context is not an Activity, in which case it gets null and
    // the default handler does nothing.
    Scaffold(
        topBar = {
            val activity = LocalContext.current.findActivity()
            SettingsTopBar(
                title = title,
                showBackButton = showBackButton,
                onBackClick = { onBack(activity) }
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = modifier.padding(innerPadding),
                color = AppTheme.currentColors.background,
            ) {
                // The caller's modifier goes on the Surface together with the scaffold padding, so
                // content never sits under the top bar whatever the modifier adds.
                content()
            }
        }
    )
}

/**
 * A top bar for settings screens that displays the title and optional back button.
 *
 * This component provides a consistent top bar implementation with:
 * - The title in the bar
 * - An optional back button with accessibility support
 * - The theme's background color as container color
 *
 * @param title The title text to be displayed
 * @param showBackButton Whether to show the back button
 * @param onBackClick Callback triggered when the back button is clicked
 * @param modifier Optional modifier for the back button
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(
    title: String,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Resolved outside the semantics block because stringResource is composable and cannot be
    // called from that non-composable lambda.
    val backButtonDescription = stringResource(
        R.string.accessibility_back_button_android
    )

    // The bar's container uses the same background color as the content Surface, so bar and body
    // read as one continuous area.
    val colors = AppTheme.currentColors
    TopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme.currentTypography.body,
            )
        },
        navigationIcon = {
            if (showBackButton) {
                IconButton(
                    onClick = onBackClick,
                    modifier = modifier
                        .semantics(mergeDescendants = true) {
                            // The button carries the spoken label and merges its children, so the
                            // icon below needs no description of its own and is announced once as
                            // a single back control.
                            contentDescription = backButtonDescription
                        }
                ) {
                    // contentDescription is null on purpose; a second label here would make screen
                    // readers read the back action twice.
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = AppTheme.currentColors.icon
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
    )
}
