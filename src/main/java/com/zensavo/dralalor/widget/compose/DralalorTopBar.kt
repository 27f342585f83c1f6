/*
 * Draws a screen header on the main background colour: a full-width box with a centred title and
 * an optional back arrow at the start edge, then an 8 dp gap and a 1 dp divider in the outline
 * colour. The back button looks up the Activity that hosts the current context and passes it to
 * onNavigate, which finishes that Activity by default.
 */
package com.zensavo.dralalor.widget.compose

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
@Suppress("LongMethod")
internal fun DralalorTopBar(
    title: String,
    modifier: Modifier = Modifier,
    isNavigationBackVisible: Boolean = false,
    onNavigate: (Activity) -> Unit = { activity -> activity.finish() }
) {
    Column(
        modifier = modifier.background(AppTheme.currentColors.backgroundMain)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            if (isNavigationBackVisible) {
                // The lookup runs only when the arrow is visible. The !! throws during composition
                // if findActivity returns null, so the arrow can only be enabled where the context
                // leads to an Activity.
                val activity = LocalContext.current.findActivity()!!
                IconButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = { onNavigate(activity) }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
            // The 56 dp padding on both sides keeps a long title from running under the
            // start-aligned back button. It applies whether or not the arrow is shown, so the
            // title keeps the same centred width in both cases.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 16.dp)
                    .padding(horizontal = 56.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = AppTheme.currentTypography.headline
            )
        }
        // The spacer and the 1 dp box after it make up the bottom divider, drawn below the title
        // box.
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.currentColors.outline)
        )
    }
}
