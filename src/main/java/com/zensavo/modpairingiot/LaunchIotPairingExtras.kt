package com.zensavo.modpairingiot

import android.content.Intent

// Copies the extras of the given intent into the launched intent
class LaunchIotPairingExtras(val extras: Intent) : (Intent) -> Unit {
    /**
     * Intended to run on the launched intent, so the extras are applied to it.
     */
    override fun invoke(intent: Intent) {
        intent.putExtras(extras)
    }
}
