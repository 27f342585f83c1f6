/*
 * Renders the home screen's favorites block: a header with a count and a manage button, then a
 * horizontally scrolling row with an add button followed by one card per favorite. FavoritesBlock
 * ties the view model to the UI. It collects one-shot events into navigation or the start-clean
 * error callback, and reads the state flow to choose between showing nothing and showing
 * FavoritesBlockContent inside a tooltip. FavoritesBlockContent is stateless and receives plain
 * items and callbacks, so both preview entry points can drive it with fixed data. User taps go
 * back to the view model as intents, and it answers with new state or events.
 */
package com.zensavo.dralalor.home.favorites.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.architecture.mvi.viewmodel.ViewModelLifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.favorite.edition.FavoriteEditionActivity
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListActivity
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockEvent
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockState
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockUserIntent
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.whenTrue
import com.zensavo.modchartev2.compose.uikit.button.GSFloatingIconPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton
import com.zensavo.modchartev2.compose.uikit.card.GSClickableCard
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * Entry point backed by a view model. The callback is invoked only when the view model emits
 * ShowStartCleanError, and receives the unsatisfied requirement from that event.
 */
@Composable
fun FavoritesBlock(
    favoritesBlockViewModel: FavoritesBlockViewModel = koinViewModelWithLifecycle(ViewModelLifecycleOwner.Composable),
    onStartCleanError: (notSatisfiedRequirement: StartRobotRequirementState.NotSatisfied) -> Unit,
) {
    val context = LocalContext.current

    // Keyed on the view model instance, so collection restarts if a different instance is passed
    // in. If lifecycleOwner is null, the safe call skips collection entirely and no events are
    // handled.
    LaunchedEffect(favoritesBlockViewModel) {
        // repeatOnLifecycle starts collecting each time the owner reaches RESUMED and cancels
        // collection when it drops below, so events are handled only while resumed.
        favoritesBlockViewModel.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            favoritesBlockViewModel.publicEventFlow.collect { event: FavoritesBlockEvent ->
                when (event) {
                    is FavoritesBlockEvent.GoToFavoritesList -> FavoritesListActivity.start(context)
                    is FavoritesBlockEvent.GoToCreateFavorite -> FavoriteEditionActivity.start(context, "-1")
                    is FavoritesBlockEvent.ShowStartCleanError -> onStartCleanError(event.requirementNotSatisfied)
                }
            }
        }
    }

    // By default collectAsStateWithLifecycle collects only while the composition's lifecycle is at
    // least STARTED, and it keeps the last value otherwise.
    val state by favoritesBlockViewModel.stateFlow.collectAsStateWithLifecycle()

    when (val s = state) {
        is FavoritesBlockState.Invisible -> {
            // Nothing to show
        }
        is FavoritesBlockState.Visible -> {
            // Wraps the visible content in the home favorites tooltip, aligned to the top, with a
            // rounded-rectangle overlay cutout. The cutout's two Padding values are built from 8dp
            // converted to pixels with dpToPx.
            AspiTooltip(
                TooltipConfiguration.Home.FavoritesBlock,
                TooltipOverlayCutoutShape.RoundedRectangle(
                    Padding(0f, 0f, 0f, 8.dpToPx()),
                    Padding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 0f),
                ),
                TooltipAlignment.Top,
                Modifier,
            ) {
                // Domain favorites are mapped to FavoritesBlockItem using only id, name and
                // floorNumber. Each of the three callbacks forwards a single user intent to the
                // view model.
                FavoritesBlockContent(
                    modifier = Modifier.fillMaxWidth(),
                    favorites = s.favorites.map { FavoritesBlockItem(it.id, it.name, it.floorNumber) },
                    onFavoriteClicked = { favoriteUuid ->
                        favoritesBlockViewModel.onUserIntent(FavoritesBlockUserIntent.FavoriteClicked(favoriteUuid))
                    },
                    onManageFavoritesClicked = {
                        favoritesBlockViewModel.onUserIntent(FavoritesBlockUserIntent.ManageFavoritesClicked)
                    },
                    onAddFavoriteClicked = {
                        favoritesBlockViewModel.onUserIntent(FavoritesBlockUserIntent.AddFavoriteClicked)
                    },
                )
            }
        }
    }
}

