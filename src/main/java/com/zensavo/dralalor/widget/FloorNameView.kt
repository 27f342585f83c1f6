/*
 * Wraps an inflated EditText and ContentLoadingProgressBar as one field for entering a floor name.
 * Callers read and write the text through floorName and add their own TextWatcher. They also pass
 * a Boolean subject whose values swap the field's icon for the loader while processing runs, and
 * back again afterwards. Subscriptions go into one CompositeDisposable that is cleared when the
 * view leaves the window. The views are found by id on every access, so they exist only once init
 * has inflated the layout.
 */
package com.zensavo.dralalor.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.R
import android.widget.EditText
import androidx.core.widget.ContentLoadingProgressBar
import com.zensavo.modapplianceselection.ui.extension.setTintedCompoundDrawable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import timber.log.Timber

class FloorNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Cleared rather than disposed on detach, so observeProcessingState can still subscribe after
     * the view is attached again.
     */
    private val compositeDisposable = CompositeDisposable()

    // The layout's views, looked up by their ids.
    private val et_floor_name: EditText get() = findViewById(R.id.et_floor_name)
    private val loader_floor_name: ContentLoadingProgressBar get() = findViewById(R.id.loader_floor_name)

    var floorName: String
        get() = et_floor_name.text.toString()
        set(newFloorName) = et_floor_name.setText(newFloorName)

    fun addTextChangedListener(textWatcher: TextWatcher) =
        et_floor_name.addTextChangedListener(textWatcher)

    /**
     * Values are observed on the main thread because each one changes view visibility and
     * drawables. An error is only logged, and it ends this subscription.
     */
    fun observeProcessingState(isProcessingObservable: Subject<Boolean>) {
        isProcessingObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { isProcessing ->
                    if (isProcessing) {
                        removeEditTextDrawable()
                        loader_floor_name.visibility = View.VISIBLE
                    } else {
                        loader_floor_name.visibility = View.GONE
                        setEditTextDrawable()
                    }
                })
            .addTo(compositeDisposable)
    }

    private fun setEditTextDrawable() {
        et_floor_name.setTintedCompoundDrawable(R.drawable.ic_text)
    }

    private fun removeEditTextDrawable() {
        et_floor_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }


    /**
     * Focus requests are handed to the EditText, ignoring direction and rect, and true is returned
     * whatever the EditText reports.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        et_floor_name.requestFocus()
        return true
    }

    init {
        // Inflate xml
        View.inflate(context, R.layout.widget_edittext_floor_name, this)
        setEditTextDrawable()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }
}
