/*
 * Emits MaintenanceHeader at full width followed by a 16 dp gap, as content inside a lazy list
 * item, since it extends LazyItemScope.
 */
package com.zensavo.dralalor.maintenance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.MaintenanceSpacerItem() {
    MaintenanceHeader(Modifier.fillMaxWidth())
    Spacer(modifier = Modifier.height(16.dp))
}
