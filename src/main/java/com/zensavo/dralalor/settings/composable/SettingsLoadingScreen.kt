/*
 * Shows a loading state for settings: a looping Lottie animation centered in the body of the
 * shared settings scaffold, which also shows the given title.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zensavo.dralalor.utils.LottieUtils
import com.zensavo.aspitefal.R

@Composable
fun SettingsLoadingScreen(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Loading is asynchronous, so the composition is null at first and the animation draws nothing
    // until the raw resource is parsed.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.anim_setting_loader))
    SettingsScaffold(title = title, modifier = modifier) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column {
                // Speed is read from the current context, and the animation repeats until it
                // leaves composition.
                LottieAnimation(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                    speed = LottieUtils.animationSpeed(LocalContext.current),
                )
            }
        }
    }
}