@Composable
internal fun FavoritesBlockContent(
    modifier: Modifier = Modifier,
    favorites: List<FavoritesBlockItem>,
    onFavoriteClicked: (String) -> Unit,
    onManageFavoritesClicked: () -> Unit,
    onAddFavoriteClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.home_favorites_carrousel_header_title),
                style = AppTheme.currentTypography.headline,
            )
            // The count suffix appears only when there is at least one favorite, for example "(2)"
            // for two items.
            if (favorites.isNotEmpty()) {
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "(${favorites.size})",
                    color = AppTheme.currentColors.contentMedium,
                    style = AppTheme.currentTypography.caption,
                )
            }
            // The weighted spacer takes the leftover width and pushes the manage button to the
            // row's end.
            Spacer(Modifier.weight(1f))
            // The flag is true only for an empty list. In that case the manage button is made
            // fully transparent with alpha 0 rather than removed, so the header row keeps its
            // layout, and the button still receives clicks.
            val hasReachedMaxNumberOfFavorites = favorites.isEmpty()
            GSTextButton(
                text = stringResource(id = R.string.home_favorites_carrousel_manage_button_title),
                onClick = onManageFavoritesClicked,
                modifier = Modifier.whenTrue(hasReachedMaxNumberOfFavorites) { alpha(0f) },
            )
        }
        Spacer(Modifier.height(4.dp))
        // IntrinsicSize.Max makes the row as tall as its tallest child's max intrinsic height,
        // which lets the add button's fillMaxHeight match the card height.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // True for zero or one favorite. When it is true, the add button shows its label and
            // both the button and the cards request full width.
            val hasReachedMaxNumberOfFavorites = favorites.size < 2
            // The start padding is applied outside the outlined shape, which offsets the button
            // 16dp from the start to line up with the header's padding.
            AddFavoriteButton(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .whenTrue(hasReachedMaxNumberOfFavorites) { fillMaxWidth() }
                        .padding(start = 16.dp),
                showLabel = hasReachedMaxNumberOfFavorites,
                onClick = onAddFavoriteClicked,
            )
            favorites.forEach { favorite ->
                FavoriteCard(
                    modifier = Modifier.whenTrue(hasReachedMaxNumberOfFavorites) { fillMaxWidth() },
                    title = favorite.name,
                    count = favorite.floorNumber,
                    onPlayClicked = { onFavoriteClicked(favorite.id) },
                )
            }
            // With favorites, the 8dp spacer plus the row's 8dp spacedBy gap leaves 16dp after the
            // last card, matching the 16dp start inset.
            if (favorites.isEmpty()) {
                Spacer(Modifier.weight(0.5f))
            } else {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

/**
 * Outlined add button with a 12dp corner radius and a 1dp primary-colored border. Without the
 * label it shows only the 16dp plus icon.
 */
@Composable
internal fun AddFavoriteButton(
    modifier: Modifier = Modifier,
    showLabel: Boolean,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AppTheme.currentColors.primary),
        contentPadding = PaddingValues(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_navigation_add),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.currentColors.primary,
            )
            // The label is shown only when the caller asks for it, which here is when there are
            // fewer than two favorites.
            if (showLabel) {
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.home_favorites_carrousel_add_favorite_button_title),
                    color = AppTheme.currentColors.primary,
                    style = AppTheme.currentTypography.headline,
                )
            }
        }
    }
}

/**
 * Fixed 172dp-wide clickable card. The whole card and its play button both call onPlayClicked, so
 * either one triggers the same intent.
 */
