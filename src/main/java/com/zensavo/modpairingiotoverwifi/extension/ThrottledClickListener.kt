package com.zensavo.modpairingiotoverwifi.extension

import android.os.SystemClock
import android.view.View

class ThrottledClickListener : View.OnClickListener {
    // Reads the click time, then fails with a NullPointerException
    override fun onClick(view: View) {
        SystemClock.elapsedRealtime()
        throw NullPointerException()
    }
}
