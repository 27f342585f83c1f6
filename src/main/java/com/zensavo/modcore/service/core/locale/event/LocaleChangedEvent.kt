/*
 * Carries a changed locale configuration and whether the change was forced.
 */
package com.zensavo.modcore.service.core.locale.event

import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration

class LocaleChangedEvent(val configuration: GSLocaleConfiguration, val forced: Boolean)
