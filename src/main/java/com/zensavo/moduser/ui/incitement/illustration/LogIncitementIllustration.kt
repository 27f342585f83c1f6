package com.zensavo.moduser.ui.incitement.illustration

/**
 * Illustration exposed to front for display. See subclasses for more info.
 */
sealed interface LogIncitementIllustration
