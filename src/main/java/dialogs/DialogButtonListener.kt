/*
 * Handles a dialog button press by running one action on the given fragment, chosen by kind:
 * restarting the language journey, dismissing, re-applying the locale configuration or going back.
 * The index of the pressed button is ignored. The fragment must be the class that kind casts to,
 * or the click throws ClassCastException.
 */
package dialogs

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogLanguageCountryNotSupported
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogNoConnectivity
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionFragment
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment

class DialogButtonListener(
    val fragment: Fragment,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (fragment as LanguageDialogLanguageCountryNotSupported).run {
                // Does nothing when dialogHost is null.
                dialogHost?.let {
                    // The user chose to pick another language instead of a localization.
                    it.startLanguageJourney()
                }
            }
            1 ->  (fragment as LanguageDialogNoConnectivity).run {
                dismiss()
            }
            2 -> (fragment as LanguageSelectionFragment).run {
                // Reads the current language, country and region and passes them back as a new
                // GSLocaleConfiguration, in the order language, country, region.
                presenter.localeService.run {
                    val country = getCountry()
                    val currentRegion = region
                    val language = getLanguage()
                    setLocaleConfiguration(GSLocaleConfiguration(language, country, currentRegion))
                }
            }
            else -> (fragment as ErrorDialogFragment).run {
                // Nothing happens when the popup has no host activity.
                activity?.onBackPressed()
            }
        }
    }
}