@Composable
internal fun FavoriteCard(
    modifier: Modifier = Modifier,
    title: String,
    count: Int?,
    onPlayClicked: () -> Unit,
) {
    // The width is appended after the caller's modifier.
    GSClickableCard(
        modifier = modifier.width(172.dp),
        onClick = onPlayClicked,
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge is omitted when count is null, and the weighted spacer still keeps the
                // play button at the end of the row.
                if (count != null) {
                    FavoriteNumberBadge(count)
                }
                Spacer(Modifier.weight(1f))
                GSFloatingIconPrimaryButton(
                    onClick = onPlayClicked,
                    iconResId = R.drawable.ic_navigation_play_24,
                    modifier = Modifier.size(28.dp),
                    elevation = null,
                    contentPadding = PaddingValues(8.dp),
                )
            }
            Spacer(Modifier.height(16.dp))
            FavoriteCardTitle(title = title)
        }
    }
}

/**
 * Box sizes to its largest child, so the title area is always at least two headline lines tall,
 * which keeps cards with one-line and two-line titles the same height.
 */
@Composable
internal fun FavoriteCardTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    Box(
        modifier = modifier,
    ) {
        // This is to ensure that the title has always 2 lines
        Text(
            text = "\n",
            style = AppTheme.currentTypography.headline,
        )
        // Bottom-start alignment places a one-line title on the lower line. Longer titles are cut
        // to two lines with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.BottomStart),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.currentTypography.headline,
        )
    }
}

/**
 * Public wrapper that lets a host screen render the block in both tooling and running code. When
 * isInspectionMode() returns true, it renders FavoritesBlockContent with two fixed sample items
 * and no-op callbacks. Otherwise it renders the real FavoritesBlock, which resolves its view model
 * through Koin.
 */
@Composable
fun FavoritesBlockPreview(
    modifier: Modifier = Modifier,
    onStartCleanError: (notSatisfiedRequirement: StartRobotRequirementState.NotSatisfied) -> Unit,
) {
    if (isInspectionMode()) {
        val favorites =
            listOf<FavoritesBlockItem>(
                FavoritesBlockItem("1", "Favorite 1", 3),
                FavoritesBlockItem("2", "Favorite 2", 1),
            )
        FavoritesBlockContent(
            modifier = modifier,
            favorites = favorites,
            onFavoriteClicked = {},
            onManageFavoritesClicked = {},
            onAddFavoriteClicked = {},
        )
    } else {
        FavoritesBlock(onStartCleanError = onStartCleanError)
    }
}

/**
 * A caption label followed by the number inside a 20dp outlined box. RoundedCornerShape(50) is 50
 * percent of each side, so the border is a circle.
 */
@Composable
internal fun FavoriteNumberBadge(
    number: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.map_default_name, ""),
            color = AppTheme.currentColors.contentMedium,
            style = AppTheme.currentTypography.caption,
        )
        Spacer(Modifier.width(2.dp))
        Box(
            modifier =
                Modifier
                    .size(20.dp)
                    .border(1.dp, AppTheme.currentColors.contentMedium, RoundedCornerShape(50)),
            contentAlignment = Alignment.Center,
        ) {
            // The number is printed as is with toString, so a value like 12 must fit inside the
            // 20dp circle.
            Text(
                text = number.toString(),
                color = AppTheme.currentColors.contentMedium,
                style = AppTheme.currentTypography.caption,
            )
        }
    }
}

/**
 * Previews the empty case, where the manage button is transparent, no count is shown, and the add
 * button shows its label and requests full width.
 */
@Preview(showBackground = true)
@Composable
private fun FavoriteBlockPreview() {
    Surface {
        FavoritesBlockContent(
            onFavoriteClicked = {},
            onManageFavoritesClicked = {},
            onAddFavoriteClicked = {},
            favorites = emptyList<FavoritesBlockItem>(),
        )
    }
}
