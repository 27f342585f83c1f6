/*
 * Holds ready-made composable lambdas for the personal information content screen: a title text, a
 * back-arrow icon and fixed-size spacers that can serve as lazy list items. Each lambda is created
 * once in this object, so callers pass the same instance on every recomposition instead of
 * building a new one.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.moduser.ui.base.AppTheme

// @formatter:off
internal object ComposableSingletonsRcuPersonalInformationContentKt {
  @JvmField
  val titleText: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.user_personal_info_title), style = AppTheme.typography.title)
  }

  @JvmField
  val backNavigationIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_white_24dp), contentDescription = stringResource(id = R.string.user_personal_info_back), tint = GSComposeTheme.colors.icon)}

  @JvmField
  val firstSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.size(24.dp))}

  @JvmField
  val secondSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.size(24.dp))}

  @JvmField
  val largeSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.size(32.dp))}
}
// @formatter:on
