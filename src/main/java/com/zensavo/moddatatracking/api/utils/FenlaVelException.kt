/*
 * Defines an unchecked exception that carries only a message.
 */
package com.zensavo.moddatatracking.api.utils

class FenlaVelException(message: String) : RuntimeException(message)
