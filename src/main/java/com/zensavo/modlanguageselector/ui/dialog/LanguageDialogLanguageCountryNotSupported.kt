/*
 * Builds a non-cancelable alert saying that the default localization's language and country are
 * not supported. It offers to pick another language or to continue with that default. The
 * localization is read from the fragment arguments, and button clicks are forwarded to dialogHost,
 * which must be set for a click to do anything.
 */
package com.zensavo.modlanguageselector.ui.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zensavo.dralalor.splashscreen.SplashScreenDialogHost
import com.zensavo.aspitefal.R
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization

import java.util.Locale

class LanguageDialogLanguageCountryNotSupported : DialogFragment() {
    /**
     * Host notified when one of the dialog buttons is clicked.
     */
    var dialogHost: SplashScreenDialogHost? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the arguments are missing, or if the extra is absent or of another type.
        val defaultLocalization = requireArguments().getSerializable("EXTRA_DEFAULT_LOCALIZATION") as Localization
        isCancelable = false
        val localeDefault = Locale(defaultLocalization.lang, defaultLocalization.country)

        // Names come from the device's current locale, so on an English device, lang fr and
        // country CA are shown as "French (Canada)".
        val languageName = localeDefault.displayLanguage.capitalize()
        val countryName = localeDefault.displayCountry.capitalize()

        val builder = AlertDialog.Builder(requireActivity(), R.style.GSDialogTheme)
        builder.setTitle(R.string.languageselector_alert_language_not_supported_title)
        builder.setMessage(getString(R.string.languageselector_alert_language_not_supported_msg, "$languageName ($countryName)"))
        builder.setPositiveButton(R.string.languageselector_alert_language_not_supported_switch_language
        ) { _, _ -> dialogHost?.startLanguageJourney() }
        builder.setNegativeButton(R.string.languageselector_alert_language_not_supported_continue
        ) { _, _ -> dialogHost?.startNextFlow(defaultLocalization) }

        builder.setCancelable(false)
        return builder.create()
    }

    companion object
}
