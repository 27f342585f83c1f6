/*
 * Maps app theme colour attributes onto Lottie animation layers and adapts playback speed to a
 * system setting. createDynamicProperties gets ten colour properties from createColorProperty and
 * bundles them with rememberLottieDynamicProperties. Each property resolves a theme attribute into
 * a colour filter and applies it to the layers named by a marker key such as [accent-main], so
 * matching layers take the current theme's colours. Both builders are composables and can only run
 * during composition, because each of them calls remember. animationSpeed is a plain function that
 * reads the global animator duration scale.
 */
package com.zensavo.dralalor.utils

import android.content.Context
import android.provider.Settings
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.model.KeyPath
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

class LottieUtils {
    companion object {
        /**
         * Only layers whose key path contains one of these markers are recoloured. Other layers
         * keep the colours stored in the animation file.
         */
        @Composable
        fun createDynamicProperties(context: Context): LottieDynamicProperties =
            rememberLottieDynamicProperties(
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_content_color_main,
                    key = "[content-main]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_content_color_light,
                    key = "[content-light]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_content_color_medium,
                    key = "[content-medium]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_background_color_main,
                    key = "[background-main]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_background_color_complementary,
                    key = "[background-complementary]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_accent_color_main,
                    key = "[accent-main]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_accent_color_medium,
                    key = "[accent-medium]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_accent_color_light,
                    key = "[accent-light]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_accent_color_reverse,
                    key = "[accent-reverse]"
                ),
                createColorProperty(
                    context = context,
                    colorAttr = R.attr.gs_state_connection_color_main,
                    key = "[connexion-main]"
                ),
            )

        @Composable
        fun createColorProperty(context: Context, @AttrRes colorAttr: Int, key: String): LottieDynamicProperty<*> {
            // The colour is read from the given context's theme each time this runs, so after a
            // theme change it resolves to the new theme's value.
            val color = CharteUtils.resolveThemeAttrData(context, colorAttr)
            val colorFilter = SimpleColorFilter(color)
            val keyPath = remember(arrayOf("**", key, "**")) { KeyPath("**", key, "**") }
            // Returns the same property object until the key path or the colour filter key
            // changes. Then it builds a new one.
            return remember(keyPath, colorFilter) {
                LottieDynamicProperty(
                    property = LottieProperty.COLOR_FILTER,
                    keyPath = keyPath,
                    value = colorFilter,
                )
            }
        }
    

        /**
         * Playback speed of a Lottie animation under the system's animator duration scale: a scale of 2
         * plays at half speed; with animations turned off (scale 0) it plays at its own speed.
         */
        fun animationSpeed(context: Context): Float {
            // Falls back to 1, which is normal speed, when the setting is absent.
            val scale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
            // The speed is the inverse of the scale, so 0.5 gives speed 2. A zero or negative
            // scale gives 1 and avoids dividing by zero.
            return if (scale > 0f) 1f / scale else 1f
        }
    }
}
