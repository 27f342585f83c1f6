/*
 * Binds one detail information row: it shows the resolved title and, for clickable rows, turns
 * taps into a debounced stream that hands the row's data to the detail list view. Taps pass from
 * the click listener through clickSubject and the debounce, then reach send on the main thread;
 * disposables only collects these subscriptions for the holder's owner.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.extension.isRtl
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.model.ApplianceSelectionV3ApplianceDetailInformationAdapterData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class ApplianceSelectionV3ApplianceDetailInformationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val arrowView: ImageView = itemView.findViewById(R.id.ivArrow)

    internal val clickSubject = PublishSubject.create<Unit>()
    val disposables = CompositeDisposable()

    fun bind(
        data: ApplianceSelectionV3ApplianceDetailInformationAdapterData,
        clickListener: ApplianceSelectionV3ApplianceDetailListView
    ) {
        val context = itemView.context
        titleView.text = data.title.resolve(context.resources)
        if (data.isClickable) {
            itemView.setOnClickListener { clickSubject.onNext(Unit) }

            // A burst of taps less than 300 ms apart sends the row once; debounce emits on a timer
            // thread, so observeOn moves delivery back to the main thread.
            disposables.add(
                clickSubject
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = Timber::e,
                        onNext = { clickListener.send(data) }
                    )
            )
            // The arrow points the other way in right-to-left layouts, hence the 180 degree turn
            // there.
            arrowView.rotation = if (context.isRtl()) {
                ROTATION_RTL
            } else {
                DEFAULT_VALUE.toFloat()
            }
            arrowView.visibility = View.VISIBLE
        } else {
            // GONE, so the hidden arrow takes no space in the row.
            arrowView.visibility = View.GONE
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
        const val ROTATION_RTL = 180f
    }
}
