/*
 * An Exception subclass that takes only a message and adds nothing.
 */
package com.zensavo.dralalor.pairingoverwifi.firebase

class FirebasePairingErrorException(message: String) : Exception(message)
