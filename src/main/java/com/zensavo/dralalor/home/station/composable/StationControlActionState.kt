/*
 * Pairs an action button's enabled flag with which of three states it shows.
 */
package com.zensavo.dralalor.home.station.composable

data class StationControlActionState(
    val enable: Boolean,
    val buttonState: ButtonState
) {
    enum class ButtonState {
        START,
        STOP,
        IN_PROGRESS;
    }
}
