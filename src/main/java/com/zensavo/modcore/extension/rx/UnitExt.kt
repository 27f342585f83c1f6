package com.zensavo.modcore.extension.rx

/**
 * Explicitly ignores a [Unit] value.
 */
fun Unit.ignoreUnit() {
    // Do nothing.
}
