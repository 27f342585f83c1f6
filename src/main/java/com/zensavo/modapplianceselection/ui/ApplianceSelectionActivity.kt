/*
 * Hosts the appliance-selection navigation graph. The locale is applied in attachBaseContext.
 * onCreate picks a phone or tablet theme, reads a first-selection flag and an optional deep link
 * from the intent URI's query parameters, passes the flag to the graph and follows the deep link.
 * Back presses go to the current screen if it implements OnBackPressedListener; its
 * backPressTimeout decides whether the default back runs, and backPressHandled drops further
 * presses until that finishes. A tap outside a focused EditText clears its focus and hides the
 * keyboard.
 */
package com.zensavo.modapplianceselection.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.ActivityAppliancesSelectionBinding
import com.zensavo.modapplianceselection.ui.extension.isPointInsideView
import com.zensavo.modapplianceselection.ui.screens.core.OnBackPressedListener
import com.zensavo.modcore.extension.isTablet
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.applyWindowInsets
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject

class ApplianceSelectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppliancesSelectionBinding

    private val localeService: GSLocaleService by inject()
    private val brandService: GSBrandService by inject()
    private val disposables = CompositeDisposable()
    /**
     * Stays false when the intent has no data; when true it removes up navigation and blocks
     * finishing on outside touch.
     */
    private var isFirstSelection: Boolean = false
    private var deepLinkUri: String? = null
    /**
     * True only while a back-press timeout is pending; reset when it terminates or in onStop.
     */
    internal var backPressHandled: Boolean = false

    /**
     * inject() is lazy, so localeService is first resolved here, before onCreate, and Koin must
     * already be running.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.withLocale(
            lang = localeService.getLanguage(),
            region = localeService.getRegion()
        ))
    }

    /**
     * Only ACTION_DOWN is inspected, and every event is still passed to super, so the tap also
     * reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
            if (currentFocusedView is EditText) {
                // Uses raw screen coordinates, not coordinates local to the view.
                val newPosition = currentFocusedView.isPointInsideView(event.rawX, event.rawY)
                if (!newPosition) {
                    currentFocusedView.clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                        it.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("CheckResult")
    override fun onBackPressed() {
        // While a timeout is pending, extra presses are dropped instead of queued.
        when {
            backPressHandled ->
                // ignore
                return
            else -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment)
                // Only the nav host's first child fragment is asked; if it is not an
                // OnBackPressedListener, the run branch performs the default back.
                navHostFragment?.childFragmentManager?.fragments?.get(0)
                    ?.let { it as? OnBackPressedListener }
                    ?.let { backPressedListener ->
                        // set the flag to prevent multiple clicks.
                        backPressHandled = true
                        // doOnTerminate clears the flag on both completion and error; completion
                        // performs the real back on the main thread, and an error suppresses it.
                        backPressedListener.backPressTimeout
                            .doOnTerminate { backPressHandled = false }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onComplete = {
                                    super.onBackPressed()
                                },
                                onError = {
                                    // Cancel performing the back press action and let the screen decide
                                    // what to do.
                                }
                            )
                            .addTo(disposables)
                    }
                    ?: run {
                        // default case
                        super.onBackPressed()
                    }
            }
        }
    }

    /**
     * @suppress
     * Called when the activity is first created.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = applicationContext

        // The theme is set before inflating so the binding's views pick it up.
        if (appContext.isTablet()) {
            setTheme(brandService.getTabletTheme())
        } else {
            setTheme(brandService.getPhoneTheme())
        }

        binding = ActivityAppliancesSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsets()

        // Get data from intent if exists
        intent.data?.let {
            isFirstSelection = UriQueryParameterHelper.getBooleanQueryParameter(it, "EXTRA_IS_FIRST_SELECTION")

            // A missing parameter yields null, which skips deep-link navigation below.
            deepLinkUri = UriQueryParameterHelper.getStringQueryParameter(it, "EXTRA_DEEP_LINK_URI", null)
        }

        // Set up the navigation graph
        val navController = findNavController(R.id.fragment)
        // The graph's start destination receives isFirstSelection as its argument.
        val bundle = Bundle().apply {
            putBoolean("isFirstSelection", isFirstSelection)
        }
        navController.setGraph(R.navigation.nav_graph_appliance_selection, bundle)

        // customize toolbar
        if (isFirstSelection) {
            // During first selection, a floating window can't be dismissed by touching outside it.
            setFinishOnTouchOutside(false)
        }
        // Uses the layout's toolbar only when the theme supplies no action bar; otherwise hides it
        // so two bars are not shown.
        if (supportActionBar == null) {
            setSupportActionBar(binding.toolbar)
        } else {
            binding.toolbar.visibility = View.GONE
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(!isFirstSelection)
            setHomeButtonEnabled(!isFirstSelection)
        }

        // navigate to deeplink
        deepLinkUri?.let {
            // An empty string is ignored; launchSingleTop keeps a second copy of the destination
            // off the stack if it is already on top.
            if (it.isNotEmpty()) {
                navController.navigate(
                    Uri.parse(it),
                    navOptions {
                        launchSingleTop = true
                    }
                )
            }
        }
    }

    /**
     * @suppress
     * Called when activity is no longer visible to the user, as a result of another activity being started and covers this one, or the activity is finished.
     */
    override fun onStop() {
        super.onStop()
        // Clearing on stop also drops a pending back-press timeout, so the back action is not
        // performed after the screen leaves view.
        disposables.clear()
        // Disposing does not trigger doOnTerminate, so without this reset backPressHandled could
        // stay true and every later back press would be ignored.
        backPressHandled = false
    }
}
