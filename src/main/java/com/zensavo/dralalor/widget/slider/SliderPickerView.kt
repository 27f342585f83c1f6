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
import com.zensavo.dralalor.widget.compose.sliderPicker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts a Compose slider picker inside a classic View hierarchy, feeding it from state flows so
 * changes made from View code recompose it.
 */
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

        ProvideAppTheme(false) {
            sliderPicker(
                elements = elements.value,
                elementIdSelectedByDefault = selectedElement.value?.id ?: "",
                onElementSelected = remember(this, elements) {
                    { selectedIndex, _ -> selectElement(elements.value[selectedIndex].id) }
                },
                modifier = Modifier.fillMaxSize(),
                isEnabled = isEnabled.value,
            )
        }
    }

    /**
     * An unknown id clears the selection to null instead of keeping the previous element.
     */
    fun selectElement(elementId: String) {
        val elementToSelect = elements.value.firstOrNull { element -> element.id == elementId }
        selectedElementFlow.value = elementToSelect
    }

    /**
     * Mirrors the View enabled flag into a flow, since the composable cannot observe View state
     * directly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledFlow.value = enabled
    }
}
