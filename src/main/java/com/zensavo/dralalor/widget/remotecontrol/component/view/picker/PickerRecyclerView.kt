/*
 * A RecyclerView that shows picker settings in a grid whose column count equals the number of
 * settings, and reports the id of the setting the user picks. A caller passes a Configuration to
 * updateConfiguration, which rebuilds the layout manager and replaces the adapter's items. The
 * adapter reports a selection back through onSelectedItemChanged, which sends the id to the
 * configuration's consumer. Touches still reach RecyclerView but are reported as unhandled.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.picker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.adapter.PickerAdapter
import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.adapter.PickerAdapterData
import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.mapper.toAdapterDataList
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * RecyclerView used to display interactive image set.
 */
class PickerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<PickerAdapterData> {

	/**
	 * The adapter receives this view as its selection listener.
	 */
	private val adapter: PickerAdapter = PickerAdapter(this)

    /**
     * Null until the first update, so selections made before that are dropped.
     */
    private var configuration: Configuration? = null

    init {
        isNestedScrollingEnabled = false

        setAdapter(adapter)
    }

    private fun setConfiguration(newConfiguration: Configuration?) {
        configuration = newConfiguration

        // A null configuration clears the stored one but keeps the current layout and items.
        if (newConfiguration != null) {
            // The span count is the number of settings, so three settings give three columns. An
            // empty list gives zero, which GridLayoutManager rejects with an exception.
            setLayoutManager(newConfiguration.settingConfigurations.size)
            adapter.items = newConfiguration.toAdapterDataList().toMutableList()
        }
    }

    override fun onSelectedItemChanged(selectedItem: PickerAdapterData) {
        // Reads the configuration at the moment of selection, so the latest update's consumer
        // receives the id.
        configuration?.outputSelectedSettingConsumer?.accept(selectedItem.id)
    }

    /**
     * Prevent this view from being scrolled in any way.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Let the RecyclerView process the event:
        super.onTouchEvent(e)

        // Report the event as not handled:
        return false
    }

    fun updateConfiguration(configuration: Configuration) {
        setConfiguration(configuration)
    }

    private fun setLayoutManager(dataCount: Int) {
        // Each call replaces any previous layout manager.
        layoutManager = GridLayoutManager(context, dataCount)
    }

    data class Configuration(
        val settingConfigurations: List<SettingConfiguration>,
        val inputSelectedSettingsObservable: Observable<List<String>>,
        val inputEnabledSettingsObservable: Observable<List<String>>,
        val outputSelectedSettingConsumer: Consumer<String>
    )

    data class SettingConfiguration(
        val id: String,
        @StringRes val titleResourceId: Int,
        @DrawableRes val imageResourceId: Int,
        // Whether this setting should be initially selected:
        val isInitiallySelected: Boolean,
        // Whether this setting should be initially enabled:
        val isInitiallyEnabled: Boolean,
        // Whether this setting should be initially visible:
        val isInitiallyVisible: Boolean
    )
}
