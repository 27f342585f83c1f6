/*
 * Declares the appliance detail screen's service contracts as nested interfaces. Product
 * operations return RxJava Completable and Single streams, and the manual is shown against an
 * Activity. FirmwareUpdate and Pairing are marker interfaces with no members.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.service

import android.app.Activity
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import io.reactivex.Completable
import io.reactivex.Single

interface ApplianceDetailService {

    interface Product {

        /**
         * Edition types available in the remote of appliance details screen.
         */
        enum class RemoteEditionType {
            /**
             * Allow edition.
             */
            CHANGE,
            /**
             * Deletion only.
             */
            DELETE,
            /**
             * No remote edition.
             */
            NONE
        }

        /**
         * The edition type is passed as a nullable String, not as a RemoteEditionType value.
         */
        fun updateApplianceCompletable(userApplianceId: String, selectedEditionType: String?): Completable

        /**
         * Emits one of the three RemoteEditionType values for the given user appliance.
         */
        fun getDeleteEditionType(userApplianceId: String): Single<RemoteEditionType>

        /**
         * The result's entries keep the order in which they were added.
         */
        fun getProductDetail(productId: String): Single<ApplianceDetailRemoteData>
    }

    interface FirmwareUpdate

    interface Manual {
        fun showManual(activity: Activity, applianceId: String)
    }

    interface Pairing
}
