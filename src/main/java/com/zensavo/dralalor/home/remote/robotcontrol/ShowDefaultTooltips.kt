/*
 * Replaces the coordinator's tooltip list with the defaults; caught exceptions go to an empty
 * handler.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation

internal fun RemoteRobotControlViewModel.showDefaultTooltips() {
  runCatching {
        tooltipCoordinator.updateTooltipList(createDefaultTooltips())
      }
      .onFailureExceptCancellation {}
}
