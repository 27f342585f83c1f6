/*
 * An empty class with no members or behaviour here.
 */
package com.zensavo.moddatatracking.api.data.sender

class SenderFactory {
}
