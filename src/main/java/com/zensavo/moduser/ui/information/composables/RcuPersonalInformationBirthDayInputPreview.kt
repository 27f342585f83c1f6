/*
 * Shows the birth-date input in an IDE preview, wrapped in AppTheme with CookeatComposeTheme and a
 * Surface. A 5 dp spacer sits above it.
 */
package com.zensavo.moduser.ui.information.composables

import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zensavo.moduser.ui.base.AppTheme

@Preview
@Composable
private fun RcuPersonalInformationBirthDayInputPreview() {
    AppTheme(theme = CookeatComposeTheme) {
        Surface {
            Column {
                Spacer(Modifier.size(5.dp))
                // The date and onDateSelected are left at their defaults, so the field shows today
                // and ignores picks. The long tooltip stays hidden because isErrorInDataEntry is
                // false.
                RcuPersonalInformationBirthDayInput(
                    modifier = Modifier,
                    tooltipText = "Tooltip text Tooltip text Tooltip text Tooltip text Tooltip text Tooltip text Tooltip text Tooltip text Tooltip text Tooltip text Tooltip text ",
                    isErrorInDataEntry = false
                )
            }
        }
    }
}
