/*
 * Renders a scrollable step-by-step help screen from an AlertStepByStepData: a header with a
 * title, a description and an optional icon, followed by one numbered entry per step.
 * AlertStepByStepContent drives a LazyColumn that emits StepHeader once and then a StepItem for
 * each step, passing its 1-based number and the single Uri callback. Each StepItem shows a video
 * tile, or else an image, or else no media, and then an optional link button. Taps on the video
 * tile and on the link button both reach the caller through that one callback.
 * previewStepByStepData builds sample data for trying out these layouts.
 */
package com.zensavo.mod.content.ui.alertstepbystep

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.extension.whenTrue
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modimageloader.ui.GSAsyncImage
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData.Step

/**
 * Display content in a steps By Steps UI structure.
 * Contains a header with title, description and eventually icon in front of the title.
 * After follow the list of items.
 *
 * Each items are composed of(vertical layout) :
 * - A step index number like "1. ..."
 * - The step description
 * - The step content like the video or a picture
 * - The step link button
 *
 * @param onClickStepLink callback when the step link or the step video is clicked.
 * @param modifier optional [Modifier] for this Composable.
 * @param iconRes optional drawable shown in front of the header title.
 * @param contentPadding optional [PaddingValues] which represents padding inside scrollable
 *                       container.
 */
@Composable
fun AlertStepByStepContent(
    stepByStepData: AlertStepByStepData,
    onClickStepLink: (Uri) -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    // The 24dp padding sits on the list's own modifier, so it stays fixed while contentPadding
    // scrolls with the items. spacedBy(24dp) puts that gap between the header item and every step.
    LazyColumn(
        contentPadding = contentPadding,
        modifier = modifier
            .padding(24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The header and its 8dp spacer share one item, so the gap before the first step is 8dp
        // plus the 24dp list spacing, which is 32dp in total.
        item {
            StepHeader(stepByStepData.title, stepByStepData.description, iconRes)
            Spacer(Modifier.height(8.dp))
        }
        // The index from itemsIndexed is zero-based, so adding 1 makes the first step show "1."
        // and the third show "3.".
        itemsIndexed(stepByStepData.steps) { index, item ->
            StepItem(item, index + 1, onClick = onClickStepLink, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun StepHeader(
    title: String,
    description: String,
    iconRes: Int?,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        // When iconRes is null, neither the image nor its 16dp spacer is emitted, so the title
        // text starts at the row's start edge.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Spacer(Modifier.width(16.dp))
        }
        Column {
            Text(text = title, style = GSComposeTheme.typography.title)
            Spacer(Modifier.height(8.dp))
            Text(text = description, style = GSComposeTheme.typography.description)
        }
    }
}

@Composable
fun StepItem(
    step: Step,
    index: Int,
    onClick: (Uri) -> Unit,
    modifier: Modifier
) {
    // The 24dp start padding indents every step relative to the header.
    Column(modifier = modifier.padding(start = 24.dp)) {
        Row {
            Text(text = "$index.", style = GSComposeTheme.typography.stepNumber)
            Spacer(Modifier.width(8.dp))
            Text(text = step.description, style = GSComposeTheme.typography.stepText)
        }
        val imageUri = step.imageUri
        val videoUri = step.videoUri
        // Video takes precedence over image: the Box call returns Unit rather than null, so the
        // Elvis branch runs only when videoUri is null.
        videoUri?.let { uri ->
            Spacer(Modifier.height(24.dp))
            // A tap anywhere in the box, including on the play icon, sends the video Uri and never
            // the image Uri. With a thumbnail, the box takes its height from the image. Without
            // one, the 16:9 ratio sets it, so a 320dp-wide box is 180dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(GSComposeTheme.colors.mediaBackground)
                    // Without a thumbnail the box gets its own size
                    .whenTrue(imageUri == null) { aspectRatio(16f / 9f) }
                    .clickable { onClick(uri) }
            ) {
                // When present, the image acts as a thumbnail and is loaded at HALF resolution to
                // fill the rounded box.
                if (imageUri != null) {
                    GSAsyncImage(
                        imageUri,
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        Resolution.ResolutionType.HALF
                    )
                }
                // The play icon is declared after the image, so it is drawn on top of it, centred
                // at 64dp.
                Icon(
                    painter = painterResource(R.drawable.ic_play_video),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(64.dp),
                    tint = GSComposeTheme.colors.onMedia
                )
            }
        } ?: imageUri?.let { uri ->
            Spacer(Modifier.height(24.dp))
            // This image has no click handler, so a step with an image but no video cannot trigger
            // onClick.
            GSAsyncImage(
                uri,
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp)),
                Resolution.ResolutionType.HALF
            )
        }
        // The link button reuses the same callback with link.uri, so the caller can tell a link
        // tap from a video tap only by the Uri it receives.
        step.link?.let { link ->
            GSTextButton(
                text = link.title,
                onClick = { onClick(link.uri) },
                modifier = Modifier.padding(start = 22.dp),
                contentPadding = PaddingValues(0.dp)
            )
        }
    }
}

/**
 * The sample has four steps: a link-only step, an image-only step, a video-only step and a closing
 * link step. No step sets both a video and an image, so the thumbnail layout is not shown.
 */
fun previewStepByStepData(): AlertStepByStepData = AlertStepByStepData(
    "Main brush problem",
    "Error: E13",
    listOf(
        Step(
            "Pair an appliance",
            link = Step.Link(
                uri = Uri.parse("http://app.example/appliance/autoselection?applianceId=APPLIANCE_1239"),
                title = "Go to pairing"
            )
        ),
        Step(
            "Check that nothing obstructs the main brush compartment",
            imageUri = Uri.parse("https://images.tuyaeu.com/smart/icon/APP_ID_PLACEHOLDER/8a5bef86d493782400244ba77190a81e.png")
        ),
        Step(
            "See an external video",
            videoUri = Uri.parse("https://www.youtube.com/watch?v=JouMWVla7yE")
        ),
        Step(
            "If the problem persists, contact customer service.",
            link = Step.Link(uri = Uri.parse("http://www.example.com/"), title = "Need more help")
        )
    )
)
