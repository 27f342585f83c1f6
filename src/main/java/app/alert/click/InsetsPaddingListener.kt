package app.alert.click

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int
) : OnApplyWindowInsetsListener {

    /**
     * The stored base padding is used rather than the view's current padding, so repeated inset
     * passes do not add up.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 647 is the mask of inset types added to the base padding
        val systemInsets = insets.getInsets(647)
        view.setPadding(
            paddingLeft + systemInsets.left,
            paddingTop + systemInsets.top,
            paddingRight + systemInsets.right,
            paddingBottom + systemInsets.bottom
        )
        // the insets are consumed here
        return WindowInsetsCompat.CONSUMED
    }
}
