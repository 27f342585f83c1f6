/*
 * Picks the splash-screen configuration this build uses.
 */
package com.zensavo.dralalor.splashscreen

import com.zensavo.dralalor.theme.SmartForceSplashscreenConfig

val splashscreenConfig = SmartForceSplashscreenConfig.TefalHpc
