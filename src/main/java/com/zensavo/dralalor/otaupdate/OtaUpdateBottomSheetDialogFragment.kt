/*
 * Hosts the update screen in a Material bottom sheet dialog through a ComposeView that redraws
 * whenever stateFlow emits. Callers drive the sheet by writing states to stateFlow and receive
 * user actions by replacing clickListener. The default listener ignores every callback.
 */
package com.zensavo.dralalor.otaupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.aspitefal.R
import kotlinx.coroutines.flow.MutableStateFlow

class OtaUpdateBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read during composition, so assigning a new listener does not redraw by itself; the new
     * value is used from the next recomposition.
     */
    var clickListener: OtaUpdateClickListener = ClickListener()
    /**
     * Starts hidden; an update equal to the current state is dropped by the StateFlow and causes
     * no recomposition.
     */
    val stateFlow = MutableStateFlow<OtaUpdateBottomSheetState>(OtaUpdateBottomSheetState.Hidden)

    override fun getTheme() = R.style.GS_Widget_AppBottomSheetDialogTheme

    /**
     * Yields no view when the fragment has no context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        context?.let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    // Collects only while the lifecycle is at least started, so a state set while
                    // stopped appears as the latest value on return.
                    val state: OtaUpdateBottomSheetState by stateFlow.collectAsStateWithLifecycle()
                    ProvideAppTheme(darkTheme = false) {
                        Surface(
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                            color = AppTheme.currentColors.surface
                        ) {
                            OtaUpdateScreen(updateState = state, otaUpdateClickListener = clickListener)
                        }
                    }
                }
            }
        }

    private class ClickListener : OtaUpdateClickListener {

        override fun onRetry() {
        }

        override fun onStartUpdate() {
        }

        override fun onSkipUpdateChanged(skipUpdate: Boolean) {
        }

        override fun onRequirementClick(requirementType: OtaUpdateBottomSheetState.Requirements.RequirementType) {
        }

        override fun onDismiss() {
        }
    }
}
