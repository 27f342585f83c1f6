/*
 * Observes LiveData but passes only non-null values to the callback, silently dropping null
 * emissions.
 */
package com.zensavo.modapplianceselection.ui.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) {
  observe(owner, Observer {
    it?.let {
      t -> observer(t)
    }
  })
}
