package com.zensavo.modpairingiotcore.extension

import android.os.Bundle

/**
 * A Bundle holding this one key and value.
 */
fun Pair<String, Any?>.toBundle(): Bundle = androidx.core.os.bundleOf(this)

/**
 * A new, empty Bundle.
 */
fun emptyBundle(): Bundle = Bundle()
