/*
 * Inline wrapper that keeps this String distinct from other strings at compile time.
 */
package com.zensavo.modcore.model

@JvmInline
value class UserAgent(val value: String)
