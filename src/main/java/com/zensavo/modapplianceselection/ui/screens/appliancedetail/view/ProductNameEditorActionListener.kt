/*
 * Handles the keyboard's done action on the product name field. If the field holds non-blank text,
 * it hides the soft keyboard and clears the field's focus.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * A listener that detects the IME "done" action on the editable name field of a product.
 */
internal class ProductNameEditorActionListener(
    private val context: Context,
    private val productNameView: ProductNameView
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val didPressKey = actionId == EditorInfo.IME_ACTION_DONE

        if (didPressKey) {
            var isTextValid = v?.text != null
            // Trimming makes a name of only spaces count as empty, so the keyboard then stays
            // open.
            if (isTextValid) isTextValid = v.text.trim().isNotEmpty()
            if (isTextValid) {
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
                productNameView.binding.editText.clearFocus()
            }
        }

        // The done action is consumed even when the name is blank. Other actions fall to default
        // handling.
        return didPressKey
    }

}
