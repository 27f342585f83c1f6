/*
 * Toggles masking of the Wi-Fi password field when a touch ends over the field's end drawable. The
 * hidden/shown flag is kept on the fragment, and the listener flips it, then swaps the icon and
 * the text transformation to match.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi

import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View

import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.extension.setAccentTintedStartDrawable
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiBinding

/**
 * This listener is here to handle clicks on the end drawable of the password input field.
 * It hides or displays the content of the field and updates the drawable accordingly.
 */
class PasswordVisibilityTouchListener(
    val binding: FragmentSelectWifiBinding,
    private val fragment: SelectWifiFragment
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Index 2 of compoundDrawablesRelative is the end slot. When there is no drawable, the
        // width is 0 and the hit zone shrinks to the padding strip.
        val drawable = binding.passwordEditText.compoundDrawablesRelative[2] // End drawable
        val drawableWidth = drawable?.bounds?.width() ?: 0

        val editText = binding.passwordEditText

        val isRightToLeft = editText.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // In right-to-left layouts the end side is on the left, so the zone runs from x=0 to
        // paddingLeft plus the drawable width. In left-to-right layouts, for example with width
        // 600, drawable 48 and paddingRight 16, any x of 536 or more hits.
        val coordinateFilter = if (isRightToLeft) {
            event.x <= editText.paddingLeft + drawableWidth
        } else {
            event.x >= editText.width - drawableWidth - editText.paddingRight
        }

        // Only ACTION_UP toggles, so one tap flips once. Returning false for every other event
        // leaves normal EditText touch handling in place.
        return if (event.action == MotionEvent.ACTION_UP && coordinateFilter) {
            val isPasswordHidden = fragment.passwordHidden
            fragment.passwordHidden = !isPasswordHidden

            // isPasswordHidden holds the value from before the flip: if it was hidden, a null
            // transformation now shows plain text.
            if (isPasswordHidden) {
                editText.setAccentTintedStartDrawable(R.drawable.ic_eye_open)
                editText.transformationMethod = null
            } else {
                editText.setAccentTintedStartDrawable(R.drawable.ic_eye_closed)
                editText.transformationMethod = PasswordTransformationMethod()
            }
            true // Consumed
        } else false
    }
}
