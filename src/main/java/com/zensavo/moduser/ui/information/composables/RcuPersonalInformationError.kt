/*
 * A full-screen error state with a top app bar and a centred, vertically scrollable column. The
 * bar holds a title and a back button. The column holds an illustration, a description and an
 * outlined retry button, separated by 56 dp spacers. The composable holds no state of its own. It
 * lays out content and forwards the back and retry taps to the optional callbacks; when a callback
 * is null, the tap does nothing.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.button.GSOutlinePrimaryButton
import com.zensavo.moduser.ui.base.AppTheme

/**
 * Both callbacks default to null, so the screen can be shown without any handlers, for example in
 * a preview.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RcuPersonalInformationError(
    onRetry: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null
) {
    // In the column's modifier, the background comes before the padding, so the colour fills the
    // whole area, including the Scaffold insets. Both paddings are applied before verticalScroll,
    // so content scrolls inside the insets and the 48 dp side margins. On a tall screen,
    // Arrangement.Center keeps the content vertically centred.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    ComposableSingletonsRcuPersonalInformationErrorKt.titleText()
                },
                navigationIcon = {
                    IconButton(onClick = { onBackClick?.invoke() }) {
                        // The icon is drawn inside the IconButton, so a tap anywhere on the button
                        // reaches onBackClick.
                        ComposableSingletonsRcuPersonalInformationErrorKt.backNavigationIcon()
                    }
                }
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier.background(color = AppTheme.colors.backgroundMain, shape = RectangleShape)
                    .fillMaxSize(1.0f)
                    .padding(contentPadding)
                    .padding(horizontal = 48.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //Illustration
                Image(
                    painter = painterResource(R.drawable.illu_no_data),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(AppTheme.colors.contentMedium)
                )
                //Spacer
                Spacer(modifier = Modifier.size(size = 56.dp))
                //Description text
                Text(
                    text = stringResource(R.string.user_personal_info_loading_error_description),
                    color = AppTheme.colors.contentMedium,
                    textAlign = TextAlign.Center
                )
                //Spacer
                Spacer(modifier = Modifier.size(size = 56.dp))
                //Retry button
                GSOutlinePrimaryButton(text = stringResource(R.string.user_personal_info_retry), onClick = { onRetry?.invoke() })
            }
        }
    )
}
