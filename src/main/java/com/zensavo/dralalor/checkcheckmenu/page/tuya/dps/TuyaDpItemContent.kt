/*
 * Draws one row of a lazy list for a device data point schema: its name and id on the left, and on
 * the right either read-only text or a control picked by the type of the schema's values. The
 * controls hold no state of their own. Each wraps one of the constructor callbacks in a small
 * action object that adds the schema id, so the caller owns every update. A divider follows each
 * row except the last one in schemaList.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchemaValues
import com.zensavo.modchartev2.compose.extension.whenTrue

class TuyaDpItemContent(
    private val schemas: List<TuyaDpSchema>,
    private val schemaList: List<TuyaDpSchema>,
    private val onOptionSelected: (String, List<Any>) -> Unit,
    private val onNumberChange: (String, Int) -> Unit,
    private val onRawClick: (String, String) -> Unit
) {
    @Composable
    internal fun LazyItemScope.Content(index: Int) {
        val schema = schemas[index]
        val readOnly = schema.mode == TuyaDpMode.READ_ONLY
        val values: TuyaDpSchemaValues = schema.values
        val isValueType = values is TuyaDpSchemaValues.ValueType
        // End padding applies to read-only rows and to every non-number row; editable number rows
        // get no end inset, which leaves their weight(1f) viewer to fill out to the row's edge.
        val shouldApplyEndPadding = readOnly || !isValueType
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .whenTrue(shouldApplyEndPadding, TuyaDpThenIfLambda)
                .heightIn(min = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "${schema.name} (${schema.id})", modifier = Modifier.padding(end = 8.dp))
            if (readOnly) {
                // Read-only rows show currentValue as text whatever the values type is, so no
                // callback is wired for them.
                DpDescriptionText(modifier = Modifier, text = values.currentValue.toString())
            } else {
                when (values) {
                    is TuyaDpSchemaValues.BooleanType -> {
                        // Tapping a boolean row offers the fixed choices true and false through
                        // onOptionSelected.
                        DpRowWithArrow(
                            modifier = Modifier,
                            title = values.currentValue.toString(),
                            onClick = TuyaDpBooleanSelectAction(onOptionSelected, schema)
                        )
                    }
                    is TuyaDpSchemaValues.EnumType -> {
                        // Enum rows offer the schema's own entries list rather than a fixed set.
                        DpRowWithArrow(
                            modifier = Modifier,
                            title = values.currentValue,
                            onClick = TuyaDpEnumSelectAction(onOptionSelected, schema, values)
                        )
                    }
                    is TuyaDpSchemaValues.ValueType -> {
                        // This is the only branch that edits in place: each value the viewer
                        // reports goes to onNumberChange with the schema id, and min and max are
                        // passed straight through from the schema values.
                        IntDpViewer(
                            modifier = Modifier.weight(1f),
                            value = values.currentValue,
                            min = values.min,
                            max = values.max,
                            onValueChange = TuyaDpNumberChangeAction(onNumberChange, schema)
                        )
                    }
                    is TuyaDpSchemaValues.RawType, is TuyaDpSchemaValues.BitmapType -> {
                        // Raw and bitmap values share one clickable row, which hands the current
                        // value as a string to onRawClick.
                        DpRowWithIcon(
                            modifier = Modifier.clickable(
                                onClick = TuyaDpRawClickAction(
                                    onRawClick,
                                    schema,
                                    values
                                )
                            ),
                            title = values.currentValue.toString()
                        )
                    }
                }
            }
        }
        // The index is checked against schemaList, not schemas; the list content passes the same
        // list for both. With 3 schemas, lastIndex is 2, so rows 0 and 1 get a divider and row 2
        // does not.
        if (index < schemaList.lastIndex) {
            Divider()
        }
    }
}
