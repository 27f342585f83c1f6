/*
 * Shows a single button that logs the tap to analytics and then opens the store listing for the
 * Tuya app.
 */
package com.zensavo.dralalor.appliances.redirection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.utils.FeedbackHelper
import com.zensavo.aspitefal.R

class TuyaApplianceRedirectionFragment : Fragment(), View.OnClickListener {

    lateinit var btnRedirection: Button

    override fun onClick(view: View) {
        when (view) {
            btnRedirection -> {
                AnalyticsHelper.sendButtonTouchInside("download_app")
                val context = activity
                // activity is null once the fragment is detached, so the store is opened only
                // while it is attached.
                if (context != null) {
                    FeedbackHelper.openPlayStore(context, getString(R.string.tuya_application_bundle_id))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tuya_appliance_redirection, container, false).apply {
            // The button is bound before the listener is set, so the comparison in onClick matches
            // this view.
            btnRedirection = findViewById(R.id.btn_tuya_appliance_redirection)
            btnRedirection.setOnClickListener(this@TuyaApplianceRedirectionFragment)
        }
    }
}
