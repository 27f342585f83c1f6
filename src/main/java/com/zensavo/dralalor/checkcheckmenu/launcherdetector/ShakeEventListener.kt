/*
 * Adapts ShakeDetector's shake callback to an Rx emitter, passing a Unit through
 * nextObservableIfActive for each shake it reports.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import com.zensavo.modcore.extension.rx.nextObservableIfActive
import io.reactivex.ObservableEmitter

class ShakeEventListener(private val emitter: ObservableEmitter<Unit>) : ShakeDetector.OnShakeListener {
     override fun onShake() {
         emitter.nextObservableIfActive(Unit)
     }
 }
