package com.zensavo.dralalor.notificationcenter.button.composable

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.notificationcenter.NotificationCenterActivity
import com.zensavo.dralalor.notificationcenter.button.NotificationCenterButtonViewModel
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

/**
 * The home top bar's bell: opens the notification centre; a dot marks unread notifications.
 */
@Composable
fun NotificationCenterButton(
    modifier: Modifier = Modifier,
    viewModel: NotificationCenterButtonViewModel = koinViewModelWithLifecycle(),
) {
    val context = LocalContext.current
    val hasUnreadNotification by viewModel.hasUnreadNotification.collectAsStateWithLifecycle()
    NotificationCenterButtonContent(
        modifier = modifier,
        highlight = hasUnreadNotification,
        onClick = { context.startActivity(Intent(context, NotificationCenterActivity::class.java)) },
    )
}

@Composable
fun NotificationCenterButtonContent(
    modifier: Modifier = Modifier,
    highlight: Boolean,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.clickable(onClick = onClick)) {
        Icon(
            painter = painterResource(R.drawable.ic_notification_center_bell),
            contentDescription = stringResource(R.string.notification_center_button_content_description),
            tint = AppTheme.currentColors.contentMain,
            modifier = Modifier.size(24.dp),
        )
        if (highlight) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .background(AppTheme.currentColors.state.alertMain, CircleShape),
            )
        }
    }
}
