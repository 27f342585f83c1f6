/*
 * Shows one picker entry as a label and an image. The image's selected and enabled flags start
 * from the item's initial values, then follow the item's observables on the main thread. All
 * subscriptions share one CompositeDisposable, which each bind empties first and PickerAdapter
 * empties on detach. A click on the image reports the item to the listener.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.picker.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.zensavo.dralalor.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class PickerViewHolder(view: View)
    : AbsRecyclerViewHolder<PickerAdapterData, PickerAdapterData>(view) {

    private val image: ImageView = view.findViewById<AppCompatImageButton>(R.id.image)
    private val name: TextView = view.findViewById<AppCompatTextView>(R.id.name)
    /**
     * Holds every live subscription of the bound item. clear() disposes them but keeps the
     * container usable for the next bind.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun recycle() {
    }

    override fun bind(item: PickerAdapterData, listener: OnViewHolderSelectedItemChangeListener<PickerAdapterData>) {
        name.text = itemView.context.getString(item.titleResourceId)
        image.setImageResource(item.imageResourceId)

        // These are set straight from the item so the image has a state at once, before either
        // observable emits.
        image.isSelected = item.isInitiallySelected
        image.isEnabled = item.isInitiallyEnabled

        // Drop the subscriptions of any earlier bind before subscribing to the new item.
        clearDisposable()

        // distinctUntilChanged drops repeats, so emissions true, true, false touch the image
        // twice. observeOn moves the view updates to the main thread.
        item.isSelectedObservable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            image.isSelected = it
                        },
                        onError = { Timber.e(it) })
                .let {
                    // The disposables are cleared in clearDisposable, called on each bind and when the
                    // view is detached, not in onRecycled.
                    addToDisposables(it)
                }

        item.isEnabledObservable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            image.isEnabled = it
                        },
                        onError = { Timber.e(it) })
                .let {
                    addToDisposables(it)
                }

        // Set again on each bind, so the handler always reports the item bound last.
        image.setOnClickListener {
            listener?.onSelectedItemChanged(item)
        }
    }

    fun clearDisposable() = compositeDisposable.clear()

    private fun addToDisposables(disposable: Disposable) = compositeDisposable.add(disposable)
}
