package com.zensavo.dralalor.settings

import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.interfaces.contracts.BasePresenter
import com.zensavo.dralalor.interfaces.contracts.BaseView
import io.reactivex.Completable

/**
 * Specify the contract between the view and the presenter
 */
interface SettingsListContract {

    /**
     * SettingsList view operations
     */
    interface View : BaseView<Presenter> {

        /**
         * Update the ListView displayed, thanks to the List<SectionedHeaderItemList> parameter
         * @param settingsList (List<SectionedHeaderItemList>): the list of sectioned item to display
         */
        fun updateListItems(settingsList: List<SectionedHeaderItemList>)

        /**
         * Move to the adapted Activity when the multi-floor item is clicked
         */
        fun goToMultiFloorListActivity()

        /**
         * Show the loader during process
         * @param messageResourceId (int): the message to display with the loader
         */
        fun showLoader(messageResourceId: Int)

        /**
         * Hiding the loader when the process is finished
         */
        fun hideLoader()

        /**
         * Displays an indicative UI showing the currently selected environment
         * @param actualEnvironment (String): the name of the selected environment
         */
        fun displayDebugVersionText(actualEnvironment: String)
    }

    /**
     * SettingsList presenter operations
     */
    interface Presenter : BasePresenter {

        /**
         * Update the ListView displayed.
         */
        fun refreshSettingsList()

        /**
         * Called when the user clicks on the "My Floors" item.
         */
        fun onMyFloorsItemClicked()

        /**
         * Logs out the user and clears the user data.
         */
        fun logoutUser(): Completable

        /**
         * Sync the SAV module
         */
        fun syncModules()
    }
}
