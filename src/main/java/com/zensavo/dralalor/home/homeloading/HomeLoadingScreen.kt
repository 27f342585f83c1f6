/*
 * Loading screen that shows a robot preview image above a progress spinner, centred in all the
 * space it is given.
 */
package com.zensavo.dralalor.home.homeloading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.home.robotimage.composable.RobotImagePreview

@Composable
fun HomeLoadingScreen(modifier: Modifier = Modifier) {
    // The outer box ignores the caller's modifier and always fills the available space, so the
    // content stays centred whatever modifier is passed.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The caller's modifier applies only to this column, which holds the image and the spinner
        // 8 dp apart.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RobotImagePreview(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            // The 64 dp horizontal inset, against the 16 dp inset on the image, keeps the spinner
            // narrower than the preview.
            CircularProgressIndicator(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp))
        }
    }
}
