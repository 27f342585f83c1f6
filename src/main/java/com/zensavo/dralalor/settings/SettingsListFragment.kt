/*
 * Settings screen fragment that shows a sectioned list of rows and turns each tapped row into
 * navigation, an analytics event, or a call to the presenter. The presenter is handed in through
 * setPresenter and drives the view through the contract methods: it pushes rows through
 * updateListItems, shows or hides a progress dialog, reveals a version label and opens the
 * multi-floor screen. The fragment starts the presenter on resume, stops it on pause and asks it
 * to sync modules when the view is created, so setPresenter must run before onCreateView for that
 * sync to happen. Logout passes through a confirm dialog, then the presenter's stream, then a
 * restart at the splash screen.
 */
package com.zensavo.dralalor.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.adapter.list.settings.SectionedListAdapter
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListActivity
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListActivity
import com.zensavo.dralalor.settings.decoration.SettingsDividerItemDecoration
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsActivity
import com.zensavo.dralalor.settings.otheractivities.SettingsWebViewDetailActivity
import com.zensavo.dralalor.settings.theme.AppThemeSettingActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListActivity
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modapplianceselection.ui.navigation.ApplianceSelectionNavigationDictionary
import com.zensavo.moddatatracking.ui.LegalWebViewActivity
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.ui.navigation.UserNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The fragment plays three roles: it receives row clicks, it is the view side of the settings
 * contract, and the adapter uses it to build each row's view holder.
 */
