package com.zensavo.modpairingiotcore.extension

import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

/**
 * Plays the raw Lottie animation [animationResId], repeated [repeatCount] times (-1: forever).
 */
fun LottieAnimationView.setupAnimation(@RawRes animationResId: Int, repeatCount: Int) {
    setAnimation(animationResId)
    this.repeatCount = repeatCount
    playAnimation()
}
