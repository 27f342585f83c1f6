package com.zensavo.dralalor.pairingoverwifi

import android.content.Intent
import com.zensavo.dralalor.settings.otheractivities.SettingsSavWebViewDetailActivity
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.ui.PairingIotActivity

class DralalorPairingHelpInterface (
    private val contentApi: ContentApi
) : HelpInterface {

    override fun showHelp(activity: PairingIotActivity, typeContent: HelpTypeContent, applianceId: String) {
        when (typeContent) {
            // After-sales connection errors open a dedicated web view instead of the FAQ content.
            HelpTypeContent.APPLIANCE_CONNECTION_ERROR_AFTER_SALES ->
                activity.startActivity(Intent(activity, SettingsSavWebViewDetailActivity::class.java))
            else -> {
                // Every other help type opens the FAQ web view for this single appliance id, with
                // an empty string as the last argument.
                contentApi.contentNavigator.openContents(
                    activity,
                    ContentType.WEBVIEW_FAQ,
                    listOf(applianceId),
                    ""
                )
            }
        }
    }
}
