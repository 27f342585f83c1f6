/*
 * Shows an editable text field for the schedule name and sends each edit to the configuration
 * relay as a String. On construction it inflates view_name into itself and tints a pencil icon at
 * the field's end with the theme's accent attribute. bindValues writes the initial name into the
 * field, and bind subscribes to the field's text changes. RxBinding's textChanges emits the
 * current text when subscribed, so the relay gets whatever the field holds at bind time as well as
 * every later edit.
 */
package com.zensavo.modscheduling.ui.configuration.name

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.zensavo.aspitefal.R
import com.zensavo.modscheduling.databinding.ViewNameBinding
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class NameSubView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsSchedulingConfigurationView<String, Unit>(
    context,
    attrs,
    0
) {

    // The layout is inflated with attachToRoot false and then added by hand, so bind receives the
    // layout's own root view rather than this container.
    private val binding: ViewNameBinding = ViewNameBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_name, this, false).also {
        addView(it)
    })

    init {
        // End drawable of the name field, tinted with the theme accent colour
        binding.nameEdition.run {
            context?.let {
                // The tint is applied only when the drawable resolves; a null drawable leaves the
                // field with no end icon at all.
                AppCompatResources.getDrawable(it, R.drawable.ic_pencil)?.let { drawableEnd ->
                    val typedValue = TypedValue()
                    // With resolveRefs true, attribute references are followed down to a final
                    // value, and typedValue.data is then used directly as the colour int.
                    it.theme.resolveAttribute(R.attr.gs_accent_color_main, typedValue, true)
                    drawableEnd.setTint(typedValue.data)
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
                }
            }
        }

    }

    override fun setLoading(isLoading: Boolean) {
        binding.warningGroup.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun bindValues(
        initialValue: String,
        params: Unit?
    ) {
        binding.nameEdition.setText(initialValue)
    }

    override fun bind(configuration: SubViewConfiguration<String, Unit>) {
        super.bind(configuration)
        // The subscription is handed to the base class through addDisposable; an error is only
        // logged, which ends the stream without pushing anything further to the relay.
        addDisposable(binding.nameEdition.textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { configuration.relay.accept(it.toString()) },
                onError = { Timber.e(it) }
            )
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
