/*
 * Wraps a map-name text field with a length limit, a warning style and a loader. Setting
 * editTextMaxLength installs an InputFilter, and a text-change listener compares the current
 * length with that limit. When the text reaches the limit exactly, the listener shows an error
 * message, error icon and error background; any other length restores the default style through
 * resetStyle. onDialogIsProcessingStateReceived locks the field and shows the loader while
 * processing.
 */
package com.zensavo.dralalor.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged
import com.zensavo.dralalor.databinding.WidgetEdittextMapNameBinding
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.extension.isRtl
import com.zensavo.modapplianceselection.ui.extension.setTintedCompoundDrawable
import io.reactivex.disposables.CompositeDisposable

class MapNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetEdittextMapNameBinding = WidgetEdittextMapNameBinding
        .bind(
            LayoutInflater.from(context)
                .inflate(R.layout.widget_edittext_map_name, this, false).also(::addView)
        )

    /**
     * The setter replaces all filters on the field with a single LengthFilter, so typing cannot go
     * past the limit.
     */
    var editTextMaxLength: Int = 20
        set(value) {
            field = value
            binding.etMapName.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    var mapName: String
        get() = binding.etMapName.text.toString()
        set(value) {
            binding.etMapName.setText(value)
        }

    internal val disposables = CompositeDisposable()

    init {
        // Re-assigned so the setter runs and installs the filter, which the initializer alone does
        // not do.
        editTextMaxLength = 20
        binding.etMapName.apply {
            doOnTextChanged { text, start, count, after ->
                if (text != null && text.length == editTextMaxLength) {
                    val helperText = resources
                        .getString(
                            R.string.map_edit_map_name_choice_alert_max_characters_warning,
                            editTextMaxLength
                        )
                    binding.tilMapName.error = helperText
                    val checkBoxError: Drawable? =
                        AppCompatResources.getDrawable(this.context, R.drawable.ic_checkbox_error_24)
                    // The error icon sits on the trailing edge in both directions: the left in
                    // RTL, the right in LTR.
                    if (this.context.isRtl()) {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            checkBoxError,
                            null,
                            null,
                            null
                        )
                    } else {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            checkBoxError,
                            null
                        )
                    }
                    this.setBackgroundResource(R.drawable.background_edit_text_outlined_error)
                } else {
                    resetStyle()
                }
            }
        }
        // The default style is applied up front because the text listener only fires on a change.
        resetStyle()
        // hide is queued on the loader's message queue instead of being called right away.
        binding.loaderMapName.post {
            binding.loaderMapName.hide()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once disposed, the CompositeDisposable disposes anything added later as soon as it is
        // added.
        disposables.dispose()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Any focus request is redirected to the text field, and success is reported whatever that
        // call returns.
        binding.etMapName.requestFocus()
        return true
    }

    /**
     * While the name is being saved the field is locked and the loader shown.
     */
    fun onDialogIsProcessingStateReceived(isProcessing: Boolean) {
        binding.etMapName.isEnabled = !isProcessing
        if (isProcessing) binding.loaderMapName.show() else binding.loaderMapName.hide()
    }

    /**
     * Clears the error and restores the edit icon and default background, undoing the warning
     * style set when the text reaches the limit.
     */
    fun resetStyle() {
        binding.tilMapName.error = null
        binding.etMapName.setTintedCompoundDrawable(R.drawable.ic_name_edit)
        binding.etMapName.setBackgroundResource(R.drawable.background_edit_text_outlined_default)
    }
}
