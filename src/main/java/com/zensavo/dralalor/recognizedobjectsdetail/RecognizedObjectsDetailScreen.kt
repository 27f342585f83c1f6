/*
 * Builds a Compose screen that shows an introductory header followed by one selectable row per
 * recognized object type. RecognizedObjectsDetailScreen places the header as the first lazy-list
 * entry and then renders each list element through RecognizedObjectItem. No selection state is
 * held here: each row reads isSelected from its item. Taps are passed upward, the header button to
 * onClickOnSelectionButton and each row's item to onClickOnObject, so a row only changes once the
 * caller supplies an updated list.
 */
package com.zensavo.dralalor.recognizedobjectsdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton

/**
 * Shows selection in two ways at once: the tint on the leading icon and the checkbox drawable at
 * the end of the row.
 */
@Composable
fun RecognizedObjectItem(
    modifier: Modifier,
    iconResId: Int,
    recognizedObjectName: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The clip comes before the background so the rounded 4dp corners trim the rectangular fill.
    // The clickable comes before the padding, so the whole padded card, not just its content,
    // responds to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.currentColors.cardBackground, RectangleShape)
            .clickable(onClick = onClick)
            .padding(24.dp)
    ) {
        // Whichever branch is taken, the tint replaces the icon's own colours, so any icon
        // resource renders in a single theme colour.
        val colorIconFilter = if (isSelected) {
            ColorFilter.tint(AppTheme.currentColors.accent)
        } else {
            ColorFilter.tint(AppTheme.currentColors.disabled)
        }

        Image(
            modifier = Modifier
                .size(24.dp)
                .aspectRatio(1f),
            painter = painterResource(id = iconResId),
            contentDescription = null,
            colorFilter = colorIconFilter
        )

        // weight(1F, true) makes the name take all width left over by the two 24dp icons, which
        // pushes the checkbox to the trailing edge.
        Text(
            text = recognizedObjectName,
            style = AppTheme.currentTypography.label,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .weight(1F, true)
        )
        // The checkbox has no click handler of its own, so taps on it reach onClick through the
        // row's clickable. A null contentDescription leaves it out of accessibility announcements.
        Image(
            modifier = Modifier
                .size(24.dp)
                .aspectRatio(1f),
            painter = painterResource(
                id = if (isSelected) R.drawable.ic_history_checkbox_valid_24 else R.drawable.ic_checkbox_empty
            ),
            contentDescription = null
        )
    }
}

/**
 * Takes already-resolved button text, while the screen passes a string resource id and resolves it
 * before calling this.
 */
@Composable
fun RecognizedObjectsHeader(
    modifier: Modifier,
    robotName: String,
    buttonSelectionText: String,
    onClickOnSelectionButton: () -> Unit
) {
    // spacedBy(16.dp) also applies around the Spacers. For example, the 24dp Spacer below leaves
    // 16 + 24 + 16 = 56dp between the introduction text and the section title.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        // Crop scales the illustration to fill the 140dp height and trims whatever overflows the
        // available width.
        Image(
            modifier = Modifier.height(140.dp),
            painter = painterResource(id = R.drawable.illu_recognition_objects_detail_s240),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
        // robotName is inserted as the format argument of the title string.
        Text(
            text = stringResource(R.string.recognized_objects_detail_introduction_title, robotName),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.currentTypography.title
        )
        Text(
            text = stringResource(R.string.recognized_objects_detail_introduction_content),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.currentTypography.body
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.recognized_objects_detail_section_title),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.currentTypography.headline
        )
        Text(
            text = stringResource(R.string.recognized_objects_detail_section_content),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.currentTypography.body,
            color = AppTheme.currentColors.inactiveText
        )
        GSPrimaryButton(
            text = buttonSelectionText,
            onClick = onClickOnSelectionButton,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun RecognizedObjectsDetailScreen(
    modifier: Modifier,
    robotName: String,
    recognizedObjectTypes: List<RecognizedObjectPreferenceItem>,
    buttonSelectionTextResId: Int,
    onClickOnSelectionButton: () -> Unit,
    onClickOnObject: (RecognizedObjectPreferenceItem) -> Unit
) {
    // The surface applies the modifier passed by the caller.
    Surface(
        modifier = modifier,
        color = AppTheme.currentColors.background
    ) {
        // The 8dp item spacing adds to the 8dp Spacer inside the header item, giving 16dp between
        // the button and the first row.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The header is a list item, so it scrolls away with the rows instead of staying
            // fixed.
            item {
                RecognizedObjectsHeader(
                    modifier = Modifier.fillMaxWidth(),
                    robotName = robotName,
                    buttonSelectionText = stringResource(buttonSelectionTextResId),
                    onClickOnSelectionButton = onClickOnSelectionButton
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // No key is given, so rows are identified by their position in recognizedObjectTypes.
            // The whole item, not just its type, is handed to onClickOnObject.
            items(recognizedObjectTypes) { item ->
                RecognizedObjectItem(
                    modifier = Modifier
                        .fillMaxWidth(),
                    iconResId = item.type.iconResId,
                    recognizedObjectName = stringResource(id = item.type.nameResId),
                    onClick = { onClickOnObject(item) },
                    isSelected = item.isSelected
                )
            }
        }
    }
}
