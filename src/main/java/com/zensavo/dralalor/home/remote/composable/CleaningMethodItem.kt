/*
 * Enumerates four cleaning methods, each pairing a title string resource with an icon drawable
 * resource.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zensavo.aspitefal.R

enum class CleaningMethodItem(@StringRes val titleResId: Int, @DrawableRes val iconResId: Int) {
  SMART(R.string.remote_method_smart_button_title, R.drawable.ic_mode_smart),
  WALL_FOLLOW(R.string.remote_method_wall_follow_button_title, R.drawable.ic_mode_wallfollow),
  EXPRESS(R.string.remote_method_speed_button_title, R.drawable.ic_mode_autoexpress),
  /**
   * AUTO's title and icon resources are named random, so a search for auto will not find them.
   */
  AUTO(R.string.remote_method_random_button_title, R.drawable.ic_mode_random)
}
