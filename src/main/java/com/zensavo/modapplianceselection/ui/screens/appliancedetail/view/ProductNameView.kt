/*
 * An editable product name field. bindProductName writes the initial text and returns a stream of
 * user edits, in which only non-empty text that differs from currentText passes. The filter and
 * doOnNext share currentText, so each accepted edit becomes the new baseline. A processing stream
 * toggles a progress bar on the main thread, and its subscription lives in a CompositeDisposable
 * that is cleared on detach.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zensavo.modapplianceselection.ui.databinding.SubviewProductNameBinding
import com.zensavo.modapplianceselection.ui.extension.setTintedCompoundDrawable
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import timber.log.Timber

class ProductNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs, 0) {

    /**
     * Null until bindProductName runs; the edit stream's filter compares against it and its
     * doOnNext updates it.
     */
    internal var currentText: String? = null

    private val disposables = CompositeDisposable()

    internal val binding: SubviewProductNameBinding

    init {
        SubviewProductNameBinding.inflate(LayoutInflater.from(context), this, true)
            .let { binding = it }
        binding.editText.setTintedCompoundDrawable(com.zensavo.aspitefal.R.drawable.ic_product_name_edit)

        setEditTextEditorActionListener(context)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // clear() disposes current subscriptions but keeps the container usable, so
        // observeProcessingState works again after a reattach.
        disposables.clear()
    }

    /**
     * Errors are logged and end the subscription, leaving the progress bar in its last state.
     */
    fun observeProcessingState(isProcessingObservable: Subject<Boolean>) {
        disposables.add(
            isProcessingObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { isProcessing -> binding.progressBar.isVisible = isProcessing }
                )
        )
    }

    fun bindProductName(initialValue: String): Observable<String> {
        // Setting the baseline first means an echo of the initial text is dropped. For example,
        // with "Oven", typing "Oven2" emits once, and clearing the field emits nothing.
        currentText = initialValue
        binding.editText.setText(initialValue)

        return productNameChangesObservable
    }

    /**
     * Each access builds a fresh stream that is not added to disposables, so the subscriber must
     * dispose it. skipInitialValue drops the text present at subscription time.
     */
    private val productNameChangesObservable: Observable<String>
        get() {
            return binding.editText.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .filter { newName -> !newName.isEmpty() && newName != currentText }
                .doOnNext { currentText = it }
        }

    /**
     * The listener receives both the context and this view.
     */
    private fun setEditTextEditorActionListener(context: Context) {
        binding.editText
            .setOnEditorActionListener(ProductNameEditorActionListener(context, this))
    }
}
