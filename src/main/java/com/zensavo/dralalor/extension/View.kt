package com.zensavo.dralalor.extension

/** Gives the view this width in pixels (the remote control's header evens out its two sides with it). */
fun android.view.View.setWidth(width: Int) {
    layoutParams = layoutParams.apply { this.width = width }
}

/** Whether the point (x, y), in the coordinates of the view's parent, falls inside the view's bounds. */
fun android.view.View.isInBounds(x: Float, y: Float): Boolean =
    x >= left && x < right && y >= top && y < bottom
