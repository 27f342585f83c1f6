package com.zensavo.architecture.mvi.viewmodel

/**
 * Enumeration allowing to indicate each lifecycleOwner used for our view models
 */
enum class ViewModelLifecycleOwner {
    /**
     * Scope of the default store owner.
     */
    Activity,
    /**
     * Scope bound to the calling composable's presence in the composition.
     */
    Composable
}
