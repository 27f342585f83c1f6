/*
 * Unchecked exception type with no message or cause of its own.
 */
package com.zensavo.dralalor.helpers

class InitModSettingsException : RuntimeException()
