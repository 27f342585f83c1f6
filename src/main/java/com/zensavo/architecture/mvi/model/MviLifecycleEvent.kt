/*
 * The six lifecycle stages MviView passes to its view model's onLifecycleEvent.
 */
package com.zensavo.architecture.mvi.model

enum class MviLifecycleEvent {
    Create,
    Start,
    Resume,
    Pause,
    Stop,
    Destroy
}
