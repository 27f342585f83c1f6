/*
 * Declares a feature, identified by the key it is registered under.
 */
package com.zensavo.modcore.service.feature

interface Feature {
    val key: String
}
