/*
 * Hosts a Compose slider whose elements, selected element and enabled flag live in three state
 * flows. Content collects these flows, so any update recomposes the slider. Elements come either
 * from setSettings or from updateConfiguration, which also subscribes to the block's selection
 * stream. A tap selects the element locally and then forwards its id to the configuration's
 * consumer. selectElement resolves ids against the current elements, so the elements must be set
 * before an id can show as selected.
 */
package com.zensavo.dralalor.widget.slider

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.dralalor.widget.compose.SliderPicker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SliderPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbstractComposeView(context, attrs) {
    private val elementsFlow = MutableStateFlow(emptyList<SliderPickerElement>())
    val elements: StateFlow<List<SliderPickerElement>> = elementsFlow

    private val selectedElementFlow = MutableStateFlow<SliderPickerElement?>(null)
    val selectedElement: StateFlow<SliderPickerElement?> = selectedElementFlow

    private val enabledFlow = MutableStateFlow(true)
    val enabled: StateFlow<Boolean> = enabledFlow

    @Composable
    override fun Content() {
        val elements = elements.collectAsState()
        val selectedElement = selectedElement.collectAsState()
        val isEnabled = enabled.collectAsState()

        // Read on each recomposition, which a new configuration's elements trigger.
        ProvideAppTheme(configuration?.isDarkTheme ?: false) {
            SliderPicker(
                elements = elements.value,
                selectedKey = selectedElement.value?.id ?: "",
                onElementSelected = remember(this, elements) {
                    { selectedId, _ ->
                        selectElement(selectedId)
                        // Without a configuration, a pick is only shown on the slider and is sent
                        // nowhere else.
                        configuration?.outputSelectedSettingConsumer?.accept(selectedId)
                    }
                },
                modifier = Modifier.fillMaxSize(),
                enabled = isEnabled.value,
            )
        }
    }

    /** Shows these elements on the slider (the power and mop level selection views set theirs). */
    fun setSettings(elements: List<SliderPickerElement>) {
        elementsFlow.value = elements
    }

    private var configuration: Configuration? = null
    private var selectionDisposable: Disposable? = null

    /**
     * Feeds the picker from a remote-control block: its settings become the elements, each
     * selection the block reports is shown, and each pick goes to the block's consumer.
     */
    fun updateConfiguration(configuration: Configuration) {
        this.configuration = configuration
        // Replaces the elements outright. A selection kept from the old list stays in
        // selectedElementFlow until the next call to selectElement.
        elementsFlow.value = configuration.settings.map { setting ->
            SliderPickerElement(setting.id, SliderPickerElement.Illustration.Icon(setting.iconResourceId), context.getString(setting.titleResourceId))
        }
        // The previous block's subscription is dropped first, so only the latest configuration can
        // change the selection.
        selectionDisposable?.dispose()
        // Emissions arrive on the main thread, and stream errors are logged instead of thrown.
        selectionDisposable = configuration.everSelectedSettings
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::selectElement, Timber::e)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops selection updates once detached. Reattaching does not subscribe again until
        // updateConfiguration is called.
        selectionDisposable?.dispose()
    }

    class Configuration(
        val settings: List<SettingConfiguration>,
        val isDarkTheme: Boolean,
        val everSelectedSettings: Observable<String>,
        val outputSelectedSettingConsumer: Consumer<String>
    )

    data class SettingConfiguration(val id: String, val titleResourceId: Int, val iconResourceId: Int)

    fun selectElement(elementId: String) {
        /**
         * An id that is not among the current elements clears the selection: "b" against elements
         * a and c leaves null.
         */
        val elementToSelect = elements.value.firstOrNull { element -> element.id == elementId }
        selectedElementFlow.value = elementToSelect
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Copies the platform flag into the flow so the composed slider follows the enabled state.
        enabledFlow.value = enabled
    }
}
