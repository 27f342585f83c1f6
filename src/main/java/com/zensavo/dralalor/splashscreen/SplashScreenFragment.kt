/*
 * Shows the splash screen and carries out the navigation its presenter asks for. The presenter is
 * injected through setPresenter, started on every resume and stopped on every pause, so each
 * visible period gets one start and one stop. Results from the language dialog arrive in
 * onActivityResult and are turned into a true or false callback to the presenter. The exits either
 * open the store and close, restart at home, or go to the welcome screen, and the home and welcome
 * exits pass on the deep link stored in the fragment arguments.
 */
package com.zensavo.dralalor.splashscreen

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.dralalor.theme.SmartForceSplashscreenConfig
import com.zensavo.dralalor.utils.FeedbackHelper
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.parcelable
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogLanguageCountryNotSupported

internal class SplashScreenFragment : Fragment(), SplashScreenContract.View {

    private val config: SmartForceSplashscreenConfig = splashscreenConfig

    var languageDialog: LanguageDialogLanguageCountryNotSupported? = null

    private var presenter: SplashScreenContract.Presenter? = null

    private var progressBar: ProgressBar? = null

    /**
     * True only if the fragment is added and its manager exists and has not saved state; a null
     * manager gives false.
     */
    override fun isActive(): Boolean = isAdded && fragmentManager?.let { !it.isStateSaved } == true

    override fun setPresenter(presenter: SplashScreenContract.Presenter) {
        this.presenter = presenter
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the new configuration to the activity's base context resources so values read
        // through that context follow the change.
        activity?.let {
            val resources = it.baseContext.resources
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes, or with any result code besides RESULT_OK, never reach
        // the presenter.
        if (LANGUAGE_DIALOG_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // A null intent or a missing extra gives -1, which falls through to the false
                // branch.
                val dialogResult = data?.getIntExtra(EXTRA_RESULT, -1) ?: -1

                // Only results 10 and 12 are reported as completed
                when (dialogResult) {
                    10, 12 -> presenter?.onLanguageDialogResult(true)
                    11 -> presenter?.onLanguageDialogResult(false)
                    else -> presenter?.onLanguageDialogResult(false)
                }
            }
        }
    }

    fun showFeedbackAndFinish() {
        // Opens the store page for the fixed package name, then closes the activity even if there
        // is no context.
        context?.let { FeedbackHelper.openPlayStore(it, "com.zensavo.aspitefal") }
        activity?.finish()
    }

    fun restartNavigation() {
        activity?.apply {
            // finishAffinity closes this activity and the ones below it in its task, so home
            // starts with nothing to go back to; the deep link is null if the arguments lack it.
            finishAffinity()
            AbsNavigationActivity.startHome(this, arguments?.parcelable(DEEPLINK_URI, Uri::class.java))
        }
    }

    /**
     * A user with no appliance yet starts at the welcome screen, on a new task, with the deep link (the home sends
     * such a user back to the splash).
     */
    fun goToWelcome() {
        activity?.apply {
            WelcomeActivity.launchWithDeepLink(this, true, arguments?.parcelable(DEEPLINK_URI, Uri::class.java))
            finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_splashscreen, container, false)

        progressBar = rootView.findViewById(R.id.pb_splashscreen_loading)
        rootView.findViewById<View>(R.id.view_splashscreen_background_effect).setBackgroundColor(
            ContextCompat.getColor(rootView.context, config.backgroundOpacityColorRes)
        )

        return rootView
    }

    override fun onResume() {
        super.onResume()
        presenter?.start()

        // The progress bar is shown again on every resume, after the presenter has started.
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        presenter?.stop()
    }

    companion object {
        private const val DEEPLINK_URI = "deeplink_uri"
        private const val EXTRA_RESULT = "EXTRA_RESULT"
        private const val LANGUAGE_DIALOG_REQUEST_CODE = 11
    }
}
