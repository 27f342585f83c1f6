/*
 * Builds the top item of the settings list: a 200 by 200 dp robot image, the title below it and,
 * if present, a clickable subtitle in the primary color. The whole column is centered horizontally
 * and animated as a lazy-list item.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.home.robotimage.composable.RobotImagePreview
import com.zensavo.dralalor.theme.compose.AppTheme

internal class SettingsListScreen16Header(
    private val title: String,
    private val subtitle: String?,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = with(scope) { Modifier.animateItem() },
    ) {
      // Zero padding keeps the image flush, so the spacers below set all of the vertical gaps.
      RobotImagePreview(
          paddingValues = PaddingValues(0.dp),
          sizeFactor = DpSize(200.dp, 200.dp),
      )
      Spacer(Modifier.height(16.dp))
      Text(
          text = title,
          style = AppTheme.currentTypography.title1,
      )
      // onClick is attached only to the subtitle, so with a null subtitle the header has no click
      // target at all.
      if (subtitle != null) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = subtitle,
            modifier = Modifier.clickable { onClick() },
            color = AppTheme.currentColors.primary,
            style = AppTheme.currentTypography.callout,
        )
      }
      // This trailing gap is always added, whether or not a subtitle is shown, so the next list
      // item keeps the same 8 dp offset.
      Spacer(Modifier.height(8.dp))
    }
  }
}
