/*
 * A base for configuration sub views that stays hidden until `bind` is given a
 * `SubViewConfiguration`. `bind` then shows the view and stores the configuration. It subscribes
 * on the main thread to two streams: initial values go to the subclass's `bindValues`, and error
 * events turn loading off through `setLoading(false)`. Both subscriptions are collected in
 * `disposables`.
 */
package com.zensavo.modscheduling.ui.configuration.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Abstract class representing an arbitrary sub view.
 */
abstract class AbsSchedulingConfigurationView<T, U> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun bindValues(initialValue: T, dataToDisplay: U?)

    abstract fun setLoading(loading: Boolean)

    val disposables = CompositeDisposable()

    /**
     * Hidden until `bind` runs; the `isInEditMode` check leaves it visible in the layout editor
     * preview.
     */
    init {
        if (!isInEditMode) {
            visibility = View.GONE
        }
    }

    /**
     * Returns the result of `CompositeDisposable.add`, which is false if `disposables` was already
     * disposed, in which case the given disposable is disposed at once.
     */
    fun addDisposable(disposable: Disposable): Boolean {
        return disposables.add(disposable)
    }

    open fun bind(configuration: SubViewConfiguration<T, U>) {
        visibility = View.VISIBLE
        this.configuration = configuration

        // Each emission calls `bindValues` again, so a subclass must handle being rebound several
        // times after a single `bind`.
        configuration.initialValueRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Throwable::printStackTrace,
                        onNext = { @Suppress("UNCHECKED_CAST") bindValues(it.initialValue as T, it.dataToDisplay) }
                ).let { addDisposable(it) }


        // Observe error display on main thread
        configuration.displayError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Throwable::printStackTrace,
                        onNext = { setLoading(false) }
                ).let { addDisposable(it) }
    }

    /**
     * Set only in `bind`, so reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var configuration: SubViewConfiguration<T, U>
}
