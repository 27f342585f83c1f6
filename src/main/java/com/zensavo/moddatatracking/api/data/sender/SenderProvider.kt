/*
 * An interface for sender providers; it declares no methods.
 */
package com.zensavo.moddatatracking.api.data.sender

interface SenderProvider {
}