class SettingsListFragment : Fragment(), ClickableViewHolder.OnItemClickListener,
        SettingsListContract.View, SectionedListAdapter.OnCreateViewHolderInterface {

    private var btnEvaluate: Button? = null
    /**
     * Both are nullable and every use goes through a safe call, so a call made before onCreateView
     * or before setPresenter does nothing instead of throwing.
     */
    private var settingsListAdapter: SectionedListAdapter? = null
    private var settingsListPresenter: SettingsListContract.Presenter? = null

    /**
     * Assigned in onCreateView; if displayDebugVersionText runs before the view exists, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tvVersion: TextView

    /**
     * Koin resolves these lazily on first access, not when the fragment is constructed.
     */
    private val userNavigator: UserNavigator by inject()
    private val iotApplianceManager: IotAppliancesManager by inject()

    /**
     * isAdded is true only while the fragment is attached to an activity, which lets the presenter
     * avoid calling back into a detached view.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings_list, container, false)

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_settings)
        // Passing this as the factory means getSpecificViewHolder inflates every row, and
        // registering this as the listener routes taps to onItemClick.
        settingsListAdapter = SectionedListAdapter(onCreateViewHolderInterface = this)
        settingsListAdapter?.setOnItemClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(SettingsDividerItemDecoration(activity, R.drawable.divider_settings_list))
        recyclerView.adapter = settingsListAdapter

        tvVersion = view.findViewById(R.id.tv_settings_version)
        // The label stays hidden unless displayDebugVersionText is called.
        tvVersion.visibility = View.GONE

        // This runs each time the view is recreated, for example after returning from the back
        // stack, not only once per fragment instance.
        settingsListPresenter?.syncModules()

        return view
    }

    override fun onResume() {
        super.onResume()
        // Start and stop follow the visible lifecycle, so the presenter works only while the
        // screen is in the foreground.
        settingsListPresenter?.start()
    }

    override fun onPause() {
        super.onPause()
        settingsListPresenter?.stop()
    }

    override fun setPresenter(presenter: SettingsListContract.Presenter) {
        this.settingsListPresenter = presenter
    }

    override fun getSpecificViewHolder(parent: ViewGroup): ClickableViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_settings_list, parent, false)
        return SettingsViewHolder(view)
    }

    /**
     * With a versionName of 1.0 and an environment of dev, the label reads "Version: 1.0 (dev)".
     * If there is no activity, the function returns without changes; if the package lookup throws
     * NameNotFoundException, the trace is printed and the label stays hidden.
     */
    override fun displayDebugVersionText(actualEnvironment: String) {
        try {
            activity?.let {
                val packageName = activity?.packageName ?: return
                val pInfo = activity?.packageManager?.getPackageInfo(packageName, 0)

                tvVersion.text = "Version: ${pInfo?.versionName} ($actualEnvironment)"
                tvVersion.visibility = View.VISIBLE
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onItemClick(obj: Any) {
        // Clicks on any object other than a SettingsItemList are ignored, and row types without a
        // branch fall into the empty else.
        if (obj is SettingsItemList) {
            when (obj.type) {
                SettingsItemList.SettingsItemListType.ROBOT_NAME -> activity?.apply {
                    goToApplianceDetail(this)
                }
                SettingsItemList.SettingsItemListType.MULTI_FLOOR -> {
                    // The analytics event is sent before the presenter handles the tap.
                    AnalyticsHelper.sendButtonTouchInside("multi_floor_management_from_settings")
                    refreshPermanentMaps()
                }
                SettingsItemList.SettingsItemListType.FAVORITES -> {
                    goToFavorites()
                }
                SettingsItemList.SettingsItemListType.APP_THEME -> {
                    goToAppThemeSetting()
                }
                SettingsItemList.SettingsItemListType.NOTIFICATIONS -> activity?.apply {
                    SettingsNotificationsActivity.start(this)
                }
                SettingsItemList.SettingsItemListType.VOICE_ASSISTANT -> {
                    goToVoiceAssistantsList()
                }
                // The identifiers screen's result is not read here.
                SettingsItemList.SettingsItemListType.CONNECTION_IDENTIFIERS -> activity?.apply {
                    // Only errors from the navigation stream are handled, by logging them.
                    userNavigator.navigateToConnectionIdentifiers(this, REQUEST_CODE_CONNECTION_IDENTIFIERS)
                        .subscribeBy(onError = { Timber.e(it) })
                }
                SettingsItemList.SettingsItemListType.PERSONAL_INFORMATION -> activity?.apply {
                    userNavigator.navigateToPersonalInformation(this)
                }
                SettingsItemList.SettingsItemListType.ACCOUNT_NEWSLETTER -> activity?.apply {
                    userNavigator.navigateToNewsletters(this)
                }
                SettingsItemList.SettingsItemListType.ACCOUNT_LOGOUT -> showLogoutPopup()
                SettingsItemList.SettingsItemListType.COOKIES -> {
                    // A page-load event is recorded before the legal web view opens.
                    AnalyticsHelper.sendPageLoad(
                        "cookies",
                        "parameters_cookies"
                    )
                    startActivity(
                        Intent(
                            activity,
                            LegalWebViewActivity::class.java
                        )
                    )
                }
                SettingsItemList.SettingsItemListType.SAV -> activity.apply {
                    // The row type is passed on so the detail screen knows which content to show.
                    SettingsWebViewDetailActivity.start(this, obj.type)
                }
                SettingsItemList.SettingsItemListType.PRIVACY_POLICY -> {
                    activity?.let {
                        // Privacy policy, terms of use and legal notice all open through the
                        // shared content navigator with no id filter, differing only in content
                        // type and title.
                        ContentApi.getInstance().contentNavigator.openContents(
                            it,
                            ContentType.PERSONAL_DATA,
                            null,
                            getString(R.string.settings_personal_data_policy_label_title)
                        )
                    }
                }
                SettingsItemList.SettingsItemListType.TERMS_OF_USE -> {
                    activity?.let {
                        ContentApi.getInstance().contentNavigator.openContents(
                            it,
                            ContentType.TOU,
                            null,
                            getString(R.string.settings_terms_of_use_label_title)
                        )
                    }
                }
                SettingsItemList.SettingsItemListType.LEGAL_NOTICE -> {
                    activity?.let {
                        ContentApi.getInstance().contentNavigator.openContents(
                            it,
                            ContentType.LEGAL_NOTICES,
                            null,
                            getString(R.string.settings_legals_notice_label_title)
                        )
                    }
                }
                // The FAQ is filtered by the current appliance's id. The list is empty when there
                // is no current appliance.
                SettingsItemList.SettingsItemListType.FAQ -> {
                    activity?.let {
                        ContentApi.getInstance().contentNavigator.openContents(
                            it,
                            ContentType.WEBVIEW_FAQ,
                            getApplianceIdList(),
                            it.getString(R.string.contents_faqslist_title)
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * An appliance whose id is null gives the same empty list as having no current appliance.
     */
    private fun getApplianceIdList(): List<String> {
        // This yields at most one id, that of the current appliance.
        return iotApplianceManager.getCurrentAppliance()?.applianceId?.let { listOf(it) } ?: emptyList()
    }

    private fun goToApplianceDetail(activity: Activity) {
        // The appliance selection dictionary is registered on the shared NavigationManager first,
        // so the tag lookup that follows can find its path; the tag is the simple class name of
        // ApplianceSelectionPath.
        NavigationManager.getInstance().addDictionary(
            ApplianceSelectionNavigationDictionary(
                activity
            )
        )
        NavigationManager.getInstance().startActivityForResultByTag(
            activity,
            ApplianceSelectionNavigationDictionary.ApplianceSelectionPath::class.java.simpleName,
            REQUEST_CODE_APPLIANCE_DETAIL_RESULT
        )
    }

    private fun refreshPermanentMaps() {
        // The presenter decides what follows; the view offers showLoader, hideLoader and
        // goToMultiFloorListActivity for it to call.
        settingsListPresenter?.onMyFloorsItemClicked()
    }

    override fun showLoader(messageResourceId: Int) {
        // The message is resolved from the resource id, and nothing is shown while the fragment is
        // detached.
        activity?.apply {
            CustomSimpleDialog.showProgressDialog(this, getString(messageResourceId))
        }
    }

    override fun hideLoader() {
        // This dismisses whichever dialog CustomSimpleDialog currently holds and needs no
        // activity, so it still runs after detachment.
        CustomSimpleDialog.dismissCurrentDialog()
    }

    override fun goToMultiFloorListActivity() {
        activity?.apply {
            MultiFloorListActivity.start(this)
        }
    }

    private fun goToFavorites() {
        AnalyticsHelper.sendEvent(
            DralalorCustomEvent.ButtonTouchedInside.Favorite.ManagementFromSettings
        )
        activity?.apply {
            FavoritesListActivity.start(this)
        }
    }

    private fun goToAppThemeSetting() {
        AnalyticsHelper.sendButtonTouchInside(
            "display_theme_settings"
        )
        activity?.apply {
            startActivity(Intent(this, AppThemeSettingActivity::class.java))
        }
    }

    private fun goToVoiceAssistantsList() {
        AnalyticsHelper.sendButtonTouchInside(
            "display_voice_assistant_settings"
        )
        activity?.apply {
            startActivity(Intent(this, VoiceAssistantsListActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 2000 reloads the list; results for 1000, 3000 or a
        // cancelled screen are ignored here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_NEW_UPDATE_AVAILABLE) {
                settingsListPresenter?.refreshSettingsList()
            }
        }
    }

    override fun updateListItems(settingsList: List<SectionedHeaderItemList>) {
        // The presenter's sectioned rows replace the adapter's content as a whole.
        settingsListAdapter?.updateListItems(settingsList)
    }

    private fun showLogoutPopup() {
        // Tapping yes runs logoutUser; the no button has no action and only closes the dialog.
        CustomSimpleDialog.showConfirmDialog(activity,
            getString(R.string.settings_disconnect_label_title),
            getString(R.string.settings_disconnect_popup_message),
            getString(R.string.settings_disconnect_popup_button_title_yes),
            getString(R.string.settings_disconnect_popup_button_title_no),
            { logoutUser() }, null)
    }

    private fun logoutUser() {
        // The activity is captured when the user confirms and reused on completion, so the splash
        // start and finish act on that same activity.
        activity?.let { activity ->
            settingsListPresenter?.logoutUser()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeBy(
                    onError = {
                        Timber.e(it)

                        CustomSimpleDialog.showAlertDialog(
                            this@SettingsListFragment.activity,
                            getString(R.string.error_base_title_label),
                            getString(R.string.user_error_generic)
                        )
                    },
                    onComplete = {
                        AnalyticsHelper.sendButtonTouchInside(
                            "logout"
                        )
                        SplashscreenActivity.start(activity)
                        activity.finish()
                    }
                )
        }
    }

    companion object {
        /**
         * The request codes are distinct, so onActivityResult can tell the results apart.
         */
        const val REQUEST_CODE_APPLIANCE_DETAIL_RESULT: Int = 1000
        const val REQUEST_CODE_NEW_UPDATE_AVAILABLE: Int = 2000
        const val REQUEST_CODE_CONNECTION_IDENTIFIERS: Int = 3000

        /**
         * The fragment takes no arguments; the presenter must be set separately through
         * setPresenter.
         */
        fun newInstance(): SettingsListFragment {
            return SettingsListFragment()
        }
    }
}
