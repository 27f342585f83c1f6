package com.zensavo.modapplianceselection.ui.screens.appliancedetail.service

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
    }

    interface FirmwareUpdate

    interface Manual

    interface Pairing
}
