/*
 * Shows the three-times appliance connection error page. The view model is bound through Koin and
 * exposed as both the over-Wi-Fi view model and the error view model the base fragment asks for.
 * After the view is created, the fragment finds the image and the support chat card. It reveals
 * the card and gives it a click handler only when the view model reports support chat as enabled.
 * On every resume it asks the view model to fill the image view, which depends on onViewCreated
 * having already assigned it.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.threetimes

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiErrorFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ApplianceConnectionThreeTimesErrorFragment : OverWifiErrorFragment() {

    override val pageLoad: PairingIotPageLoad
        get() = PairingIotPageLoad.OverWifi.Error.ApplianceConnection.ThreeTimes

    override val layoutId: Int
        get() = R.layout.fragment_appliance_connection_error_three_times

    /**
     * Koin resolves this lazily with an empty parameter list, and the two getters below return
     * this same instance.
     */
    override val viewModel: ApplianceConnectionThreeTimesErrorViewModel by viewModel(parameters = { parametersOf() })

    /**
     * Base-class code reached through either getter works on the same object this fragment uses.
     */
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = viewModel

    override val errorViewModel: OverWifiFragmentErrorViewModel
        get() = viewModel

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var imageOrAnimation: ImageView
    private lateinit var viewPairingIssuesChat: CardView

    /**
     *  Lifecycle
     */
    override fun onResume() {
        super.onResume()
        // This runs on each resume, not just once, so the image is updated every time the page
        // returns to the foreground. The key string and a default drawable are passed together.
        viewModel.updateImageOrAnimation(
            imageView = imageOrAnimation,
            defaultImageResourceId = R.drawable.img_appliance_connection_error_iot,
            resourceIdKey = "APPLIANCE_CONNECTION_ERROR_THREE_TIMES",
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        imageOrAnimation = view.findViewById(R.id.imageOrAnimation)
        viewPairingIssuesChat = view.findViewById(R.id.viewPairingIssuesChat)
        viewModel.apply {
            // When this is false, the card keeps the visibility the layout gives it and never gets
            // a click listener.
            val appIdSet = isSupportChatEnabled()

            // The display event is logged once per view creation, and only when the card is
            // actually made visible.
            if (appIdSet) {
                // Track support chat displayed
                collectEvent(PairingIotCustomEvent.SupportChatDisplayed)

                viewPairingIssuesChat.isVisible = true
                // Each tap logs the touch event first and then launches the chat.
                viewPairingIssuesChat.setOnClickListener {
                    collectEvent(PairingIotCustomEvent.ButtonTouchedInside.SupportChatTouched)
                    viewModel.launchSupportChat()
                }
            }
        }
    }
}
