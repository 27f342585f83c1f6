/*
 * Holds the title and back-arrow composables for the personal information error screen as single
 * shared lambdas, built once in this object. The title matches the content screen's title. The
 * icon takes its tint from AppTheme instead of GSComposeTheme and has an empty content
 * description.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.zensavo.aspitefal.R
import com.zensavo.moduser.ui.base.AppTheme

// @formatter:off
internal object ComposableSingletonsRcuPersonalInformationErrorKt {
  @JvmField
  val titleText: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.user_personal_info_title), style = AppTheme.typography.title)
  }

  @JvmField
  val backNavigationIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_white_24dp), contentDescription = "", tint = AppTheme.colors.icon)
  }
}
// @formatter:on
