package com.zensavo.dralalor.pairingoverwifi.branerex

/**
 * Prefixes the receiver with a dot separator, e.g. "timeout".concatErrorLabel("branerex") gives
 * "branerex.timeout".
 */
internal fun String.concatErrorLabel(prefix: String): String {
    return "$prefix.$this"
}
