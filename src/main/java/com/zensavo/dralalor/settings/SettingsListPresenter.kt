/*
 * Builds the sectioned settings list for the settings view and reacts to user actions from it. The
 * list is rebuilt from the current robot configuration, preferences and enabled voice assistants
 * each time settingsList is read, so start and refreshSettingsList push a fresh snapshot. start
 * registers the presenter with PermanentMapDataManager and stop unregisters it and clears
 * subscriptions, so the two must be paired. Clicking the floors item shows a loader and requests
 * all maps, and the map result callback then hides the loader and opens the floor list. Logout
 * chains module content deletion, the user logout and local data clearing into one Completable.
 */
package com.zensavo.dralalor.settings

import androidx.annotation.DrawableRes
import com.zensavo.dralalor.R
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.dralalor.utils.FormUtils
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.modcore.callback.GSSyncCallback
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Manage the creation of the settings list
 * and handle several actions from the user
 */
class SettingsListPresenter(
    private var view: SettingsListContract.View,
    private val savApi: SavApi,
    private val userApi: UserApi,
    private val appConfigurationApi: AppConfigurationApi,
    private val iotAppliancesManager: IotAppliancesManager,
    private val modulesHelper: GSModulesHelper,
    private val permanentMapActionsDispatcher: PermanentMapActionsDispatcher,
    private val getEnabledVoiceAssistants: GetEnabledVoiceAssistantsUseCase,
    private val clearDataPostLogout: ClearDataPostLogoutUseCase,
    @DrawableRes private val pictoMyApplianceResource: Int
) : SettingsListContract.Presenter, GSSyncCallback, PermanentMapResultInterface {

    /**
     * Contains the Settings List
     * @return a list containing all the UI items of the Settings page
     */
    private val settingsList: List<SectionedHeaderItemList>
        get() {
            // Sections are appended in display order: device, account, personal data, legal
            // information, then help.
            val settingsList = ArrayList<SectionedHeaderItemList>()
            val settingsGeneralList = SectionedHeaderItemList(titleResource = R.string.settings_device_label_title, imageResource = pictoMyApplianceResource)
            // The robot name row uses a literal title taken from preferences and capitalized, not
            // a string resource, so its titleResource keeps the default -1.
            settingsGeneralList.addChild(SettingsItemList(FormUtils.capitalizeText(GSApplicationPrefHelper.getNameOfRobot()),
                    type = SettingsItemList.SettingsItemListType.ROBOT_NAME))
            // Only robots with maps (the explorer models) get the floors entry.
            if (iotAppliancesManager.getRobotConfig()?.isMapSupported == true) {
                settingsGeneralList.addChild(SettingsItemList(titleResource = R.string.settings_floors_label_title,
                        type = SettingsItemList.SettingsItemListType.MULTI_FLOOR))
            }
            // The robot config is read again here. A null config gives no favorites row, the same
            // as a config without favorite support.
            val config = iotAppliancesManager.getRobotConfig()
            if (config != null && config.isFavoriteSupported) {
                settingsGeneralList.addChild(SettingsItemList(titleResource = R.string.settings_favorites_label_title,
                        type = SettingsItemList.SettingsItemListType.FAVORITES))
            }

            settingsGeneralList.addChild(SettingsItemList(titleResource = R.string.settings_themes_label_title,
                    type = SettingsItemList.SettingsItemListType.APP_THEME))
            settingsGeneralList.addChild(SettingsItemList(titleResource = R.string.settings_notifications_label_title,
                    type = SettingsItemList.SettingsItemListType.NOTIFICATIONS))
            // The voice assistant row is added only when the use case returns at least one enabled
            // assistant.
            if (getEnabledVoiceAssistants().isNotEmpty()) {
                settingsGeneralList.addChild(SettingsItemList(titleResource = R.string.settings_voice_assistants_label_title,
                        type = SettingsItemList.SettingsItemListType.VOICE_ASSISTANT))
            }
            settingsList.add(settingsGeneralList)
            // The account section always has four rows, with logout last.
            val connectionList = SectionedHeaderItemList(titleResource = R.string.settings_account_label_title, imageResource = R.drawable.pct_mon_compte)
            connectionList.addChild(SettingsItemList(titleResource = R.string.settings_connection_identifiers_label_title,
                    type = SettingsItemList.SettingsItemListType.CONNECTION_IDENTIFIERS))
            connectionList.addChild(SettingsItemList(titleResource = R.string.settings_personal_informations_label_title,
                    type = SettingsItemList.SettingsItemListType.PERSONAL_INFORMATION))
            connectionList.addChild(SettingsItemList(titleResource = R.string.settings_newsletter_label_title,
                    type = SettingsItemList.SettingsItemListType.ACCOUNT_NEWSLETTER))

            connectionList.addChild(SettingsItemList(titleResource = R.string.settings_disconnect_label_title,
                    type = SettingsItemList.SettingsItemListType.ACCOUNT_LOGOUT))
            settingsList.add(connectionList)
            val personalDataList = SectionedHeaderItemList(titleResource = R.string.settings_personal_data_label_title, imageResource = R.drawable.pct_donnees_perso)
            personalDataList.addChild(SettingsItemList(titleResource = R.string.settings_cookies_label_title,
                    type = SettingsItemList.SettingsItemListType.COOKIES))
            personalDataList.addChild(SettingsItemList(titleResource = R.string.settings_personal_data_policy_label_title,
                    type = SettingsItemList.SettingsItemListType.PRIVACY_POLICY))
            settingsList.add(personalDataList)
            val legalInformationList = SectionedHeaderItemList(titleResource = R.string.settings_legal_information_label_title, imageResource = R.drawable.pct_infos_legales)
            legalInformationList.addChild(SettingsItemList(titleResource = R.string.settings_legals_notice_label_title,
                    type = SettingsItemList.SettingsItemListType.LEGAL_NOTICE))
            legalInformationList.addChild(SettingsItemList(titleResource = R.string.settings_terms_of_use_label_title,
                    type = SettingsItemList.SettingsItemListType.TERMS_OF_USE))
            settingsList.add(legalInformationList)
            val helpList = SectionedHeaderItemList(titleResource = R.string.settings_legal_help_label_title, imageResource = R.drawable.pct_aide)
            helpList.addChild(SettingsItemList(titleResource = R.string.settings_faq_label_title,
                    type = SettingsItemList.SettingsItemListType.FAQ))
            helpList.addChild(SettingsItemList(titleResource = R.string.settings_aftersales_label_title,
                    type = SettingsItemList.SettingsItemListType.SAV))
            settingsList.add(helpList)
            return settingsList
        }

    /**
     * Cleared in stop so subscriptions do not outlive the started screen.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun start() {
        // Registering here lets map results that arrive while the screen is started reach
        // onMapGetAllMapsResult.
        PermanentMapDataManager.instance.addPermanentMapResultInterface(this)
        view.updateListItems(settingsList)

        // When app configuration is disabled, the view is given the environment name, or an empty
        // string if no environment is set.
        if (!appConfigurationApi.isEnabled) {
            view.displayDebugVersionText(appConfigurationApi.environment?.name ?: "")
        }
    }

    override fun stop() {
        PermanentMapDataManager.instance.removePermanentMapResultInterface(this)
        // clear disposes the current subscriptions but leaves the container usable, so start and
        // stop can run again on the same presenter.
        compositeDisposable.clear()
    }

    override fun refreshSettingsList() {
        view.updateListItems(settingsList)
    }

    override fun onMyFloorsItemClicked() {
        // The loader must be shown before the map request, because onMapGetAllMapsResult checks
        // its visibility before navigating.
        view.showLoader(R.string.maps_loading_in_progress_android)
        permanentMapActionsDispatcher.actionGetAllMaps()
    }

    private fun goToMultiFloorList() {
        view.goToMultiFloorListActivity()
    }

    override fun syncModules() {
        // The presenter is its own sync callback, and its onSyncStarted and onSyncFinished ignore
        // both events.
        savApi.sync(this)
    }

    override fun onMapGetAllMapsResult(maps: List<PermanentGlobalMap>?) {
        super.onMapGetAllMapsResult(maps)

        // Navigating only while the loader is visible ties the jump to the flow started by
        // onMyFloorsItemClicked. The maps passed in are not read here.
        if (CustomSimpleDialog.isLoaderVisible()) {
            view.hideLoader()
            goToMultiFloorList()
        }
    }

    override fun onSyncStarted() {}

    override fun onSyncFinished() {}

    /**
     * Steps run in order: delete module content, call userApi.logout, then clear local data with
     * logs cleared and config reset. onErrorComplete turns a failed logout into completion, so
     * local data is still cleared. An error from deleting module content or clearing data still
     * reaches the subscriber. Results are observed on the main thread.
     */
    override fun logoutUser(): Completable {
        return modulesHelper.deleteModContentData()
                .andThen(userApi.logout().onErrorComplete()
                        .andThen(clearDataPostLogout.clearData(clearLogs = true, resetConfig = true)))
                .observeOn(AndroidSchedulers.mainThread())
    }
}
