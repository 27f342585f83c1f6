/*
 * Logs a Throwable at error level by delegating to Timber's e.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

import timber.log.Timber

private class StartErrorLogger : (Throwable) -> Unit by Timber.Forest::e
