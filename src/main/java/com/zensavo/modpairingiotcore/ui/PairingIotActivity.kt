/*
 * Runs a multi-page IoT appliance pairing flow inside one activity, turning the page map of a
 * FlowOrchestrator into Navigation component moves. Fragments report user actions through
 * OnFragmentActionsListener (next, back, error, retry, help, exit). Each handler updates the
 * orchestrator's current page key, step indices or error counts, then posts a PageDestination to
 * the view model's navigationEvent, which onCreate wires to navigateToPage. The view model's
 * errorEvent is wired to restoreBackStack, which rebuilds the graph around a start page; onCreate
 * emits it once on first launch and calls restoreBackStack directly after recreation. Pairing
 * state in the pairing-scope interfaces and the orchestrator is written to the instance bundle on
 * save and read back before super.onCreate on recreation.
 */
package com.zensavo.modpairingiotcore.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.component.ContextWrapper
import com.zensavo.modcore.extension.getParcelableCompat
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.prepareView
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import com.zensavo.modpairingiotcore.databinding.ActivityPairingIotBinding
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.extension.linkPairingScope
import com.zensavo.modcore.extension.observeEvent
import com.zensavo.modpairingiotcore.navigation.FlowOrchestrator
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import com.zensavo.modpairingiotcore.ui.model.PageDestination
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotActivityViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.ArrayList

/**
 * Extending ScopeActivity provides the Koin scope that onCreate hands to linkPairingScope.
 */
