package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view

import android.view.View
import com.zensavo.modapplianceselection.ui.extension.setTintedCompoundDrawable

/**
 * Callback for Product Name related to edition and focus.
 *
 * kinds of callback events :
 * * 0 = checks whether the new name differs from the current one
 * * 1 = set text
 * * otherwise = on focus changed
 */
internal class ProductNameCallback(
    private val productNameView: ProductNameView,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 expects a String and returns whether it differs from the current text; any
            // other type throws a cast exception.
            0 -> return productNameView.currentText != value as String
            1 -> {
                productNameView.currentText = value as String
                return Unit
            }
            else -> {
                // Kind other than 0 or 1 expects a Boolean focus flag: focused shows the edit icon
                // and removes the inline drawable, unfocused does the opposite.
                if (value as Boolean) {
                    productNameView.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    productNameView.binding.editIcon.visibility = View.VISIBLE
                } else {
                    productNameView.binding.editIcon.visibility = View.GONE
                    productNameView.binding.editText.setTintedCompoundDrawable(com.zensavo.aspitefal.R.drawable.ic_product_name_edit)
                }
                return Unit
            }
        }
    }

}
