package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.remote.RemoteTooltipsProvider

internal fun RemoteRobotControlViewModel.showDefaultTooltips() {
  // A failure while showing the default tooltips is dropped so it does not reach the caller.
  runCatching {
        tooltipCoordinator.show(
            tooltips = RemoteTooltipsProvider.createDefaultTooltips(),
        )
      }
      .onFailureExceptCancellation {}
}
