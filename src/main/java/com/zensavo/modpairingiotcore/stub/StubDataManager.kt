/*
 * Holds one mutable enabled flag, false until set.
 */
package com.zensavo.modpairingiotcore.stub

class StubDataManager() {
    var enabled = false

    companion object
}