open class PairingIotActivity : ScopeActivity(),
    OnFragmentActionsListener {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityPairingIotBinding
    /**
     * Because a ViewModel outlives configuration changes, its flowOrchestrator can already be set
     * when onCreate runs again, and onCreate only builds one from the intent when it is null.
     */
    internal val viewModel: PairingIotActivityViewModel by viewModel { parametersOf() }
    /**
     * Resolved lazily from the pairing scope on first access; this and the next five interfaces
     * hold the session values that onSaveInstanceState writes and onRestoreSaveInstanceState reads
     * back under matching keys.
     */
    private val applianceInterface: ApplianceInterface by getPairingScope().inject()
    private val pairingApplianceInterface: PairingApplianceInterface by getPairingScope().inject()
    private val globalFlowInterface: GlobalFlowInterface by getPairingScope().inject()
    private val salesforceInterface: SalesforceInterface by getPairingScope().inject()
    private val environmentInterface: EnvironmentInterface by getPairingScope().inject()
    private val pairingResourcesInterface: PairingResourcesInterface by getPairingScope().inject()
    /**
     * Comes from the default Koin scope rather than the pairing scope, and is first read in
     * attachBaseContext, before onCreate.
     */
    private val localeService: GSLocaleService by inject()

    /**
     * Navigates with the page's action id after adding the step numbering to the page's arguments;
     * a destination without a page configuration is ignored.
     */
    internal fun navigateToPage(pageDestination: PageDestination) {
        val pageConfiguration: PageConfiguration = pageDestination.pageConfiguration ?: return
        val navController: NavController = findNavController(R.id.fragment)
        // The index is looked up for the current page key, so it is -1 both when there is no
        // orchestrator and when that key was never indexed; for example, pageIndices {"a"=0,
        // "b"=1} with currentPageKey "b" gives 1.
        val currentStep: Int = viewModel.flowOrchestrator?.let { it.pageIndices[it.currentPageKey] } ?: -1
        val stepsCount: Int = viewModel.flowOrchestrator?.countMainSteps() ?: -1

        val arguments: Bundle = pageConfiguration.arguments
        arguments.putInt("step_number", currentStep)
        arguments.putInt("steps_count", stepsCount)
        arguments.putBoolean("steps_behind", pageDestination.isBehindCurrentStep)

        val navOptions: NavOptions? = null
        val navigatorExtras: Navigator.Extras? = null

        // The action id is resolved against the graph that restoreBackStack installed, so that
        // graph must already be set.
        navController.navigate(pageConfiguration.navigationActionId, arguments, navOptions, navigatorExtras)
    }

    /**
     * Builds a fresh graph from the configuration's flowId, merges in the destinations of the
     * flowVersion graph when one is given, makes the page's action target the start destination
     * and installs the graph, which drops any existing back stack.
     */
    internal fun restoreBackStack(pageDestination: PageDestination, navigationConfiguration: NavigationConfiguration?) {
        if (navigationConfiguration == null) return
        // Get NavController
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        val navInflater: NavInflater = navController.navInflater

        // Creating graph.
        val navGraph: NavGraph = navInflater.inflate(navigationConfiguration.flowId)

        // Moving the destinations of the initial flow into the graph.
        val initialFlowVersion: Int = navigationConfiguration.flowVersion
        // A flowVersion of 0 means no second graph is merged.
        if (initialFlowVersion != 0) {
            val initialFlowGraph: NavGraph = navInflater.inflate(initialFlowVersion)
            val iterator: MutableIterator<NavDestination> = initialFlowGraph.iterator()
            while (iterator.hasNext()) {
                val node: NavDestination = iterator.next()

                // Removing the node from its source graph clears its parent, since NavGraph
                // refuses to add a destination that still belongs to another graph.
                iterator.remove()
                navGraph.addDestination(node)
            }
        }

        // Returning here leaves the graph built but not set, so a null page configuration changes
        // nothing on screen.
        val pageConfiguration: PageConfiguration = pageDestination.pageConfiguration ?: return

        // Set graph start destination.
        val actionId: Int = pageConfiguration.navigationActionId
        // The action is looked up in the merged graph first; if neither graph defines it, the
        // inflated start destination is kept.
        val navAction: NavAction? = navGraph.getAction(actionId)
        if (navAction != null) {
            navGraph.setStartDestination(navAction.destinationId)
        } else if (initialFlowVersion != 0) {
            // Inflated again because the first copy was emptied above; the action is copied so
            // that later navigateToPage calls with this id also resolve in the merged graph.
            val initialFlowGraph: NavGraph = navInflater.inflate(initialFlowVersion)
            val originAction: NavAction? = initialFlowGraph.getAction(actionId)
            if (originAction != null) {
                navGraph.putAction(actionId, originAction)
                navGraph.setStartDestination(originAction.destinationId)
            }
        }

        // Passing the page arguments as defaults of the start destination.
        val newDestination: NavDestination? = navGraph.findNode(navGraph.startDestinationId)
        val stepsCount: Int = viewModel.flowOrchestrator?.countMainSteps() ?: -1
        val currentStep: Int = viewModel.flowOrchestrator?.let { it.pageIndices[it.currentPageKey] } ?: -1

        val arguments: Bundle = pageConfiguration.arguments
        arguments.putInt("step_number", currentStep)
        arguments.putInt("steps_count", stepsCount)
        // Always false here, because the start destination is never shown as behind the current
        // step.
        arguments.putBoolean("steps_behind", false)

        // Each argument becomes a default of the start destination, as setGraph below is given no
        // start arguments.
        for (key: String in arguments.keySet()) {
            newDestination?.addArgument(
                key, NavArgument.Builder().setDefaultValue(arguments.get(key)).build()
            )
        }
        // Restoring back stack.
        navController.setGraph(navGraph, null)
    }

    /**
     * Returns 0 when there is no orchestrator; onError raises the count by one for each error of
     * that key.
     */
    override fun getErrorsCountInARow(errorKey: String): Int {
        return viewModel.flowOrchestrator?.getErrorCount(errorKey) ?: 0
    }

    /**
     * Passes no extra value to disconnect; any finish or result is up to the view model.
     */
    override fun onExit() {
        viewModel.disconnect(this, null)
    }

    /**
     * Wraps the base context with the stored locale and region before anything is inflated, so
     * resources resolve in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextWrapper.wrap(newBase, localeService.getLocale(), localeService.getRegion()))
    }

    /**
     * Dismisses the soft keyboard when a touch starts outside the focused EditText, then always
     * passes the event on.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val x = event.rawX
                val y = event.rawY
                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location)
                val viewX = location[0]
                val viewY = location[1]
                // The bounds test is strict: for an EditText at screen (100, 200) sized 300 by 50,
                // a touch at x 100 or x 400 counts as outside, while x 250, y 220 counts as
                // inside.
                if (!(
                    x > viewX && x < viewX + view.width &&
                        y > viewY && y < viewY + view.height
                    )
                ) {
                    // Clearing focus first means a later touch does not find the same field still
                    // focused.
                    view.clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                        ?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Shows help for the current screen; nothing happens when there is no orchestrator, no help
     * link or no content type.
     */
    override fun onHelp(fromError: Boolean) {
        viewModel.flowOrchestrator?.let { orchestrator ->
            val helpLink: HelpLink? = if (fromError) {
                orchestrator.currentPageConfiguration?.helpLink
            } else {
                orchestrator.pages[orchestrator.currentPageKey]
                    ?.helpLink
            }
            helpLink?.typeContent?.let { helpType ->
                viewModel.helpInterface.showHelp(
                    this, helpType,
                    viewModel.applianceService.macAddress
                )
            }
        }
    }

    /**
     * Moves one page back only when the current page is marked backable; otherwise the press is
     * ignored.
     */
    override fun onBack() {
        viewModel.let {
            // The comparison with true makes a missing orchestrator, a missing page or a null flag
            // all count as not backable.
            val isBackable: Boolean = it.flowOrchestrator?.let { orchestrator ->
                orchestrator.pages[orchestrator.currentPageKey]?.isBackable
            } == true

            if (isBackable) {
                it.flowOrchestrator?.let { orchestrator ->
                    orchestrator.pages[orchestrator.currentPageKey]?.let { currentPage ->
                        orchestrator.currentPageKey = currentPage.previousPageKey
                    }

                    // The previous page is posted with isBehindCurrentStep true; if
                    // previousPageKey is null or unknown, currentPageKey has already been changed
                    // and only an error is logged.
                    orchestrator.pages[orchestrator.currentPageKey]?.let { page ->
                        it.navigationEvent.value = PageDestination(page, true)
                    } ?: Timber.e("Never supposed to happen")

                } ?: Timber.e("Never supposed to happen")
            }
        }
    }

    /**
     * Every system back press goes through onBack, so super is never called and back never closes
     * the activity directly.
     */
    override fun onBackPressed() {
        onBack()
    }

    /**
     * The order matters: saved state is restored before super.onCreate recreates fragments, the
     * theme is set before the layout is inflated, and observers are attached after the graph
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the pairing interfaces and the orchestrator hold their
        // values before any fragment is recreated.
        savedInstanceState?.let { onRestoreSaveInstanceState(it) }
        super.onCreate(savedInstanceState)

        linkPairingScope(scope)

        // A theme_id of 0, which is also the default when the extra is absent, keeps the manifest
        // theme.
        getIntent().getIntExtra("theme_id", 0)
            .takeIf { it != 0 }
            ?.let { theme -> setTheme(theme) }

        setEdgeToEdgeStyle(CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main))

        // forcing portrait mode on smaller screen devices to prevent the screen of the devices
        // to switch between portrait and landscape (onRotation)
        requestedOrientation =
            if (getApplicationContext().resources.getBoolean(R.bool.is_tablet))
                // Devices whose is_tablet resource is true are locked to landscape; all others are
                // locked to portrait.
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = ActivityPairingIotBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        prepareView(binding.root)
        supportActionBar?.hide()

        // Read on every creation, including recreation, because both observers and the recreation
        // branch pass it to restoreBackStack.
        val navigationConfiguration = intent.getParcelableExtra<NavigationConfiguration>("navigation_configuration")
        // A new orchestrator is built only when the configuration has a startPageKey and none was
        // kept by the view model or restored from the bundle.
        if (navigationConfiguration != null && viewModel.flowOrchestrator == null) {
            navigationConfiguration.startPageKey
                ?.let {
                    val flowSteps = navigationConfiguration.pages
                    viewModel.flowOrchestrator = FlowOrchestrator(it, flowSteps)
                }
        }

        // A null bundle means first launch.
        if (null == savedInstanceState) {
            viewModel.navigationEvent.observeEvent(this) { navigateToPage(it) }
            viewModel.errorEvent.observeEvent(this) { restoreBackStack(it, navigationConfiguration) }

            val startingPage: PageConfiguration? = viewModel.flowOrchestrator?.let { it.pages[it.currentPageKey] }
            // The initial graph is built by posting to errorEvent, whose observer calls
            // restoreBackStack with the starting page; with no orchestrator the page is null and
            // no graph is set.
            viewModel.errorEvent.value = PageDestination(startingPage, false)
        } else {
            // In case of activity recreation, apply restored backstack.
            viewModel.flowOrchestrator?.let {
                // After recreation the graph is rebuilt around the start page rather than the
                // current page.
                it.pages[it.startPageKey]?.let { startingPage ->
                    val startDestination = PageDestination(startingPage, false)
                    restoreBackStack(startDestination, navigationConfiguration)
                }
            }
            // Then the current page is navigated to directly, on top of the rebuilt start
            // destination.
            viewModel.flowOrchestrator?.let {
                it.pages[it.currentPageKey]?.let { currentPage ->
                    val currentDestination = PageDestination(currentPage, false)
                    navigateToPage(currentDestination)
                }
            }

            // Observers are attached only after the graph and current page are back in place.
            viewModel.navigationEvent.observeEvent(this) { navigateToPage(it) }
            viewModel.errorEvent.observeEvent(this) { restoreBackStack(it, navigationConfiguration) }
        }
    }

    /**
     * Switches to the current page's error page for errorKey and records one more error in a row
     * for that key; the page key itself is left unchanged.
     */
    override fun onError(errorKey: String) {
        viewModel.flowOrchestrator?.let {
            // The filter keeps the entries whose key equals errorKey and the first remaining value
            // is used; with no match, currentPageConfiguration becomes null.
            it.currentPageConfiguration =
                it.pages[it.currentPageKey]?.errorPagesKeys?.filter { k ->
                    k.key == errorKey
                }?.values?.firstOrNull() as PageConfiguration?
            val errorCount = it.getErrorCount(errorKey) + 1
            // For example, a stored count of 2 becomes 3, and the log line below reads the new 3.
            it.errorsCountPageInARow[errorKey] = errorCount
            Timber.d(
                "onError() - New loaded error page of \"%s\" " +
                    "of type : \"%s\" (%s errors in a row)",
                it.currentPageKey, errorKey, it.getErrorCount(errorKey)
            )

            // The return skips the error log below; it is reached only when no error page was
            // found or there is no orchestrator.
            it.currentPageConfiguration?.let { page ->
                viewModel.navigationEvent.value = PageDestination(page, false)
                return
            }
        }
        Timber.e("A page has just asked for its error page and does not have one")
    }

    /**
     * Advances to the current page's nextPageKey and finishes the pairing with Success when that
     * key is null, unknown or there is no orchestrator.
     */
    override fun onNext() {
        viewModel.flowOrchestrator?.let {
            val pageKey: String? = it.pages[it.currentPageKey]?.nextPageKey
            val nextPageConfig: PageConfiguration? = it.pages[pageKey]
            if (null != nextPageConfig) {
                if (null != pageKey) {
                    val currentStep: Int? =
                        it.pageIndices[it.currentPageKey]
                    // Only a page that has never been indexed gets a step number, so revisiting a
                    // page after going back keeps its first index.
                    if (!it.pageIndices.containsKey(pageKey) && null != currentStep) {
                        // A main step takes the next number and any other page shares the current
                        // one: from index 2, a main step gets 3 and a sub-page gets 2.
                        if (nextPageConfig.isMainStep) {
                            it.pageIndices[pageKey] = currentStep + 1
                        } else {
                            it.pageIndices[pageKey] = currentStep
                        }
                    }
                }
            }
            // Assigned even when the next page is missing, just before the flow finishes.
            it.currentPageKey = pageKey
            Timber.d(
                "next() - New loaded page : \"%s\"",
                it.currentPageKey
            )
            // Non-main pages are posted with isBehindCurrentStep true.
            nextPageConfig?.let { page ->
                viewModel.navigationEvent.value = PageDestination(page, !page.isMainStep)
                return
            }
        }
        viewModel.finishWithResult(this, IotPairingFinishResult.Success)
    }

    /**
     * Leaves an error page by moving to that error page's nextPageKey, or to the first key of
     * pages when that key is null or not in pages.
     */
    override fun onRetry() {
        viewModel.flowOrchestrator?.let {
            val currentPageKey = it.currentPageKey
            var nextPageKey = it.currentPageConfiguration?.nextPageKey
            // With no error page recorded, nextPageKey is null, so the fallback picks the first
            // key in the map's iteration order; an empty map leaves it null.
            it.pages
                .takeIf { pages ->
                    !pages.containsKey(nextPageKey)
                }
                ?.let { pages ->
                    nextPageKey = pages.keys.firstOrNull()
                }
            it.currentPageKey = nextPageKey
            Timber.d(
                "onErrorNext() - New loaded page \"%s\" " +
                    "after the error page of \"%s\" has finished", nextPageKey, currentPageKey
            )
            val nextPage = it.pages[it.currentPageKey]
            nextPage?.let { page ->
                viewModel.navigationEvent.value = PageDestination(page, false)
                return
            }
        }
        // Reached when there is no orchestrator or pages is empty.
        Timber.e("Never supposed to happen")
    }

    /**
     * Each key must match one written in onSaveInstanceState. Missing strings become "" and
     * missing booleans false. The robot's information and specific data stay null until its
     * answers set them; the other parcelables, the lists and the prerequisites are dereferenced
     * with !!, so a bundle that lacks any of them throws here.
     */
    private fun onRestoreSaveInstanceState(savedInstanceState: Bundle) {
        applianceInterface.location = savedInstanceState.getString("key_appliance_name", "")
        applianceInterface.firmwareVersion = savedInstanceState.getString("key_appliance_key", "")
        applianceInterface.name = savedInstanceState.getString("key_thing_type", "")
        applianceInterface.deviceId = savedInstanceState.getString("key_functional_id", "")

        pairingApplianceInterface.applianceNickname =
            savedInstanceState.getString(
                "key_pairing_appliance_nickname", "")
        pairingApplianceInterface.ssids =
            savedInstanceState.getStringArrayList("key_pairing_appliance_ssids")!!
        pairingApplianceInterface.ssidName =
            savedInstanceState.getString(
                "key_pairing_appliance_ssid_name", "")
        pairingApplianceInterface.wifiPassword =
            savedInstanceState.getString(
                "key_pairing_appliance_wifi_password", "")
        pairingApplianceInterface.applianceInformation = savedInstanceState.getParcelableCompat(
            "key_pairing_appliance_information",
            CommunicationApplianceInformation::class.java
        )
        pairingApplianceInterface.sessionId =
            savedInstanceState.getString(
                "key_pairing_appliance_session_id", "")
        pairingApplianceInterface.specificData =
            savedInstanceState.getBundle(
                "key_pairing_appliance_specific_data")

        environmentInterface.apiKey =
            savedInstanceState.getString("key_api_key", "")
        environmentInterface.language = savedInstanceState.getString("key_language", "")

        pairingResourcesInterface.overriddenResources =
            savedInstanceState.getParcelableCompat(
                "key_overridden_resources",
                OverriddenResources::class.java
        )!!
        // Android 13 and later use the typed getParcelableArrayList overload; earlier versions use
        // the older untyped form.
        pairingResourcesInterface.tips =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList(
                    "key_appliance_onboarding_tips", OnboardingTip::class.java)
            } else {
                savedInstanceState.getParcelableArrayList<OnboardingTip>(
                    "key_appliance_onboarding_tips")
            })!!

        globalFlowInterface.isAutoPairing =
            savedInstanceState.getBoolean(
                "key_is_pairing_automatic")
        globalFlowInterface.rcuAssociationMode =
            savedInstanceState.getParcelableCompat(
                "key_rcu_association_mode",
                PairingRcuAssociationMode::class.java
        )!!
        globalFlowInterface.pairingType =
            savedInstanceState.getParcelableCompat(
                "key_pairing_type",
                PairingType::class.java
        )!!
        globalFlowInterface.videoHowToConfiguration =
            savedInstanceState.getParcelableCompat(
                "key_video_how_to_config",
                VideoHowToConfiguration::class.java
        )!!
        globalFlowInterface.prerequisites =
            savedInstanceState
                .getCharSequenceArray("key_prerequisites")!!
                .toList()

        // May be null when nothing was saved under this key, in which case onCreate can build a
        // new orchestrator from the intent.
        viewModel.flowOrchestrator = savedInstanceState.getParcelableCompat(
            "key_flow_orchestrator",
            FlowOrchestrator::class.java
        )
    }

    /**
     * Writes every value that onRestoreSaveInstanceState reads, under the same keys, then lets
     * super save the fragments and views.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("key_appliance_name", applianceInterface.location)
        outState.putString("key_appliance_key", applianceInterface.firmwareVersion)
        outState.putString("key_thing_type", applianceInterface.name)
        outState.putString("key_functional_id", applianceInterface.deviceId)

        outState.putString(
            "key_pairing_appliance_nickname",
            pairingApplianceInterface.applianceNickname
        )
        // The list is copied into an ArrayList because putStringArrayList requires one.
        outState.putStringArrayList(
            "key_pairing_appliance_ssids",
            ArrayList(pairingApplianceInterface.ssids.orEmpty())
        )
        outState.putString(
            "key_pairing_appliance_ssid_name",
            pairingApplianceInterface.ssidName
        )
        outState.putString(
            "key_pairing_appliance_wifi_password",
            pairingApplianceInterface.wifiPassword
        )
        outState.putParcelable(
            "key_pairing_appliance_information",
            pairingApplianceInterface.applianceInformation
        )
        outState.putString(
            "key_pairing_appliance_session_id",
            pairingApplianceInterface.sessionId
        )
        outState.putBundle(
            "key_pairing_appliance_specific_data",
            pairingApplianceInterface.specificData
        )

        outState.putString(
            "key_api_key",
            environmentInterface.apiKey
        )
        outState.putString(
            "key_language",
            environmentInterface.language
        )

        outState.putParcelable(
            "key_overridden_resources",
            pairingResourcesInterface.overriddenResources
        )
        // Copied into an ArrayList because putParcelableArrayList takes only that type.
        outState.putParcelableArrayList(
            "key_appliance_onboarding_tips",
            ArrayList(pairingResourcesInterface.tips)
        )

        outState.putBoolean(
            "key_is_pairing_automatic",
            globalFlowInterface.isAutoPairing
        )
        outState.putParcelable(
            "key_rcu_association_mode",
            globalFlowInterface.rcuAssociationMode
        )
        outState.putParcelable(
            "key_pairing_type",
            globalFlowInterface.pairingType
        )
        outState.putParcelable(
            "key_video_how_to_config",
            globalFlowInterface.videoHowToConfiguration
        )
        // Stored as a CharSequence array, which onRestoreSaveInstanceState turns back into a list.
        outState.putCharSequenceArray(
            "key_prerequisites",
            globalFlowInterface.prerequisites.map { it as CharSequence }.toTypedArray()
        )

        // The whole orchestrator, with current key, page indices and error counts, is saved as a
        // Parcelable so the flow resumes at the same page.
        outState.putParcelable(
            "key_flow_orchestrator",
            viewModel.flowOrchestrator
        )

        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
