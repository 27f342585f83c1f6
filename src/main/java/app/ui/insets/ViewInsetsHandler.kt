/*
 * Offers two separate hooks on one view. One is an Observable that emits the view on every global
 * layout pass. The other is an insets listener that pads the view by the system window insets.
 */
package app.ui.insets

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ViewInsetsHandler(val view: View) : OnApplyWindowInsetsListener, ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Each global layout pass emits the view itself, not a layout value.
        val listener = ViewTreeObserver.OnGlobalLayoutListener { emitter.onNext(view) }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Disposing the subscription removes the listener, so the view tree no longer calls into
        // the disposed emitter.
        emitter.setCancellable { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    override fun onApplyWindowInsets(unusedView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Keep the horizontal padding, take the vertical padding from the insets.
        view.setPadding(view.paddingStart, insets.systemWindowInsetTop, view.paddingEnd, insets.systemWindowInsetBottom)
        // The insets are returned unchanged, so this listener does not consume them.
        return insets
    }
}
