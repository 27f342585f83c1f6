package com.zensavo.dralalor.settings.mop

/**
 * This interface declares no members, so an implementation has nothing to override.
 */
interface MopSettingsActions
