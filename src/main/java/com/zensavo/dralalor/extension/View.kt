package com.zensavo.dralalor.extension

/** Gives the view this width in pixels (the remote control's header evens out its two sides with it). */
fun android.view.View.setWidth(width: Int) {
    layoutParams = layoutParams.apply { this.width = width }
}
