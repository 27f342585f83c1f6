/*
 * Adds no extras, leaving the intent it is given unchanged.
 */
package com.zensavo.modpairingiot

import android.content.Intent

class LaunchIotPairingForResultExtras() :  (Intent) -> Unit {
   override fun invoke(intent: Intent) {
      (null as Intent?)?.let { intent.putExtras(it) }
   }
}
