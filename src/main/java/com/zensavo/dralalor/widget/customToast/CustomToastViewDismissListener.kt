/*
 * Hides the given CustomToastView when its swipe-dismiss behavior reports a dismissal; the
 * dismissed-view argument is ignored, and drag-state changes do nothing.
 */
package com.zensavo.dralalor.widget.customToast

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

class CustomToastViewDismissListener(private val view: CustomToastView) : SwipeDismissBehavior.OnDismissListener {

    override fun onDismiss(dismissedView: View?) {
        view.hide()
    }

    override fun onDragStateChanged(state: Int) {
        // Not used
    }
}
