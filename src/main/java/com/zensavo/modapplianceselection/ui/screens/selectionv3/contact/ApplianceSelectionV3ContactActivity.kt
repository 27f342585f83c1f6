/*
 * Hosts the contact screen. The screen is drawn in Compose from the view model's state, and its
 * clicks become user intents sent to the view model. The events that come back close the screen or
 * open a URL through the injected or default web view use case. The brand theme is applied before
 * the screen content is set.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.view.activity.AbsMviActivity
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactEvent.GoBack
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactEvent.GoToAfterSalesService
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactUserIntent.AfterSalesContactClick
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactUserIntent.BackClick
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable.ApplianceSelectionV3ContactClickListener
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable.ApplianceSelectionV3ContactScreen
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.OpenSavWebViewUseCase
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.extension.isTablet
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

class ApplianceSelectionV3ContactActivity :
    AbsMviActivity<
        ApplianceSelectionV3ContactUserIntent,
        ApplianceSelectionV3ContactState,
        ApplianceSelectionV3ContactEvent,
        >(), ApplianceSelectionV3ContactClickListener {

    /**
     * Decides whether a brand theme overrides the manifest theme, and which one.
     */
    private val brandService: GSBrandService by inject()
    private val composeThemeUseCase: GetComposeThemeUseCase by inject()

    // Falls back to the default implementation when none is registered in Koin
    private val openSavWebViewUseCase: OpenSavWebViewUseCase =
        getKoin().getOrNull<OpenSavWebViewUseCase>() ?: OpenSavWebViewUseCase.DefaultImpl
    /**
     * Computed once, on first read; the supplier's result is cast to String, so any other type
     * throws ClassCastException at that read.
     */
    @JvmField
    val url: Lazy<String> = lazy { ContactUrlSupplier(this, 0).invoke() as String }
    /**
     * Resolved lazily by Koin on first access; Koin builds its parameters from
     * ContactUrlSupplier(this, 1).
     */
    override val viewModel: ApplianceSelectionV3ContactViewModel by viewModel(parameters = ContactUrlSupplier(this, 1) as () -> ParametersHolder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme runs before setContent and before the theme attribute is read below, so the
        // brand theme's values are the ones used; without a custom theme the manifest theme stays.
        if (brandService.hasCustomTheme()) {
            if (isTablet()) {
                setTheme(brandService.getTabletThemeResId())
            } else {
                setTheme(brandService.getPhoneThemeResId())
            }
        }
        // The main background colour is read from whichever theme is now active, so it follows the
        // brand theme chosen above.
        setEdgeToEdgeStyle(
            CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main)
        )

        setContent {
            // Collection stops below the STARTED lifecycle state, and recomposition happens when
            // contactSavResId changes.
            val applianceSelectionV3ContactState = viewModel.stateFlow.collectAsStateWithLifecycle()
            AppTheme(false, composeThemeUseCase()) {
                // Passing the activity as the listener routes both screen clicks into onBackClick
                // and onSavClick.
                ApplianceSelectionV3ContactScreen(
                    clickListener = this,
                    imageRes = applianceSelectionV3ContactState.value.contactSavResId,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    /**
     * The view model emits these events in answer to intents, and each event is handled here
     * exactly once by its own branch.
     */
    override fun handleEvent(event: ApplianceSelectionV3ContactEvent) {
        when (event) {
            GoBack -> finish()
            is GoToAfterSalesService -> openSavWebViewUseCase.open(event.url, this)
        }
    }

    /**
     * Left empty because the Compose content reads the state flow directly.
     */
    override fun render(state: ApplianceSelectionV3ContactState) {}

    /**
     * Only sends the intent; the view model chooses the resulting event, such as GoBack, which
     * finishes the activity.
     */
    override fun onBackClick() {
        viewModel.onUserIntent(BackClick)
    }

    /**
     * The URL is not read here; it arrives in the GoToAfterSalesService event and is then opened.
     */
    override fun onSavClick() {
        viewModel.onUserIntent(AfterSalesContactClick)
    }
}
