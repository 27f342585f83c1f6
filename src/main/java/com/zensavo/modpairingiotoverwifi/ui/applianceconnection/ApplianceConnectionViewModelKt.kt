package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

// Number of errors in a row from which the dedicated "three times" error page is shown.
const val ERROR_BEFORE_USING_THREE_TIMES = 2
