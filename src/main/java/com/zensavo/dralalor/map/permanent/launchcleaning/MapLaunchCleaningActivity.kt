/*
 * Hosts the launch-cleaning map screen. It inflates a view-binding layout, pads the root for the
 * status bar and hides the action bar. It then renders the Compose screen inside the app theme and
 * a tooltip overlay.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.zensavo.dralalor.databinding.ActivityMapLaunchCleaningBinding
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.modcore.ui.extension.applyStatusBarSpaceFromInsets
import com.zensavo.modtooltips.compose.GSTooltipOverlay

class MapLaunchCleaningActivity : AbsDralalorThemeActivity() {

	/**
	 * Set in onCreate. Reading it before then throws, because it is lateinit.
	 */
	lateinit var viewBinding: ActivityMapLaunchCleaningBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewBinding = ActivityMapLaunchCleaningBinding.inflate(layoutInflater)
		setContentView(viewBinding.root)

		viewBinding.root.applyStatusBarSpaceFromInsets()
		supportActionBar?.hide()

		// Set before setContent, so the composition is disposed when the view tree's lifecycle is
		// destroyed.
		viewBinding.composeView.setViewCompositionStrategy(
			ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
		)
		viewBinding.composeView.setContent {
			ProvideAppTheme {
				// Wraps the screen so its tooltips can be drawn above it.
				GSTooltipOverlay {
					MapLaunchCleaningScreen(
						modifier = Modifier.fillMaxSize(),
					)
				}
			}
		}

		// These two labels are assigned only after the content has been set.
		elementType = "map_clean_setting"
		sectionLabel = "map"
	}

	companion object {
		const val DEFAULT_FLAGS = 0
	}
}
